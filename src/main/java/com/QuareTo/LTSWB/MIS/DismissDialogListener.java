/*
 * Closes the dialog whose button was clicked, whatever the button index.
 */
package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
