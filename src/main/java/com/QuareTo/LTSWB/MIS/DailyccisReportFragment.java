/*
 * Shows the criminal case and excise offender report entries only to session user types that may
 * see them, and opens the chosen report in the MIS activity's shared container. onCreateView binds
 * the views, sets this fragment as click listener and then shows or hides both rows from
 * MISActivity.SessionUserTypeCode. onClick replaces mis_frame_layout_container with the matching
 * report, or with a new MISFragment for the back button.
 */
package com.QuareTo.LTSWB.MIS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.EnforcementReport.CriminalCaseInfoFragment;
import com.QuareTo.LTSWB.MIS.EnforcementReport.ExciseOffenderFragment;
import com.QuareTo.LTSWB.R;

public class DailyccisReportFragment extends Fragment implements View.OnClickListener{

    private LinearLayout lin_criminal_case_info_sys, lin_exc_offender_list;
    private ImageButton img_btn_back_from_enforcement_report;

    /**
     * Starts as an empty string, so it is non-null before onCreateView copies the session code
     * into it.
     */
    private String UserAccessCode = "";

    public DailyccisReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dailyccis_report, container, false);

        castId(view);

        img_btn_back_from_enforcement_report.setOnClickListener(this);
        lin_criminal_case_info_sys.setOnClickListener(this);
        lin_exc_offender_list.setOnClickListener(this);

        // If the session code is null, the equals calls below throw a NullPointerException.
        UserAccessCode = MISActivity.SessionUserTypeCode;

        // The non-short-circuit | runs all four comparisons. A code of "05" matches the second and
        // shows both rows, while a code such as "01" matches none and hides them.
        if(UserAccessCode.equals("03") |
                UserAccessCode.equals("05")|
                UserAccessCode.equals("12") |
                UserAccessCode.equals("15")){

            lin_exc_offender_list.setVisibility(View.VISIBLE);
            lin_criminal_case_info_sys.setVisibility(View.VISIBLE);
        } else {

            // GONE also removes the rows from the layout, so they cannot be tapped, but the back
            // button stays usable.
            lin_exc_offender_list.setVisibility(View.GONE);
            lin_criminal_case_info_sys.setVisibility(View.GONE);
        }

        return view;
    }

    private void castId(View view) {
        lin_criminal_case_info_sys = view.findViewById(R.id.lin_criminal_case_info_sys);
        lin_exc_offender_list = view.findViewById(R.id.lin_exc_offender_list);
        img_btn_back_from_enforcement_report = view.findViewById(R.id.img_btn_back_from_enforcement_report);
    }

    @Override
    public void onClick(View v) {
        // Hidden rows get no clicks, so only the permitted user types reach the two report cases.
        switch (v.getId()) {
            case R.id.lin_criminal_case_info_sys:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new CriminalCaseInfoFragment(), null)
                        .commit();
                break;
            case R.id.lin_exc_offender_list:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), null)
                        .commit();
                break;
            case R.id.img_btn_back_from_enforcement_report:
                MISActivity.fragmentManager.beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new MISFragment(), null)
                        .commit();
                break;
        }
    }
}
