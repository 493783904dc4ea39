package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog and changes nothing else.
 */
class LicenseeRenewalMonthlyFragment$11 implements DialogInterface.OnClickListener {
    public LicenseeRenewalMonthlyFragment$11() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
