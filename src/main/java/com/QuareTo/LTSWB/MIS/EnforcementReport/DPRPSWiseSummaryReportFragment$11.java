package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Reopens the same report as a new fragment and drops the state of the current one.
 */
class DPRPSWiseSummaryReportFragment$11 implements View.OnClickListener {

    public DPRPSWiseSummaryReportFragment$11() {
    }

    @Override
    public void onClick(View view) {
        // Needs MISActivity.fragmentManager already set, since it is read from a static field.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), (String) null).commit();
    }
}
