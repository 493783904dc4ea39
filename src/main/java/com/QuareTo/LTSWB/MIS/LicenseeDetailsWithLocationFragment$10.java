package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog and changes nothing else.
 */
class LicenseeDetailsWithLocationFragment$10 implements DialogInterface.OnClickListener {
    public LicenseeDetailsWithLocationFragment$10() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
