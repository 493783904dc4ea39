/*
 * Handles a click by swapping a new UserProfileFragment into the bottom navigation container,
 * without adding the transaction to the back stack.
 */
package com.QuareTo.LTSWB.SecondDashboard;

import android.view.View;

import com.QuareTo.LTSWB.R;

class UserProfileOpenListenerB implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        SecondDashboardActivity.fragmentManager.beginTransaction().replace(R.id.bottom_nav_fragment_container, new UserProfileFragment(), null).commit();
    }
}
