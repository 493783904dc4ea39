package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.content.DialogInterface;

/**
 * Any dialog button only dismisses the dialog, with no other effect.
 */
class ExciseOffenderFragment$10 implements DialogInterface.OnClickListener {

    public ExciseOffenderFragment$10() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
