package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.content.DialogInterface;

/**
 * Any dialog button only closes the dialog, and nothing else runs.
 */
class DPRPSWiseSummaryReportFragment$9 implements DialogInterface.OnClickListener {

    public DPRPSWiseSummaryReportFragment$9() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
