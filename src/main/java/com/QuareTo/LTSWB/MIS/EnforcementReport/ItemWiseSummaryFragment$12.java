package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Same reload as its siblings, relying on the static MISActivity.fragmentManager being set.
 */
class ItemWiseSummaryFragment$12 implements View.OnClickListener {

    public ItemWiseSummaryFragment$12() {
    }

    @Override
    public void onClick(View view) {
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), (String) null).commit();
    }
}
