/*
 * Hosts the login screens in login_container. onCreate fills two static fields that
 * SendOtpFragment reads, the fragment manager and the service, so those steps work only after this
 * activity is created. ClearSessionUserRoleBasedData empties the preferences that storeSession
 * fills.
 */
package com.QuareTo.LTSWB.login;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;

public class LoginActivity extends AppCompatActivity {

    public static FragmentManager loginFragmentManager;
    public static LocationTrackService locationTrackService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loginFragmentManager = getSupportFragmentManager();
        locationTrackService = ApiClient.getClient().create(LocationTrackService.class);

        // On recreation the fragment manager restores the fragment already there, so adding only
        // on first creation avoids a second SendOtpFragment.
        if (savedInstanceState == null) {
            loginFragmentManager.beginTransaction().add(R.id.login_container, new SendOtpFragment(), null).commit();
        }
    }

    public static void ClearSessionUserRoleBasedData(Context context) {
        context.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
