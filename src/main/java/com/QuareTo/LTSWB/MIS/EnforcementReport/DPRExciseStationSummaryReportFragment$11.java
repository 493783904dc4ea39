package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

class DPRExciseStationSummaryReportFragment$11
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // A new DPRExciseStationSummaryReportFragment replaces the container, so prior inputs are
        // not carried over.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRExciseStationSummaryReportFragment(), null).commit();
    }

    public DPRExciseStationSummaryReportFragment$11()
    {
    }
}
