package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

class CriminalCaseInfoFragment$12
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Same reload as the other handlers: a new CriminalCaseInfoFragment replaces the
        // container, off the back stack.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new CriminalCaseInfoFragment(), null).commit();
    }

    public CriminalCaseInfoFragment$12()
    {
    }
}
