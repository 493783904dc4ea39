package com.QuareTo.LTSWB.MIS;

import android.view.View;

import com.QuareTo.LTSWB.R;

/**
 * Reloads LicenseeRenewalMonthlyFragment as a fresh instance in the MIS container, dropping the
 * current state.
 */
class LicenseeRenewalMonthlyFragment$13 implements View.OnClickListener {
    public LicenseeRenewalMonthlyFragment$13() {
    }

    public void onClick(View v) {
        MISActivity.fragmentManager.beginTransaction()
                .replace(R.id.mis_frame_layout_container, new LicenseeRenewalMonthlyFragment(), null)
                .commit();
    }
}
