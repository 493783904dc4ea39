/*
 * Runs the launcher under Robolectric with native graphics on a 360 by 640 dp screen, starting the
 * backend before each test. The first test follows the first run: the launcher asks for five
 * permissions, they are granted and the result is fed back. The next activity must then be
 * LoginActivity, whose screen is drawn as "start" and whose text is printed. The second test
 * grants the same permissions up front and stores a session UserId, so the launcher must go
 * straight to MPinWithFingerprintActivity and finish itself.
 */
package com.QuareTo.LTSWB.AccessPermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.QuareTo.LTSWB.MPINWithFingerprint.MPinWithFingerprintActivity;
import com.QuareTo.LTSWB.Screens;
import com.QuareTo.LTSWB.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** The launcher, as the README's start command runs it: the app from its start, a PNG and the text of the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void launcherAsksPermissionsThenOpensLogin() throws Exception {
        AccessPermissionActivity launcher = Robolectric.buildActivity(AccessPermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(5, asked.requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so this reports every
        // requested permission as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Screens.waitFor(() -> false == login.isFinishing());
        View screen = login.getWindow().getDecorView();
        Screens.draw(screen, "start");
        System.out.println(Screens.text(screen));
    }

    @Test
    public void storedSessionGoesToMPin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_SMS);
        RuntimeEnvironment.getApplication().getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE)
                .edit().putString("UserId", "12/3456/7890").commit();
        AccessPermissionActivity launcher = Robolectric.buildActivity(AccessPermissionActivity.class).setup().get();
        assertEquals(MPinWithFingerprintActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, launcher.isFinishing());
    }
}
