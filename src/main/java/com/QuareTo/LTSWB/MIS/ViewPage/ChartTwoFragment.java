/*
 * Fragment that only inflates the fragment_chart_two layout into its container, without attaching
 * it, and keeps no state or further setup of its own.
 */
package com.QuareTo.LTSWB.MIS.ViewPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.R;

public class ChartTwoFragment extends Fragment {


    public ChartTwoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chart_two, container, false);
    }

}
