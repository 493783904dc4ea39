package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.content.DialogInterface;

class CriminalCaseInfoFragment$10
    implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        // Whichever button was pressed, the dialog just closes. The which argument is ignored.
        dialoginterface.dismiss();
    }

    public CriminalCaseInfoFragment$10()
    {
    }
}
