package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Reloads the item-wise summary as a new fragment, so current filters and results are lost.
 */
class ItemWiseSummaryFragment$10 implements View.OnClickListener {

    public ItemWiseSummaryFragment$10() {
    }

    @Override
    public void onClick(View view) {
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), (String) null).commit();
    }
}
