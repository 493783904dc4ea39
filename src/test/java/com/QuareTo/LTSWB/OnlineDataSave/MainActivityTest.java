/*
 * Exercises MainActivity, the online form, from spinner loads through submit, under Robolectric.
 * setUp starts the backend and enables GPS without giving a fix, and openOnline signs in, takes
 * the dashboard's positive choice and builds MainActivity from the started intent. choose only
 * sets a spinner's selection and leaves the next level's load to the activity, so callers follow
 * it with rows, settle or address, which wait for the list or text and then for the loader to stay
 * hidden. fix simulates GPS positions, photoChoice and takePhoto drive the attach dialog and hand
 * back results, and location searches Backend.data() for what the server stored.
 */
package com.QuareTo.LTSWB.OnlineDataSave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import backend.Backend;

/** The Online choice of the dashboard, from the licensee's six spinners to the stand-in's record and file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * Shared by setUp, fix and the location-off part of the last test.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() {
        Backend.start();
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // GPS is enabled but no fix is simulated here, which the incomplete-submit test relies on
        // for its "Location not Detected" toast.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Signs in, opens the dashboard and takes its "Online" choice. */
    private MainActivity openOnline(String userId) {
        Screens.signIn(userId);
        ActivityController<DashboardActivity> shown = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = shown.get();
        dashboard.findViewById(R.id.btn_transection_data).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The title check confirms that the latest alert is the dashboard's choice dialog.
        assertEquals("Online or Offline", shadowOf(choice).getTitle().toString());
        // The positive button leads to MainActivity, as the assertion below checks.
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the dashboard finished: it leaves the front, and its network banner with it
        shown.pause();
        // setup runs create, start and resume with the dashboard's intent.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Waits until no spinner load is running (the loader stays hidden for a few turns of the looper). */
    private static void settle(Activity a) {
        View loader = a.findViewById(R.id.loader);
        // The counter sits in an array so the lambda can change it. Each poll resets it to 0 while
        // the loader is visible and adds one while it is hidden. Example: hidden, hidden, visible,
        // then five hidden polls returns true only on the eighth poll.
        int[] quiet = {0};
        assertTrue(Screens.waitFor(() -> (loader.getVisibility() == View.VISIBLE ? quiet[0] = 0 : ++quiet[0]) >= 5));
    }

    /** The labels the spinner offers, once it is shown with a list and the loads have settled. */
    private static String rows(Activity a, int spinnerId) {
        Spinner s = a.findViewById(spinnerId);
        // On failure the message names the spinner by its resource entry, for example "SPLicCat".
        assertTrue("no list in " + a.getResources().getResourceEntryName(spinnerId),
                Screens.waitFor(() -> s.isShown() && s.getAdapter() != null));
        settle(a);
        StringBuilder out = new StringBuilder();
        // Joins the labels with " | " and puts no separator before the first, so three items give
        // "A | B | C".
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            out.append(i == 0 ? "" : " | ").append(s.getAdapter().getItem(i));
        }
        return out.toString();
    }

    /**
     * Sets only the selection; the activity's selection listener starts the load of the next
     * level.
     */
    private static void choose(Activity a, int spinnerId, int row) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(row);
    }

    private static String address(Activity a) {
        TextView add = a.findViewById(R.id.tv_licensee_add);
        // Waits for the address to be shown and non-empty, then for any further loads to stop.
        assertTrue(Screens.waitFor(() -> add.isShown() && add.getText().length() > 0));
        settle(a);
        return add.getText().toString();
    }

    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Each fix carries the current time, so it counts as a fresh position.
        l.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(l);
    }

    /** Attach-photo choice: row 0 camera, row 1 gallery; returns the intent the app started. */
    private static Intent photoChoice(Activity a, int item) {
        a.findViewById(R.id.btn_browse).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose one of the options for taking the file", shadowOf(chooser).getTitle().toString());
        // Clicks the list item of the chooser dialog: 0 for the camera, 1 for the gallery.
        shadowOf(chooser).clickOnItem(item);
        // Takes the intent the choice started for a result; receiveResult later answers that same
        // intent.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static void takePhoto(Activity a) {
        Intent camera = photoChoice(a, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog thankYou() {
        // Checks only that an appcompat AlertDialog is showing; the caller checks its message.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static JsonObject location(String licenseId) {
        // Linear search of "locations" by license_id; null means the server holds no record.
        for (JsonElement e : Backend.data().getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("license_id").getAsString().equals(licenseId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The circle officer's district, range and circle come preset and locked; category filters licensees; the address follows. */
    @Test
    public void circleOfficerPicksLicenseeThroughSixLevels() throws Exception {
        MainActivity a = openOnline("CIO/12/01/01");
        // This signed-in user gets a single district, range and circle.
        assertEquals("Select District | North 24 Parganas", rows(a, R.id.SPExcDist));
        assertEquals("Select Range | Barasat Range", rows(a, R.id.SPExcRange));
        assertEquals("Select Circle | Barasat Circle", rows(a, R.id.SPCircle));
        // All three preset spinners are disabled, so the user cannot change them.
        assertFalse(a.findViewById(R.id.SPExcDist).isEnabled());
        assertFalse(a.findViewById(R.id.SPExcRange).isEnabled());
        assertFalse(a.findViewById(R.id.SPCircle).isEnabled());
        assertEquals("Select Category | Foreign Liquor Off Shop | Country Spirit Off Shop", rows(a, R.id.SPLicCat));
        // The licensee part stays hidden until a category is chosen.
        assertFalse(a.findViewById(R.id.linLicensee).isShown());

        // Row 2 is "Country Spirit Off Shop" in the list above; the licensee list and the address
        // follow from it.
        choose(a, R.id.SPLicCat, 2);
        settle(a);
        assertEquals("Select Licensee (00/0000/0000) | Barasat Country Spirit Shop (12/3457/0011)", rows(a, R.id.SPLicensee));
        assertEquals("18 Station Road, Barasat 700124", address(a));

        // Going back to row 1 replaces both the licensee list and the address.
        choose(a, R.id.SPLicCat, 1);
        settle(a);
        assertEquals("Select Licensee (00/0000/0000) | Barasat Wine Centre (12/3456/7890)", rows(a, R.id.SPLicensee));
        assertEquals("3 Jessore Road, Barasat 700124", address(a));
        // getGlobalVisibleRect returns true only if part of the address lies inside the window at
        // the configured screen size.
        assertTrue(a.findViewById(R.id.tv_licensee_add).getGlobalVisibleRect(new Rect()));
        Screens.draw(a.getWindow().getDecorView(), "datasave_online");
    }

    /**
     * Any other user starts from all districts; each choice filters the next level; the district's placeholder hides
     * the range, and Submit then refuses the licensee chosen before.
     */
    @Test
    public void otherUserChoosesEachLevel() {
        // This user gets every district and an enabled district spinner.
        MainActivity a = openOnline("COM/WB");
        assertEquals("Select District | Kolkata | North 24 Parganas | Howrah", rows(a, R.id.SPExcDist));
        assertTrue(a.findViewById(R.id.SPExcDist).isEnabled());
        // The range part stays hidden until a district is chosen.
        assertFalse(a.findViewById(R.id.linExcRange).isShown());
        choose(a, R.id.SPExcDist, 1);
        assertEquals("Select Range | Kolkata North Range | Kolkata South Range", rows(a, R.id.SPExcRange));
        choose(a, R.id.SPExcRange, 1);
        assertEquals("Select Circle | Shyambazar Circle | Maniktala Circle", rows(a, R.id.SPCircle));
        choose(a, R.id.SPCircle, 2);
        assertEquals("Select Category | Country Spirit Off Shop", rows(a, R.id.SPLicCat));
        choose(a, R.id.SPLicCat, 1);
        assertEquals("Select Licensee (00/0000/0000) | Maniktala Country Spirit Shop (11/1002/0002)", rows(a, R.id.SPLicensee));
        assertEquals("45 Maniktala Main Road, Kolkata 700054", address(a));
        // Choosing the placeholder row 0 hides the range part again.
        choose(a, R.id.SPExcDist, 0);
        settle(a);
        assertFalse(a.findViewById(R.id.linExcRange).isShown());

        // A position and a photo are both supplied here, so only the cleared district chain is
        // missing and submit refuses.
        fix(22.5867, 88.3762);
        assertTrue(Screens.waitFor(() -> text(a, R.id.tv_latitude).equals("22.5867")));
        takePhoto(a);
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves no record for the licensee chosen before.
        assertEquals(null, location("11/1002/0002"));
    }

    /** Position from the device, camera photo, submit: "submitted" for a new record, then "updated" for the same licensee. */
    @Test
    public void submitsPositionAndPhotoThenUpdates() {
        // The first call creates the record; the form it returns, restarted by OK, submits the
        // same licensee again, and that answer says "updated".
        MainActivity again = submitWineCentre(openOnline("CIO/12/01/01"), "submitted");
        submitWineCentre(again, "updated");
    }

    /** Fills and submits the form for 12/3456/7890, checks the answer and the stand-in, presses OK; returns the restarted form. */
    private MainActivity submitWineCentre(MainActivity a, String wording) {
        // Waits for the category list before selecting; row 1 is "Foreign Liquor Off Shop", whose
        // licensee is 12/3456/7890.
        rows(a, R.id.SPLicCat);
        choose(a, R.id.SPLicCat, 1);
        assertEquals("3 Jessore Road, Barasat 700124", address(a));
        fix(22.7231, 88.4812);
        // btn_loc makes the form read the position just simulated.
        a.findViewById(R.id.btn_loc).performClick();
        assertTrue(Screens.waitFor(() -> text(a, R.id.tv_latitude).equals("22.7231")));
        assertEquals("88.4812", text(a, R.id.tv_longitude));
        takePhoto(a);
        // After a photo, the attach label shows an absolute path.
        assertTrue(text(a, R.id.no_of_attach_file).startsWith("Uploaded File: /"));

        a.findViewById(R.id.btn_submit).performClick();
        Dialog done = thankYou();
        // The app's message ends with a space, so the expected text does too.
        assertEquals("Your data has been " + wording + " successfully ", message(done));
        JsonObject record = location("12/3456/7890");
        assertEquals(22.7231, record.get("latitude").getAsDouble(), 1e-9);
        assertEquals("12_3456_7890.jpg", record.get("photo_url").getAsString());
        assertEquals("CIO/12/01/01", record.get("uploaded_by").getAsString());
        File stored = new File("target/backend-files/12_3456_7890.jpg");
        assertTrue(stored.length() > 0);
        // Deleted so the second call's length check proves a fresh upload rather than the file
        // left by the first.
        stored.delete();

        ((androidx.appcompat.app.AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK starts a new MainActivity and finishes this one; the new one is built from that
        // intent.
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, again).setup().get();
    }

    /** Incomplete submits each tell the user what is missing; an oversized gallery photo is refused; so is a save the server refuses. */
    @Test
    public void incompleteSubmitAndOversizedPhoto() throws Exception {
        MainActivity a = openOnline("CIO/12/01/01");
        // No fix has been given in this test, so the activity reports no location.
        assertTrue(Screens.waitFor(() -> "Location not Detected".equals(ShadowToast.getTextOfLatestToast())));
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());

        rows(a, R.id.SPLicCat);
        choose(a, R.id.SPLicCat, 1);
        address(a);
        a.findViewById(R.id.btn_submit).performClick();
        // With a licensee chosen but no position, submit asks for location.
        assertEquals("Please enable location permission", ShadowToast.getTextOfLatestToast());
        // The latitude text is drawn in the colour 0xFFDE2910 while no position is known.
        assertEquals(0xFFDE2910, ((TextView) a.findViewById(R.id.tv_latitude)).getCurrentTextColor());

        fix(22.7231, 88.4812);
        // The result is not asserted; this only waits for some latitude to appear.
        Screens.waitFor(() -> text(a, R.id.tv_latitude).length() > 0);
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select File", ShadowToast.getTextOfLatestToast());
        // With a position but no photo, submit refuses and the attach label prompts for a file.
        assertEquals("Please Upload File: ", text(a, R.id.no_of_attach_file));

        // A gallery pick over 3.0 MB: the same picture grown to 3.5 MB.
        String inserted = MediaStore.Images.Media.insertImage(a.getContentResolver(),
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), "big", null);
        try (android.database.Cursor c = a.getContentResolver().query(Uri.parse(inserted),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            try (RandomAccessFile f = new RandomAccessFile(c.getString(0), "rw")) {
                // 3_670_016 bytes is 3.5 × 1,048,576, so the app reports "3.5MB" and refuses it
                // against its 3.0 MB limit.
                f.setLength(3_670_016);
            }
        }
        Intent gallery = photoChoice(a, 1);
        // The gallery choice is wrapped in a chooser whose inner intent is ACTION_PICK.
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result's data is the uri of the enlarged image inserted above.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse(inserted)));
        assertEquals("Document size should be less than 3.0 MB!", text(a, R.id.no_of_attach_file));
        assertEquals("Uploaded file size :3.5MB", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btn_submit).performClick();
        // The refused photo leaves no file selected, so submit gives the same toast as before.
        assertEquals("Please Select File", ShadowToast.getTextOfLatestToast());
        assertEquals(null, location("12/3456/7890"));

        // The licensee is withdrawn on the server meanwhile: its refusal is shown and the loader goes.
        for (JsonElement l : Backend.data().getAsJsonArray("licensees")) {
            // Removing this licensee from the server's list makes the next save fail on the
            // server.
            if (l.getAsJsonObject().get("id").getAsString().equals("12/3456/7890")) {
                Backend.data().getAsJsonArray("licensees").remove(l);
                // Stops at the first match, so the loop does not go on over the array it has just
                // changed.
                break;
            }
        }
        takePhoto(a);
        a.findViewById(R.id.btn_submit).performClick();
        // The server's refusal text must appear somewhere in the activity's window.
        assertTrue(Screens.waitFor(() -> Screens.text(a.getWindow().getDecorView()).contains("SubmitData-Not Found")));
        // The loader is hidden again after the failed save.
        assertEquals(View.GONE, a.findViewById(R.id.loader).getVisibility());
        assertEquals(null, location("12/3456/7890"));
    }

    /** The menu's dashboard and logout, the connectivity banner and the "Enable Location" dialog. */
    @Test
    public void menuBannerAndLocationDialog() {
        MainActivity a = openOnline("CIO/12/01/01");
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        // A null active network reads as offline; the broadcast makes the activity check it again.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Screens.waitFor(() -> Screens.text(a.getWindow().getDecorView()).contains("Could not connect to internet")));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // seen is read only after the next broadcast and searched for "Online...", so the text
        // needs to appear at some point rather than remain on screen.
        StringBuilder seen = Screens.frames(a.getWindow().getDecorView());
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Screens.waitFor(() -> seen.indexOf("Online...") >= 0));

        assertTrue(shadowOf(a).clickMenuItem(R.id.dashboard_menu1));
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The dashboard menu item opens DashboardActivity and finishes this form.
        assertTrue(a.isFinishing());

        // A fresh form built without an intent, still signed in from openOnline.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(b).clickMenuItem(R.id.logout_menu1));
        assertEquals(AccessPermissionActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // After logout the stored UserId in "SessionUserRoleBasedData" is empty.
        assertEquals("", b.getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE).getString("UserId", ""));

        // Location off: the dialog offers the system's location settings.
        Screens.signIn("CIO/12/01/01");
        // Both providers are turned off, so the new form finds no source of location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity c = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is already shown by the time setup returns.
        AlertDialog off = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable Location", shadowOf(off).getTitle().toString());
        off.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the system's location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(c).getNextStartedActivity().getAction());
    }
}
