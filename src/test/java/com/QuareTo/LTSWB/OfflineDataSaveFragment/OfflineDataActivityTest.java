/*
 * Drives the app's offline save flow under Robolectric, from the dashboard to the device store and
 * the list. openOffline signs in, enables GPS and simulates a fix, then presses the dashboard's
 * negative choice and builds OfflineDataActivity from the intent the dashboard started. save fills
 * the license id, hands a camera bitmap back as the activity result and presses submit. stored
 * reads the activity's Room DAO directly, while row, dialog and showing poll the screen through
 * Screens.waitFor. location searches Backend.data() to tell whether a record reached the server,
 * so the sync and delete tests must first save two records and sync the first.
 */
package com.QuareTo.LTSWB.OfflineDataSaveFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.RoomDatabase.OfflineLocationEntities;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.Backend;

/** The Offline choice of the dashboard: save on the device, list, sync and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfflineDataActivityTest {
    /**
     * Rebuilt by openOffline before each test; every helper except the static ones reads its
     * views.
     */
    private OfflineDataActivity a;

    /** Signed in, a GPS fix on the device, the dashboard's "Offline" choice taken. */
    @Before
    public void openOffline() {
        // Started before sign-in; the tests later read Backend.data() to see whether anything was
        // posted.
        Backend.start();
        Screens.signIn("CIO/12/01/01");
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The provider is enabled before the fix is simulated, and the first test expects
        // tv_latitude to read "22.7231" from this fix without any further input.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.7231);
        fix.setLongitude(88.4812);
        // Stamped with the current time so the fix counts as a fresh position.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_transection_data).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the choice dialog is what leads to OfflineDataActivity, as the
        // assertion below checks.
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted, so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OfflineDataActivity.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume with the dashboard's intent, so any extras it set
        // reach the activity.
        a = Robolectric.buildActivity(OfflineDataActivity.class, next).setup().get();
    }

    /**
     * Makes no assertion about the outcome; callers check the toast, the store or the list
     * afterwards.
     */
    private void save(String licenseId) {
        ((EditText) a.findViewById(R.id.et_license_id)).setText(licenseId);
        a.findViewById(R.id.btn_browse).performClick();
        // Takes the next queued start-for-result, so the browse click must start the camera
        // directly, with no chooser in between.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 16×16 bitmap under "data" is enough for the save to write a non-empty image file,
        // which the first test checks.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        a.findViewById(R.id.btn_submit).performClick();
        // Lets the save and the list refresh that submit posted to the main looper finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<OfflineLocationEntities> stored() {
        // Read in the DAO's order; the tests treat index 0 as the record saved first, and that
        // order still holds after a sync.
        return OfflineDataActivity.roomDatabaseClass.locationDao().getAllLocation();
    }

    /** The rows of the list shown now, once it has the given count. */
    private View row(int count, int index) {
        // The RecyclerView lays out its children later than the save, so the helper waits for the
        // exact child count; the assertion fails if that count never appears.
        assertTrue(Screens.waitFor(() -> {
            RecyclerView rv = a.findViewById(R.id.recycler_view_offline);
            return rv.getChildCount() == count;
        }));
        RecyclerView rv = a.findViewById(R.id.recycler_view_offline);
        return rv.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        // Reports the resource id the button's drawable was created from, so icons compare against
        // R.drawable constants.
        return shadowOf(((ImageButton) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger's tap (down, up) on the view: unlike performClick it does nothing on a view that is not clickable. */
    private static void tap(View v) {
        // Down and up share the down time t; the up follows 50 ms later at (2, 2), a point inside
        // the view's bounds.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        // Runs any click handler the touch posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static androidx.appcompat.app.AlertDialog dialog(String message) {
        // Requires both the appcompat dialog class and an exact message match, so callers must
        // pass the trailing space the app's text carries.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())));
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(androidx.appcompat.app.AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Lets the button's handler and the dialog's dismissal run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject location(String licenseId) {
        // Linear search of the "locations" array by license_id; null means the server holds no
        // record for that licensee.
        for (JsonElement e : Backend.data().getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("license_id").getAsString().equals(licenseId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Syncs the first of two listed records and confirms the closing dialog. */
    private void syncFirst() {
        // row(2, 0) waits for both rows, so two saves must come before this.
        tap(row(2, 0).findViewById(R.id.img_btn_recycle_sync));
        press(dialog("Your data has been submitted successfully "), DialogInterface.BUTTON_POSITIVE);
        // Checks all shown dialogs, so a closing dialog that stayed up under a later one would
        // still fail here.
        assertFalse(showing("Your data has been submitted successfully "));
    }

    /** Whether a dialog with the message is still on the screen. */
    private static boolean showing(String message) {
        // Matches the message anywhere in each showing dialog's decor view, not only the latest
        // dialog.
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && Screens.text(d.getWindow().getDecorView()).contains(message));
    }

    /** The record holds the licensee, the device's position, the photo, the user, the date and "N", "N"; nothing goes to the server. */
    @Test
    public void savesRecordOnDeviceWithoutNetwork() {
        // The position comes only from the fix simulated in openOffline.
        assertEquals("22.7231", ((TextView) a.findViewById(R.id.tv_latitude)).getText().toString());
        // Empty form first, then a license id with no photo; each gives its own toast, and the
        // store stays empty after both.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_license_id)).setText("12/3456/7890");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select File", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());

        save("12/3456/7890");
        assertEquals("Offline Data Saved Successfully", ShadowToast.getTextOfLatestToast());
        List<OfflineLocationEntities> all = stored();
        assertEquals(1, all.size());
        OfflineLocationEntities e = all.get(0);
        assertEquals("12/3456/7890", e.getTrack_license_id());
        assertEquals("22.7231", e.getTrack_latitude());
        assertEquals("88.4812", e.getTrack_longitude());
        assertEquals("CIO/12/01/01", e.getTrack_uploaded_by());
        // Checks the format only: a four-digit year, two-digit month, day, hour, minute and
        // second, with a space between date and time.
        assertTrue(e.getTrack_uploaded_date().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The document url is a path on the device; a non-empty file proves the bitmap was
        // written.
        assertTrue(new File(e.getTrack_document_url()).length() > 0);
        assertEquals("N", e.getTrack_sync_status());
        assertEquals("N", e.getTrack_delete_status());
        // The license field is cleared after a successful save.
        assertEquals("", ((EditText) a.findViewById(R.id.et_license_id)).getText().toString());
        // Saving offline posts nothing, so the server has no record for this licensee.
        assertNull(location("12/3456/7890"));
    }

    /** Both saved records are listed, each with its sync button on and its delete button off. */
    @Test
    public void listsSavedRecords() throws Exception {
        save("12/3456/7890");
        save("12/3457/0011");
        // row waits until both rows are laid out; index 0 is the record saved first.
        View first = row(2, 0);
        View second = row(2, 1);
        assertEquals("12/3456/7890", text(first, R.id.tv_recycle_license_id));
        assertEquals("12/3457/0011", text(second, R.id.tv_recycle_license_id));
        assertEquals("22.7231", text(second, R.id.tv_recycle_latitude));
        assertEquals("88.4812", text(second, R.id.tv_recycle_longitude));
        assertEquals("CIO/12/01/01", text(second, R.id.tv_recycle_user_id));
        assertEquals("N", text(second, R.id.tv_recycle_delete_status));
        // An unsynced row shows the sync icon and the delete_forever icon.
        assertEquals(R.drawable.ic_sync_black_24dp, icon(second, R.id.img_btn_recycle_sync));
        assertEquals(R.drawable.ic_delete_forever_black_24dp, icon(second, R.id.img_btn_recycle_delete));
        assertTrue(((android.widget.ImageView) second.findViewById(R.id.img_recycle_uploaded_file)).getDrawable() != null);

        // Not synced yet: a tap on delete asks nothing and deletes nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(second.findViewById(R.id.img_btn_recycle_delete));
        // The same latest dialog means the tap opened no confirmation.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(2, stored().size());
        Screens.draw(a.getWindow().getDecorView(), "datasave_offline");
    }

    /** Sync posts the record and uploads its photo; the store marks it synced and the list shows it. */
    @Test
    public void syncsOneRecord() {
        save("12/3456/7890");
        save("12/3457/0011");
        // Syncs "12/3456/7890", the record saved first.
        syncFirst();
        JsonObject record = location("12/3456/7890");
        assertEquals(22.7231, record.get("latitude").getAsDouble(), 1e-9);
        // The photo name is the license id with each slash turned into an underscore:
        // "12/3456/7890" becomes "12_3456_7890.jpg".
        assertEquals("12_3456_7890.jpg", record.get("photo_url").getAsString());
        assertEquals("CIO/12/01/01", record.get("uploaded_by").getAsString());
        // The uploaded photo lands under target/backend-files under that name.
        assertTrue(new File("target/backend-files/12_3456_7890.jpg").length() > 0);
        // Only the tapped record is sent; the other licensee has no server record.
        assertNull(location("12/3457/0011"));

        // Sync changes the first row's flag to "Y" in place; the order of rows is unchanged.
        assertEquals("Y", stored().get(0).getTrack_sync_status());
        assertEquals("N", stored().get(1).getTrack_sync_status());
        View synced = row(2, 0);
        // After sync, tv_recycle_delete_status reads "Y" on the synced row, and its icons switch
        // to check_circle and plain delete.
        assertEquals("Y", text(synced, R.id.tv_recycle_delete_status));
        assertEquals(R.drawable.ic_check_circle_black_24dp, icon(synced, R.id.img_btn_recycle_sync));
        assertEquals(R.drawable.ic_delete_black_24dp, icon(synced, R.id.img_btn_recycle_delete));
        assertEquals("N", text(row(2, 1), R.id.tv_recycle_delete_status));
    }

    /** Delete (the code allows it on a synced record only) removes the record from the store and the list. */
    @Test
    public void deletesSyncedRecord() {
        save("12/3456/7890");
        save("12/3457/0011");
        syncFirst();
        // Delete on the synced row now asks for confirmation first.
        tap(row(2, 0).findViewById(R.id.img_btn_recycle_delete));
        press(dialog("Are you sure you want to delete?"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(showing("Are you sure you want to delete?"));
        assertEquals("Offline Data Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // One record is left, and the unsynced record moves to index 0.
        assertEquals(1, stored().size());
        assertEquals("12/3457/0011", stored().get(0).getTrack_license_id());
        // row(1, 0) waits until the list has shrunk to a single row.
        assertEquals("12/3457/0011", text(row(1, 0), R.id.tv_recycle_license_id));
    }
}
