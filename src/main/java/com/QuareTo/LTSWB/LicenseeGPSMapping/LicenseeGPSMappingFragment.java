/*
 * onCreateView inflates the menu, finds three rows and registers this fragment as their shared
 * click listener. onClick switches on the clicked row's id and, through the parent fragment
 * manager, replaces the contents of R.id.container with a new map fragment. No transaction is
 * added to the back stack, so the menu is not restored by pressing back.
 */
package com.QuareTo.LTSWB.LicenseeGPSMapping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.GPSMapping.RangeWiseEstablishmentLocationFragment;
import com.QuareTo.LTSWB.GPSMapping.SpecificEstablishmentLocationFragment;
import com.QuareTo.LTSWB.GPSMapping.StationWiseEstablishmentLocationFragment;
import com.QuareTo.LTSWB.R;

/**
 * Menu of the GPS maps. Each row swaps one map screen into the activity's container.
 */
public class LicenseeGPSMappingFragment extends Fragment implements View.OnClickListener {

    /**
     * These rows stay null until castId runs, which onCreateView does before attaching listeners.
     */
    private LinearLayout lin_range_wise_estab_location, lin_station_wise_estab_location, lin_specific_estab_location;

    public LicenseeGPSMappingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensee_gpsmapping, container, false);
        // Must come before the setOnClickListener calls below, which would otherwise run on null
        // fields.
        castId(view);
        lin_range_wise_estab_location.setOnClickListener(this);
        lin_station_wise_estab_location.setOnClickListener(this);
        lin_specific_estab_location.setOnClickListener(this);
        return view;
    }

    private void castId(View view) {
        lin_range_wise_estab_location = view.findViewById(R.id.lin_range_wise_estab_location);
        lin_station_wise_estab_location = view.findViewById(R.id.lin_station_wise_estab_location);
        lin_specific_estab_location = view.findViewById(R.id.lin_specific_estab_location);
    }

    @Override
    public void onClick(View v) {
        // Only the three row ids are handled; a click from any other view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.lin_range_wise_estab_location:
                // Each case creates a new map fragment, so no map state is kept between visits
                // from this menu.
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.container, new RangeWiseEstablishmentLocationFragment(), null)
                        .commit();
                break;
            case R.id.lin_station_wise_estab_location:
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.container, new StationWiseEstablishmentLocationFragment(), null)
                        .commit();
                break;
            case R.id.lin_specific_estab_location:
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.container, new SpecificEstablishmentLocationFragment(), null)
                        .commit();
                break;
        }
    }
}
