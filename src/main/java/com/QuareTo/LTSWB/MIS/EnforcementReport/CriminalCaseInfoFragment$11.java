package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

class CriminalCaseInfoFragment$11
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Reloads the criminal case screen from a new instance, so earlier inputs are not carried
        // over.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new CriminalCaseInfoFragment(), null).commit();
    }

    public CriminalCaseInfoFragment$11()
    {
    }
}
