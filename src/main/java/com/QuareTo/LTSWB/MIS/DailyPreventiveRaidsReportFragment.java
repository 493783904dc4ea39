/*
 * Shows a menu of daily preventive raid summary reports and swaps the chosen report into the MIS
 * activity's shared container. onCreateView inflates the layout, binds the rows and the back
 * button through castId, and registers this fragment as their one click listener. onClick maps the
 * clicked view's id to a new fragment and replaces the content of mis_frame_layout_container
 * through the static fragment manager held by MISActivity.
 */
package com.QuareTo.LTSWB.MIS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.EnforcementReport.DPRDistWiseSummaryReportFragment;
import com.QuareTo.LTSWB.MIS.EnforcementReport.DPRExciseStationSummaryReportFragment;
import com.QuareTo.LTSWB.MIS.EnforcementReport.DPRPSWiseSummaryReportFragment;
import com.QuareTo.LTSWB.MIS.EnforcementReport.ItemWiseSummaryFragment;
import com.QuareTo.LTSWB.R;

public class DailyPreventiveRaidsReportFragment extends Fragment implements View.OnClickListener {

    private LinearLayout lin_dist_wise_sport_raid, lin_excise_station_wise_summary_report,
            lin_police_station_wise_summary_report, lin_criminal_case_info_sys,
            lin_exc_offender_list, lin_item_wise_summary_report;
    private ImageButton img_btn_back_from_enforcement_report;

    private static final String TAG = "DailyPreventiveRaidsRep";

    /**
     * Fragments keep a public no-argument constructor so the system can recreate them, for example
     * after a configuration change.
     */
    public DailyPreventiveRaidsReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_daily_preventive_raids_report, container, false);

        // castId must run before the listener calls below, since these fields stay null until it
        // looks them up in the inflated view.
        castId(view);

        // All five views share this fragment as listener, so onClick tells them apart only by view
        // id.
        img_btn_back_from_enforcement_report.setOnClickListener(this);
        lin_dist_wise_sport_raid.setOnClickListener(this);
        lin_excise_station_wise_summary_report.setOnClickListener(this);
        lin_police_station_wise_summary_report.setOnClickListener(this);
        lin_item_wise_summary_report.setOnClickListener(this);
        return view;
    }

    /**
     * Each lookup searches the freshly inflated layout; an id absent from it leaves the field
     * null, and the matching setOnClickListener in onCreateView would then throw.
     */
    private void castId(View view) {
        lin_dist_wise_sport_raid = view.findViewById(R.id.lin_dist_wise_sport_raid);
        lin_excise_station_wise_summary_report = view.findViewById(R.id.lin_excise_station_wise_summary_report);
        lin_police_station_wise_summary_report = view.findViewById(R.id.lin_police_station_wise_summary_report);
        lin_item_wise_summary_report = view.findViewById(R.id.lin_item_wise_summary_report);
        img_btn_back_from_enforcement_report = view.findViewById(R.id.img_btn_back_from_enforcement_report);
    }

    @Override
    public void onClick(View v) {
        // Each case replaces the container's content without calling addToBackStack, so the system
        // back key does not return to this menu; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.lin_dist_wise_sport_raid:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null)
                        .commit();
                break;

            case R.id.lin_excise_station_wise_summary_report:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new DPRExciseStationSummaryReportFragment(), null)
                        .commit();
                break;
            case R.id.lin_police_station_wise_summary_report:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), null)
                        .commit();
                break;
            case R.id.lin_item_wise_summary_report:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), null)
                        .commit();
                break;
            // Going back means replacing this menu with a fresh MISFragment, since there is no
            // back stack entry to pop.
            case R.id.img_btn_back_from_enforcement_report:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new MISFragment(), null)
                        .commit();
                break;
        }
    }
}
