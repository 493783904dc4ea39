/*
 * Drives the second dashboard as a user would, from the dashboard's button, and checks the profile
 * screen it hosts against the local Backend's user rows. Before each test the backend starts and
 * the user is signed in. fromDashboard then builds the dashboard, clicks through and builds the
 * second dashboard from the very intent the dashboard started. Tests read the JSON row held in
 * user to see what update requests wrote, and one test edits that row so the server side fails.
 */
package com.QuareTo.LTSWB.SecondDashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.Dashboard.DashboardTest;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.Backend;

/** The second dashboard, opened from the dashboard, and the user profile it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecondDashboardTest {
    /**
     * The signed-in user's row from Backend.data(), kept by reference so assertions see the fields
     * that requests write into it; it stays null if no row has the id.
     */
    private JsonObject user;

    @Before
    public void signIn() {
        Backend.start();
        DashboardTest.forgetSnackbars();
        Screens.signIn("12/3456/7890");
        for (JsonElement u : Backend.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("UserId").getAsString().equals("12/3456/7890")) {
                user = u.getAsJsonObject();
            }
        }
    }

    /**
     * Building the second dashboard from getNextStartedActivity carries over whatever extras the
     * dashboard put in its intent.
     */
    private static SecondDashboardActivity fromDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_new_dash_board).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        SecondDashboardActivity second = Robolectric.buildActivity(SecondDashboardActivity.class, next).setup().get();
        DashboardTest.settle();
        return second;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The fragment currently in the bottom navigation container; tests compare instances to tell a
     * fresh profile from the one already shown.
     */
    private static Fragment shown(Activity a) {
        return ((SecondDashboardActivity) a).getSupportFragmentManager().findFragmentById(R.id.bottom_nav_fragment_container);
    }

    @Test
    public void eachOfTheThreeViewsOpensTheProfile() {
        // With fine location denied, the second dashboard asks for it on start, and that request
        // is expected to carry code 9001.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SecondDashboardActivity second = fromDashboard();
        ShadowActivity.PermissionsRequest asked = shadowOf(second).getLastRequestedPermission();
        assertEquals(9001, asked.requestCode);
        assertEquals("Amit Sen", text(second, R.id.tv_second_dash_user_name));

        // before starts as null, so the first click only has to show a profile; each later click
        // must replace it with a new UserProfileFragment instance rather than reuse the shown one.
        Fragment before = null;
        for (int view : new int[]{R.id.iv_second_dash_user_photo, R.id.tv_second_dash_user_name, R.id.btn_nav_user_profile}) {
            second.findViewById(view).performClick();
            DashboardTest.settle();
            assertTrue(shown(second) instanceof UserProfileFragment);
            assertNotSame(before, shown(second));
            before = shown(second);
            assertEquals("amit.sen@mail.example", text(second, R.id.tv_user_email));
        }
    }

    @Test
    public void profileShowsUpdatesAndKeepsAddressPositionAndPhoto() throws Exception {
        SecondDashboardActivity second = fromDashboard();
        second.findViewById(R.id.btn_nav_user_profile).performClick();
        DashboardTest.settle();
        assertEquals("Amit Sen", text(second, R.id.tv_user_name));
        assertEquals("3 Jessore Road, Barasat 700124", text(second, R.id.et_current_address));
        assertEquals("22.7230", text(second, R.id.tv_user_latitude));
        // Before any photo is stored, the image view holds the placeholder drawable, identified by
        // the resource it was created from.
        assertEquals(R.drawable.user_photo_placeholder,
                shadowOf(((ImageView) second.findViewById(R.id.iv_user_photo)).getDrawable()).getCreatedFromResId());

        // address typed, position taken from the device
        ((TextView) second.findViewById(R.id.et_current_address)).setText("5 New Road, Barasat 700124");
        // The shadow LocationManager serves this fix as the last known GPS location, and the
        // asserted coordinates show the current-location button took it up before the update was
        // sent.
        LocationManager lm = (LocationManager) second.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.7251);
        fix.setLongitude(88.4862);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        second.findViewById(R.id.btn_current_location).performClick();
        second.findViewById(R.id.btn_update_profile).performClick();
        DashboardTest.settle();
        assertTrue(DashboardTest.shows(second, "Your profile has been updated successfully"));
        assertEquals("5 New Road, Barasat 700124", user.get("UserCurrentAddress").getAsString());
        assertEquals("22.7251", user.get("UserCurrentLat").getAsString());
        assertEquals("88.4862", user.get("UserCurrentLongi").getAsString());

        // a photo picked from the gallery
        Bitmap picture = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
        // A solid 12 by 12 picture, so its width later tells it apart from the placeholder when
        // the profile reloads.
        picture.eraseColor(Color.rgb(30, 120, 200));
        File picked = new File(second.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        second.findViewById(R.id.btn_change_photo).performClick();
        // The photo button starts a chooser for a result, and its wrapped EXTRA_INTENT must be a
        // gallery pick; the result is then delivered as if this file had been chosen.
        Intent chooser = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(second).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        DashboardTest.settle();
        assertTrue(DashboardTest.shows(second, "Your photo has been updated successfully"));
        String stored = user.get("UserCurrentUrl").getAsString();
        // The stored name is the user id with slashes turned into underscores, followed by digits
        // and .png, and the bytes kept under target/backend-files must match the picked file
        // exactly.
        assertTrue(stored, stored.matches("12_3456_7890_\\d+\\.png"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File("target/backend-files", stored).toPath()));

        // the next open shows the kept values, the photo from the stand-in
        second.findViewById(R.id.tv_second_dash_user_name).performClick();
        DashboardTest.settle();
        assertEquals("5 New Road, Barasat 700124", text(second, R.id.et_current_address));
        assertEquals("88.4862", text(second, R.id.tv_user_longitude));
        ImageView photo = second.findViewById(R.id.iv_user_photo);
        // The photo arrives after the screen opens, so the test polls for up to thirty seconds
        // until a bitmap 12 pixels wide is shown.
        assertTrue(Screens.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 12));
        // Native graphics mode makes this a real rendering, written to target/screens/profile.png.
        Screens.draw(second.getWindow().getDecorView(), "profile");
    }

    @Test
    public void failedUpdateShowsSnackbarWhoseRetryReopensTheProfile() {
        SecondDashboardActivity second = fromDashboard();
        second.findViewById(R.id.btn_nav_user_profile).performClick();
        DashboardTest.settle();
        Fragment first = shown(second);
        // The session still carries the old id, so the update request no longer matches this row
        // and the answer is Not Found.
        user.addProperty("UserId", "12/3456/0000");   // the account is gone at the server
        second.findViewById(R.id.btn_update_profile).performClick();
        DashboardTest.settle();
        assertTrue(DashboardTest.shows(second, "UpdateProfile R :Not Found"));
        // The snackbar's action button is looked up by Material's own id; clicking it must put a
        // new profile fragment in place of the first.
        second.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        DashboardTest.settle();
        assertNotSame(first, shown(second));
        assertEquals("amit.sen@mail.example", text(second, R.id.tv_user_email));
    }
}
