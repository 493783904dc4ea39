package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Reloads this report by putting a fresh instance into the MIS container, so any entered filters
 * are lost.
 */
class DPRPSWiseSummaryReportFragment$10 implements View.OnClickListener {

    public DPRPSWiseSummaryReportFragment$10() {
    }

    @Override
    public void onClick(View view) {
        // No back stack entry is added, so the replaced instance is discarded.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRPSWiseSummaryReportFragment(), (String) null).commit();
    }
}
