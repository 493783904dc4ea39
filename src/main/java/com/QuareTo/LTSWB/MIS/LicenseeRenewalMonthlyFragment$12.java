package com.QuareTo.LTSWB.MIS;

import android.view.View;

import com.QuareTo.LTSWB.R;

/**
 * Reloads LicenseeRenewalMonthlyFragment as a fresh instance in the MIS container, dropping the
 * current state.
 */
class LicenseeRenewalMonthlyFragment$12 implements View.OnClickListener {
    public LicenseeRenewalMonthlyFragment$12() {
    }

    public void onClick(View v) {
        MISActivity.fragmentManager.beginTransaction()
                .replace(R.id.mis_frame_layout_container, new LicenseeRenewalMonthlyFragment(), null)
                .commit();
    }
}
