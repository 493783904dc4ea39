/*
 * Dismisses the dialog when its button is clicked; it does nothing else.
 */
package com.QuareTo.LTSWB.MPINWithFingerprint;

import android.content.DialogInterface;

class LoginMPinCancelListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    public LoginMPinCancelListener() {}
}
