/*
 * Retry action that replaces the MIS container's content with a new chart fragment, which reloads
 * using the default dates.
 */
package com.QuareTo.LTSWB.MIS;

import android.view.View;

import com.QuareTo.LTSWB.R;

class ExceptionRetryListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        MISActivity.fragmentManager
                .beginTransaction()
                .replace(R.id.mis_frame_layout_container, new RevenueCollectionBarChartFragment(), null)
                .commit();
    }
}
