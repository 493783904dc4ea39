package com.QuareTo.LTSWB.MIS;

import android.view.View;

import com.QuareTo.LTSWB.R;

/**
 * Reloads LicenseeRenewalDistWiseFragment as a fresh instance in the MIS container, dropping the
 * current state.
 */
class LicenseeRenewalDistWiseFragment$10 implements View.OnClickListener {
    public LicenseeRenewalDistWiseFragment$10() {
    }

    public void onClick(View v) {
        MISActivity.fragmentManager.beginTransaction()
                .replace(R.id.mis_frame_layout_container, new LicenseeRenewalDistWiseFragment(), null)
                .commit();
    }
}
