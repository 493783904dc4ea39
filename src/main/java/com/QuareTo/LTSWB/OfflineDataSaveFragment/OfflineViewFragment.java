package com.QuareTo.LTSWB.OfflineDataSaveFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.RoomDatabase.OfflineLocationEntities;
import com.QuareTo.LTSWB.ViewAdapter.OfflineRecyclerViewAdapter;

import java.util.List;

/**
 * Lists the records of the offline store. The list is read once per instance, so the adapter and
 * OfflineDataActivity refresh it by putting in a new instance.
 */
public class OfflineViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_view, container, false);
        RecyclerView recyclerViewOffline = view.findViewById(R.id.recycler_view_offline);
        recyclerViewOffline.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<OfflineLocationEntities> entitiesList = OfflineDataActivity.roomDatabaseClass.locationDao().getAllLocation();
        // The adapter shows its dialogs with this context, so it must be the activity.
        recyclerViewOffline.setAdapter(new OfflineRecyclerViewAdapter(entitiesList, getActivity()));
        return view;
    }
}
