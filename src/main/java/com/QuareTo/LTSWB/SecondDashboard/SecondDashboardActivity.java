/*
 * Shows the stored user name and attaches a separate listener class to each of the photo, the name
 * and the profile button. Location permission is requested through FingerprintCompatHelper on
 * creation, and only when fine location is not yet granted. Back always starts DashboardActivity
 * and finishes this screen with a fade.
 */
package com.QuareTo.LTSWB.SecondDashboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.MPINWithFingerprint.FingerprintCompatHelper;
import com.QuareTo.LTSWB.R;

/**
 * The second dashboard: the signed-in user's photo, name and a bottom "Profile" entry, each of
 * which opens UserProfileFragment in bottom_nav_fragment_container.
 */
public class SecondDashboardActivity extends AppCompatActivity {

    /**
     * Reassigned on every onCreate, so it always refers to the newest instance's fragment manager.
     */
    public static FragmentManager fragmentManager;

    /* The profile's position is read from the device location. */
    private static String[] APP_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private ImageView iv_second_dash_user_photo;
    private TextView tv_second_dash_user_name;
    private Button btn_nav_user_profile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_dashboard);

        fragmentManager = getSupportFragmentManager();

        iv_second_dash_user_photo = findViewById(R.id.iv_second_dash_user_photo);
        tv_second_dash_user_name = findViewById(R.id.tv_second_dash_user_name);
        btn_nav_user_profile = findViewById(R.id.btn_nav_user_profile);

        SharedPreferences settings = getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        String SessionUserName = settings.getString("UserName", "");
        // An empty or missing name leaves the layout's default text in place.
        if (!SessionUserName.equals("")) {
            tv_second_dash_user_name.setText(SessionUserName);
        }

        iv_second_dash_user_photo.setOnClickListener(new UserProfileOpenListener());
        tv_second_dash_user_name.setOnClickListener(new UserProfileOpenListenerB());
        btn_nav_user_profile.setOnClickListener(new UserProfileOpenListenerC());

        // Only fine location is checked, but both entries of APP_PERMISSIONS are requested
        // together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            FingerprintCompatHelper.requestPermissionsFor(this, APP_PERMISSIONS);
        }
    }

    @Override
    public void onBackPressed() {
        // DashboardActivity is started explicitly instead of the default back behaviour, and
        // finish removes this screen.
        startActivity(new Intent(SecondDashboardActivity.this, DashboardActivity.class));
        finish();
        // Called after startActivity and finish so the fade replaces the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
