package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Same reload as its siblings: a fresh ExciseOffenderFragment replaces the shown one.
 */
class ExciseOffenderFragment$12 implements View.OnClickListener {

    public ExciseOffenderFragment$12() {
    }

    @Override
    public void onClick(View view) {
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), (String) null).commit();
    }
}
