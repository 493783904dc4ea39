package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Reopens this screen from scratch in the MIS container, so entered values are lost.
 */
class ExciseOffenderFragment$13 implements View.OnClickListener {

    public ExciseOffenderFragment$13() {
    }

    @Override
    public void onClick(View view) {
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), (String) null).commit();
    }
}
