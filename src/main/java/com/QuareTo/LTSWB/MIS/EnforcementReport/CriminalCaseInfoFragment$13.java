package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

class CriminalCaseInfoFragment$13
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Replaces the container with a new CriminalCaseInfoFragment. The transaction is not added
        // to the back stack.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new CriminalCaseInfoFragment(), null).commit();
    }

    public CriminalCaseInfoFragment$13()
    {
    }
}
