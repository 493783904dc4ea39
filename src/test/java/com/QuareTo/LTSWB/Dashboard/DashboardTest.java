/*
 * Exercises DashboardActivity under Robolectric against the data that Backend serves. Each test
 * signs in through signIn and opens the dashboard with open(). open() waits in settle() until
 * ApiClient's OkHttp dispatcher and the main looper have both drained. The test then checks the
 * screen, dialogs, started intents and the records Backend stored. Several tests edit
 * Backend.data() in place between two open() calls to reach the failure or empty branches. Static
 * state that outlives an activity (the map, lat/longi, Material's snackbar manager and the
 * "ltswb.today" property) is reset around every test, so no test sees another's leftovers.
 */
package com.QuareTo.LTSWB.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.RatingBar;
import android.widget.TextView;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Chart.XYMarkerView;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.LicenseeGPSMapping.LicenseeGPSMappingActivity;
import com.QuareTo.LTSWB.OfflineDataSaveFragment.OfflineDataActivity;
import com.QuareTo.LTSWB.OnlineDataSave.MainActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.QuareTo.LTSWB.SecondDashboard.SecondDashboardActivity;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.daimajia.slider.library.SliderLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The dashboard a signed-in licensee reaches, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class DashboardTest {
    /**
     * The one user every test signs in as; the feedback and APK-download checks look for this id
     * in the records Backend stored.
     */
    static final String USER = "12/3456/7890";

    @Before
    public void signIn() {
        // Set before Backend starts and before sign-in, so everything read during the test sees
        // one fixed day; clearDay removes it again.
        System.setProperty("ltswb.today", "2026-12-16");
        Backend.start();
        forgetSnackbars();
        // DashboardActivity keeps the map and the last device position in static fields, which
        // would otherwise still hold values from an earlier test's activity; later assertions read
        // these fields directly after open().
        DashboardActivity.mGoogleMap = null;
        DashboardActivity.lat = 0;
        DashboardActivity.longi = 0;
        // Sign-in comes last, once Backend is running and the statics are cleared.
        Screens.signIn(USER);
    }

    @After
    public void clearDay() {
        // Without this the fixed day would stay set for any test class run afterwards in the same
        // JVM.
        System.clearProperty("ltswb.today");
    }

    /** Material's snackbar queue is static: one left from an earlier test's activity would hold back the next. */
    public static void forgetSnackbars() {
        // Nulls the private singleton field by reflection, so the next snackbar shown makes a
        // fresh manager with an empty queue.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(DashboardTest.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /** Waits until no request is running and the main looper has run their answers (and what they started). */
    public static void settle() {
        // The dispatcher of the OkHttpClient behind ApiClient's shared Retrofit client, which
        // every screen's requests go through; the cast holds only while that call factory is an
        // OkHttpClient.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // Both conditions are checked together because an answer handled on the looper can start
        // another request; checking the dispatcher alone could pass between the two. assertTrue
        // fails the test if Screens.waitFor gives up.
        assertTrue(Screens.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle()));
    }

    public static DashboardActivity open() {
        // setup() runs the activity through create, start, resume and visible, which starts its
        // requests; settle() then waits for their answers to be applied.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        settle();
        return a;
    }

    static String screen(android.app.Activity a) {
        return Screens.text(a.getWindow().getDecorView());
    }

    /** Waits for a text on the activity's screen (a snackbar shows once the one before it has gone). */
    public static boolean shows(android.app.Activity a, String text) {
        // Polls instead of checking once, because a queued snackbar appears only after the one
        // before it has been dismissed.
        return Screens.waitFor(() -> screen(a).contains(text));
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Dialog dialogWith(int id) {
        // Looks through every dialog shown so far and returns the first still showing that holds
        // the view, or null; a dismissed popup is never returned even if it holds the id.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** A dialog button posts its click to the main looper. */
    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Runs the posted click now, so the caller can read what it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(android.app.Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity in order; a second call for the same click gets the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(android.app.Activity a) {
        return next(a).getComponent().getClassName();
    }

    @Test
    public void analyticsTilesAndChartShowTheStandInsFigures() throws Exception {
        DashboardActivity a = open();
        // Tiles and figures pair up by index, e.g. tiles[5], the hit-count tile, must show
        // figures[5], "15231".
        int[] tiles = {R.id.tv_e_transaction, R.id.tv_e_transaction_till_date, R.id.tv_licensee, R.id.tv_registered_user,
                R.id.tv_permit_or_pass_issued, R.id.tv_hit_count, R.id.tveRetailTotBuyersReg, R.id.tvTotOrdersPlaced};
        // today 3 of 9 e-transactions so far, 10 licensees, 7 users, 6 permits, this visit's portal hit, 5 buyers, 8 orders
        String[] figures = {"3", "9", "10", "7", "6", "15231", "5", "8"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(figures[i], ((TextView) a.findViewById(tiles[i])).getText().toString());
        }
        BarChart chart = a.findViewById(R.id.horizontalBarChart);
        // The chart holds one data set whose entries follow the same order as the tiles: 8
        // entries, with entry 5 the portal hit count.
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        assertEquals(8, bars.getEntryCount());
        assertEquals(15231f, bars.getEntryForIndex(5).getY(), 0f);
        // The x-axis formatter turns index 7, the last entry, into its label.
        assertEquals("Orders Placed", chart.getXAxis().getValueFormatter().getFormattedValue(7));
        XYMarkerView marker = (XYMarkerView) chart.getMarker();
        // refreshContent fills the marker's text for an entry; no highlight is needed for that.
        marker.refreshContent(bars.getEntryForIndex(5), null);
        // The marker formats the value with a grouping separator, so 15231 becomes "15,231".
        assertEquals("Portal Hit Count: 15,231", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());
        Screens.draw(a.getWindow().getDecorView(), "dashboard");

        // a failed answer: the snackbar's Retry opens the dashboard again
        Backend.data().remove("portal_hits");
        DashboardActivity failed = open();
        assertTrue(shows(failed, "Analysics R :Internal Server Error"));
        // Material's id for the snackbar's action button, here its Retry.
        failed.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(DashboardActivity.class.getName(), opened(failed));
    }

    @Test
    public void contactUsPopupShowsProjectDetailsAndStartsCallMailAndBrowser() {
        // The expected texts come from the same object Backend answers with, so the test does not
        // repeat them.
        JsonObject project = Backend.data().getAsJsonObject("project_address");
        DashboardActivity a = open();
        a.findViewById(R.id.btn_contact_us).performClick();
        Dialog popup = dialogWith(R.id.tvPopUpProjectAddress);
        assertEquals(project.get("Header3").getAsString(), text(popup, R.id.tvProjectName));
        // Header2 fills the official-link view, which is also the view clicked further down to
        // open a browser.
        assertEquals(project.get("Header2").getAsString(), text(popup, R.id.iv_popup_contact_official_link));
        assertEquals(project.get("State_Address").getAsString(), text(popup, R.id.tvPopUpProjectAddress));
        // Not cancelable: only btnClose dismisses the popup.
        assertFalse(shadowOf(popup).isCancelable());

        popup.findViewById(R.id.iv_popup_contact_contact).performClick();
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + project.get("Phone_No").getAsString(), call.getDataString());
        popup.findViewById(R.id.iv_popup_contact_email).performClick();
        // The email click starts a chooser; the SENDTO intent it wraps is carried in EXTRA_INTENT.
        Intent mail = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // For a mailto: URI the scheme-specific part is the bare address.
        assertEquals(project.get("Email_Id").getAsString(), mail.getData().getSchemeSpecificPart());
        popup.findViewById(R.id.iv_popup_contact_official_link).performClick();
        assertEquals(Intent.ACTION_VIEW, next(a).getAction());
        popup.findViewById(R.id.btnClose).performClick();
        assertFalse(popup.isShowing());
        // A second entry point to the same popup; dialogWith finds it again because the first was
        // dismissed.
        a.findViewById(R.id.lin_contact_us).performClick();
        assertTrue(dialogWith(R.id.tvPopUpProjectAddress).isShowing());

        // no project details at the stand-in
        Backend.data().add("project_address", new JsonObject());
        open();
        assertTrue(ShadowToast.showedToast("Project Details Not Found"));
    }

    @Test
    public void feedbackSheetSendsRatingsAndOpinionAndThanks() {
        DashboardActivity a = open();
        a.findViewById(R.id.fab_feedback).performClick();
        // The feedback sheet is the newest dialog, shown by the tap just before.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.ratingBar_app_performance)).setRating(4f);
        ((RatingBar) sheet.findViewById(R.id.ratingBar_mis)).setRating(3.5f);
        ((TextView) sheet.findViewById(R.id.et_opinion)).setText("Reports open fast");
        sheet.findViewById(R.id.btn_share_your_feedback).performClick();   // online and offline left unrated
        // Waits for the feedback request to be answered and its thank-you dialog to open.
        settle();

        assertFalse(sheet.isShowing());
        // After the sheet closes, the newest dialog is the thank-you one.
        String thanks = Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(thanks, thanks.contains("Thank You !") && thanks.contains("Thanks for sharing your feedback with us!"));
        // The first stored feedback record, which here can only come from this test's send.
        JsonObject stored = Backend.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals(USER, stored.get("user_id").getAsString());
        assertEquals(4.0, stored.get("feedback_rating_app_performance").getAsDouble(), 0);
        // Rating bars left untouched reach Backend as 0.0.
        assertEquals(0.0, stored.get("feedback_rating_online_performance").getAsDouble(), 0);
        assertEquals(0.0, stored.get("feedback_rating_offline_performance").getAsDouble(), 0);
        assertEquals(3.5, stored.get("feedback_rating_mis_performance").getAsDouble(), 0);
        assertEquals("Reports open fast", stored.get("feedback_user_opinion").getAsString());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndReportedComplete() {
        DashboardActivity a = open();
        // Backend offers version 1.0.1, newer than the installed one, so the update popup is
        // already open after open().
        Dialog popup = dialogWith(R.id.tvApkVersion);
        assertEquals("version: 1.0.1", text(popup, R.id.tvApkVersion));
        assertFalse(shadowOf(popup).isCancelable());
        // The tap enqueues the APK with DownloadManager and switches the popup's button text to
        // the downloading string.
        popup.findViewById(R.id.btnOfficialWebsite).performClick();
        assertEquals(a.getString(R.string.dashboard_downloading), text(popup, R.id.tvProgressButton));

        DownloadManager downloads = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        long id;
        // A query with no filter lists every enqueued download; exactly one must exist, the APK.
        try (Cursor c = downloads.query(new DownloadManager.Query())) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
            assertTrue(c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/files/LTSWB-1.0.1.apk"));
        }
        // the system finishes the download into its own file
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        request.setDestinationUri(Uri.fromFile(new File(a.getCacheDir(), "LTSWB-1.0.1.apk")));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the download id, which the activity's receiver uses to look up the
        // download's status.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // settle() lets the receiver's work on the main looper run before the toast and dialog are
        // checked.
        settle();
        assertTrue(ShadowToast.showedToast("Download Successfully"));
        String done = Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(done, done.contains("Install your file from the downloads folder") && done.contains("Install Now"));
        // Install Now hands the downloaded file to the package installer, in a task of its own
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted click before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = next(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the URI DownloadManager gives for this download's file.
        assertEquals(downloads.getUriForDownloadedFile(id), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // up to date: no popup, and the stand-in records the user's version
        for (JsonElement v : Backend.data().getAsJsonArray("app_versions")) {
            // Marking 1.0.1 with delete_status "Y" leaves no newer version for the next open().
            if (v.getAsJsonObject().get("Launch_Apk_Version").getAsString().equals("1.0.1")) {
                v.getAsJsonObject().addProperty("delete_status", "Y");
            }
        }
        // Forgets the dialogs shown so far, so dialogWith below sees only what the next dashboard
        // shows.
        ShadowDialog.reset();
        open();
        assertNull(dialogWith(R.id.tvApkVersion));
        String recorded = null;
        // The last record for USER wins; it must hold the installed version, 1.0.0, which the
        // dashboard reported.
        for (JsonElement r : Backend.data().getAsJsonArray("apk_downloads")) {
            if (r.getAsJsonObject().get("User_Id").getAsString().equals(USER)) {
                recorded = r.getAsJsonObject().get("Downloaded_Apk_Version").getAsString();
            }
        }
        assertEquals("1.0.0", recorded);
    }

    @Test
    public void shareAppSharesTheLatestVersionsUrlOrSaysNoneIsAvailable() {
        DashboardActivity a = open();
        // clickMenuItem goes through the activity's options-item handling, as a tap on the menu
        // row would.
        shadowOf(a).clickMenuItem(R.id.share_app);
        // Sharing first asks Backend for the latest version; settle() waits for that answer and
        // the chooser it starts.
        settle();
        Intent chooser = next(a);
        // The title text ends with the version, with a space before the closing bracket.
        assertTrue(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString().endsWith("Mobile App (version: 1.0.1 )"));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/LTSWB-1.0.1.apk"));

        // With every version marked deleted, the same menu item has nothing to share and answers
        // with a snackbar.
        for (JsonElement v : Backend.data().getAsJsonArray("app_versions")) {
            v.getAsJsonObject().addProperty("delete_status", "Y");
        }
        shadowOf(a).clickMenuItem(R.id.share_app);
        settle();
        assertTrue(shows(a, "Update Version App Not Available!"));
    }

    @Test
    public void bannersMarqueeAndItsTooltip() {
        DashboardActivity a = open();
        SliderLayout slider = a.findViewById(R.id.sliderLayout);
        Set<String> banners = new HashSet<>();
        // Steps through four slides and collects their descriptions in a set, so the order is not
        // checked; equality with four names needs four distinct slides.
        for (int i = 0; i < 4; i++) {
            banners.add(slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        assertEquals(Set.of("e-Abgari", "Share e-Abgari Mobile App", "Share Your Feedback", "LTS-West Bengal"), banners);

        String message = "Record the GPS position and a photo of every licensed establishment.";   // the last enabled one
        assertEquals(message, ((TextView) a.findViewById(R.id.tv_marquee_msg)).getText().toString());
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The tooltip opens in a window of its own, so it is found as one more root view rather
        // than inside the activity's decor view.
        int before = windows.getViewRootNames().length;
        a.findViewById(R.id.ivToolTips).performClick();
        settle();
        String[] roots = windows.getViewRootNames();
        assertEquals(before + 1, roots.length);
        // The newest root is the tooltip; Screens.text gives its single line followed by a
        // newline.
        assertEquals(message + "\n", Screens.text(windows.getRootView(roots[roots.length - 1])));
    }

    @Test
    public void officeMapShowsMarkerAndCircle() {
        DashboardActivity a = open();
        // Set by the activity once its map is ready.
        GoogleMap map = DashboardActivity.mGoogleMap;
        Marker office = map.getMarkers().get(0);
        assertEquals(22.571175, office.getPosition().latitude, 0);
        assertEquals(88.355424, office.getPosition().longitude, 0);
        // The title has a trailing space.
        assertEquals("Excise Directorate ", office.getTitle());
        Circle circle = map.getCircles().get(0);
        assertEquals(office.getPosition(), circle.getCenter());
        assertEquals(50, circle.getRadius(), 0);
        assertEquals(0x3103AEFC, circle.getFillColor());
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // The progress bar is hidden once the office position is on the map.
        assertEquals(View.GONE, a.findViewById(R.id.progressBar_cyclic_gps_office_loc).getVisibility());
    }

    @Test
    public void deviceLocationIsFollowedAndItsAbsenceAsksToEnableIt() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.7230);
        fix.setLongitude(88.4810);
        fix.setTime(System.currentTimeMillis());
        // Set before open() so the activity finds a last known GPS position at start.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        open();
        assertEquals(22.7230, DashboardActivity.lat, 0);
        Location moved = new Location(fix);
        moved.setLatitude(22.7251);
        // The shadow delivers the moved fix to the listeners the activity registered; only
        // latitude changes, since moved is copied from fix.
        shadowOf(lm).simulateLocation(moved);
        settle();
        assertEquals(22.7251, DashboardActivity.lat, 0);
        assertEquals(88.4810, DashboardActivity.longi, 0);

        // With both providers off, the next dashboard asks the user to enable location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        DashboardActivity a = open();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable Location", shadowOf(ask).getTitle().toString());
        press(ask, AlertDialog.BUTTON_POSITIVE);
        // The positive button starts the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(a).getAction());
    }

    @Test
    public void dashboardOpensEveryAreaAndLogsOut() {
        // Makes startActivity fail for any activity not declared in the manifest, so every target
        // checked below is a declared one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // each target must be declared
        // A stored MPIN lets the test see that logout clears it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MPIN", Context.MODE_PRIVATE).edit()
                .putString("session_MPIN", "1234").commit();
        DashboardActivity a = open();
        a.findViewById(R.id.btn_mis_report).performClick();
        assertEquals(MISActivity.class.getName(), opened(a));
        // Opening MIS finishes the dashboard; the later clicks still work on this finishing
        // activity.
        assertTrue(a.isFinishing());
        a.findViewById(R.id.lin_gps_mapping).performClick();
        assertEquals(LicenseeGPSMappingActivity.class.getName(), opened(a));
        a.findViewById(R.id.lin_new_dash_board).performClick();
        assertEquals(SecondDashboardActivity.class.getName(), opened(a));
        a.findViewById(R.id.btn_transection_data).performClick();
        // The transaction-data entry asks first: positive opens the online screen, negative (on
        // the second entry) the offline one.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), opened(a));
        a.findViewById(R.id.lin_transection_data).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(OfflineDataActivity.class.getName(), opened(a));
        shadowOf(a).clickMenuItem(R.id.dashboard_menu1);
        assertEquals(DashboardActivity.class.getName(), opened(a));

        shadowOf(a).clickMenuItem(R.id.logout_menu1);
        assertEquals(AccessPermissionActivity.class.getName(), opened(a));
        // Logout leaves both the role data and the MPIN preferences empty.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("SessionUserRoleBasedData", 0).getAll().isEmpty());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MPIN", 0).getAll().isEmpty());
    }

    @Test
    public void connectivityBannerTellsLossAndReturn() {
        DashboardActivity a = open();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The old connectivity broadcast reaches the activity's receiver, which checks the network
        // again.
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertTrue(shows(a, "Could not connect to internet"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The StringBuilder from Screens.frames is taken before the broadcast and searched
        // afterwards, rather than the screen at one moment, for the "Online..." text.
        StringBuilder seen = Screens.frames(a.getWindow().getDecorView());
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Screens.waitFor(() -> seen.indexOf("Online...") >= 0));
    }
}
