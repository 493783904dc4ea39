package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Same reload as the other listeners: a new instance replaces the shown report.
 */
class DPRPSWiseSummaryReportFragment$12 implements View.OnClickListener {

    public DPRPSWiseSummaryReportFragment$12() {
    }

    @Override
    public void onClick(View view) {
        // Passing a null tag means the fragment cannot later be found by tag.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), (String) null).commit();
    }
}
