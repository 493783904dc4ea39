package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog and changes nothing else.
 */
class LicenseeRenewalDistWiseFragment$7 implements DialogInterface.OnClickListener {
    public LicenseeRenewalDistWiseFragment$7() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
