package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.view.View;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.R;

/**
 * Reloads the offender list as a new fragment, which drops the current state.
 */
class ExciseOffenderFragment$11 implements View.OnClickListener {

    public ExciseOffenderFragment$11() {
    }

    @Override
    public void onClick(View view) {
        // Nothing is added to the back stack; the old instance is discarded.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ExciseOffenderFragment(), (String) null).commit();
    }
}
