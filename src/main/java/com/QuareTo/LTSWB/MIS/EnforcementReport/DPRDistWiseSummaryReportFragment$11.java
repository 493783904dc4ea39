package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

class DPRDistWiseSummaryReportFragment$11
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // A new DPRDistWiseSummaryReportFragment replaces the container, so prior inputs are not
        // carried over.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null).commit();
    }

    public DPRDistWiseSummaryReportFragment$11()
    {
    }
}
