package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

class DPRDistWiseSummaryReportFragment$9
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Reloads the district-wise summary by replacing the container with a new instance, off
        // the back stack.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DPRDistWiseSummaryReportFragment(), null).commit();
    }

    public DPRDistWiseSummaryReportFragment$9()
    {
    }
}
