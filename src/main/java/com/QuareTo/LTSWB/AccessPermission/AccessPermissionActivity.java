/*
 * On create, each of five permissions is checked, and the first missing one triggers a single
 * request for the whole array; if none is missing, routing happens at once. Both paths end in
 * openNext, which reads the stored user id, starts one of two screens and finishes this activity.
 * Routing does not depend on what the user granted or denied.
 */
package com.QuareTo.LTSWB.AccessPermission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.QuareTo.LTSWB.MPINWithFingerprint.MPinWithFingerprintActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.login.LoginActivity;

/**
 * The launcher. Asks for the permissions the app uses, then opens the MPIN screen when a user is
 * stored in the session, else the login.
 */
public class AccessPermissionActivity extends AppCompatActivity {

    /**
     * Tags this activity's permission request so that onRequestPermissionsResult can tell it
     * apart; results with any other code are passed to super and ignored here.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1240;
    private static final String[] APP_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_permission);

        for (String permission : APP_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Every permission in APP_PERMISSIONS is named in the request, not only the
                // missing one that was found.
                ActivityCompat.requestPermissions(this, APP_PERMISSIONS, PERMISSIONS_REQUEST_CODE);
                // Returning here keeps openNext from running now; it runs later from the result
                // callback.
                return;
            }
        }
        openNext();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read, so the next screen opens even after a denial.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            openNext();
        }
    }

    private void openNext() {
        SharedPreferences SharedPref = getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE);
        // A missing key gives the default "", which counts as no stored user and leads to the
        // login screen.
        if (!SharedPref.getString("UserId", "").equals("")) {
            startActivity(new Intent(this, MPinWithFingerprintActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing removes this screen from the task, so back from the next screen does not
        // return here.
        finish();
    }
}
