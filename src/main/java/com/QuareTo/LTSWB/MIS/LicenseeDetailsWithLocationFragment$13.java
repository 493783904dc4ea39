package com.QuareTo.LTSWB.MIS;

import android.view.View;

import com.QuareTo.LTSWB.R;

/**
 * Reloads LicenseeDetailsWithLocationFragment as a fresh instance in the MIS container, dropping
 * the current state.
 */
class LicenseeDetailsWithLocationFragment$13 implements View.OnClickListener {
    public LicenseeDetailsWithLocationFragment$13() {
    }

    public void onClick(View v) {
        MISActivity.fragmentManager.beginTransaction()
                .replace(R.id.mis_frame_layout_container, new LicenseeDetailsWithLocationFragment(), null)
                .commit();
    }
}
