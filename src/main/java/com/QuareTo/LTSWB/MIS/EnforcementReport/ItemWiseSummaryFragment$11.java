package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Reopens this report from scratch; nothing is pushed onto the back stack.
 */
class ItemWiseSummaryFragment$11 implements View.OnClickListener {

    public ItemWiseSummaryFragment$11() {
    }

    @Override
    public void onClick(View view) {
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ItemWiseSummaryFragment(), (String) null).commit();
    }
}
