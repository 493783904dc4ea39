package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.content.DialogInterface;

/**
 * Any dialog button just closes the dialog, with nothing else done.
 */
class ItemWiseSummaryFragment$9 implements DialogInterface.OnClickListener {

    public ItemWiseSummaryFragment$9() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
