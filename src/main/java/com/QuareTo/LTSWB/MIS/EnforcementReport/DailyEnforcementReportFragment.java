/*
 * A menu screen that lists six report entries and a back button, and on a tap swaps the shared MIS
 * container to the chosen report screen. onCreateView inflates the layout, castEnforcementReportId
 * binds the seven views, and the fragment registers itself as their click listener. onClick then
 * picks the target by the tapped view's id. Every switch goes through the static fragment manager
 * held by MISActivity, so that activity must have set it first.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.MIS.MISFragment;
import com.QuareTo.LTSWB.R;

/**
 * One instance serves as the listener for all seven views, so onClick tells them apart by view id
 * alone.
 */
public class DailyEnforcementReportFragment extends Fragment implements View.OnClickListener{
    /**
     * The view fields stay null until castEnforcementReportId runs inside onCreateView.
     */
    private LinearLayout lin_dist_wise_sport_raid;
    private LinearLayout lin_excise_station_wise_summary_report;
    private LinearLayout lin_item_wise_summary_report;
    private LinearLayout lin_police_station_wise_summary_report;
    private LinearLayout lin_criminal_case_info_sys;
    private LinearLayout lin_exc_offender_list;
    private ImageButton img_btn_back_from_enforcement_report;

    public DailyEnforcementReportFragment() {
        // Required empty public constructor
    }

    /**
     * Must run before any setOnClickListener call below, or those calls hit null fields.
     */
    private void castEnforcementReportId(View v) {
        lin_dist_wise_sport_raid = v.findViewById(R.id.lin_dist_wise_sport_raid);
        lin_excise_station_wise_summary_report = v.findViewById(R.id.lin_excise_station_wise_summary_report);
        lin_police_station_wise_summary_report = v.findViewById(R.id.lin_police_station_wise_summary_report);
        lin_item_wise_summary_report = v.findViewById(R.id.lin_item_wise_summary_report);
        lin_criminal_case_info_sys = v.findViewById(R.id.lin_criminal_case_info_sys);
        lin_exc_offender_list = v.findViewById(R.id.lin_exc_offender_list);
        img_btn_back_from_enforcement_report = v.findViewById(R.id.img_btn_back_from_enforcement_report);

    }

    @Override
    public void onClick(View v) {


        // Each case replaces the fragment in mis_frame_layout_container with a fresh instance. No
        // back-stack entry is added, so the system back button does not return to this menu. An id
        // with no matching case does nothing.
        switch (v.getId()){

            case R.id.img_btn_back_from_enforcement_report:
                // The back button leads to a new MISFragment rather than popping a stack, since
                // nothing was pushed.
                MISActivity.fragmentManager.beginTransaction().replace( R.id.mis_frame_layout_container,new MISFragment(), null ).commit();
                break;

            case R.id.lin_dist_wise_sport_raid:
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null).commit();
                break;

            case R.id.lin_excise_station_wise_summary_report:
                MISActivity.fragmentManager.beginTransaction().replace( R.id.mis_frame_layout_container,new DPRExciseStationSummaryReportFragment(), null ).commit();
                break;

            case R.id.lin_police_station_wise_summary_report:
                MISActivity.fragmentManager.beginTransaction().replace( R.id.mis_frame_layout_container,new DPRPSWiseSummaryReportFragment (), null ).commit();
                break;

            case R.id.lin_item_wise_summary_report:
                MISActivity.fragmentManager.beginTransaction().replace( R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), null ).commit();
                break;

            case R.id.lin_criminal_case_info_sys:
                MISActivity.fragmentManager.beginTransaction().replace( R.id.mis_frame_layout_container,new CriminalCaseInfoFragment(), null ).commit();
                break;
            case R.id.lin_exc_offender_list:
                MISActivity.fragmentManager.beginTransaction().replace( R.id.mis_frame_layout_container,new ExciseOffenderFragment (), null ).commit();
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=  inflater.inflate(R.layout.fragment_daily_enforcement_report, container, false);

        // Attaching listeners only after the bind step keeps every field non-null when it is used.
        castEnforcementReportId(v);

        img_btn_back_from_enforcement_report.setOnClickListener(this);
        lin_dist_wise_sport_raid.setOnClickListener(this);
        lin_excise_station_wise_summary_report.setOnClickListener(this);
        lin_police_station_wise_summary_report.setOnClickListener(this);
        lin_item_wise_summary_report.setOnClickListener(this);
        lin_criminal_case_info_sys.setOnClickListener(this);
        lin_exc_offender_list.setOnClickListener(this);

        // The view is not attached here because of attachToRoot false, and the fragment framework
        // adds it to the container.
        return v;
    }
}
