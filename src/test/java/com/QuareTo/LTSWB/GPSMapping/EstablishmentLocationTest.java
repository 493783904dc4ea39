/*
 * Drives the three establishment maps of LicenseeGPSMappingActivity: range-wise, station-wise and
 * specific. gpsIntent signs in and captures the intent the dashboard's GPS entry starts. open()
 * starts the GPS screen from it and taps a menu row, and pick fills the filter popup's spinners
 * once their lists arrive. search then loads markers into the map fragment shown in
 * R.id.container. Tests first add locations or a photo to Backend through ApiClient's
 * LocationTrackService, then check markers, circles, info-window text and images. Further tests
 * cover the messages for a missing map, a missing choice and an empty answer, and destroying the
 * screen while its requests still run.
 */
package com.QuareTo.LTSWB.GPSMapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.LicenseeGPSMapping.LicenseeGPSMappingActivity;
import com.QuareTo.LTSWB.Models.LocationTracking_Details;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** The range-wise, station-wise and specific establishment maps, opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EstablishmentLocationTest {
    @Before
    public void startBackend() {
        backend.Backend.start();
        // The activity keeps its map in a static field; clearing it lets a test see that no map
        // was made.
        LicenseeGPSMappingActivity.mGoogleMap = null;
    }

    /** Signs in, opens the dashboard and taps its GPS mapping entry: the intent it starts. */
    public static Intent gpsIntent() {
        // The same user is recorded as uploader in postLocation.
        Screens.signIn("SUP/11");
        // The dashboard is not settled: only the intent its GPS entry starts is needed.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.lin_gps_mapping).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LicenseeGPSMappingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The GPS screen from the intent, with one of its menu rows tapped. */
    public static LicenseeGPSMappingActivity open(Intent intent, int row) {
        // Tests reuse one intent for several screens.
        LicenseeGPSMappingActivity gps = Robolectric.buildActivity(LicenseeGPSMappingActivity.class, intent).setup().get();
        gps.findViewById(row).performClick();
        // Runs the row's click work on the looper, which shows the filter popup.
        shadowOf(Looper.getMainLooper()).idle();
        return gps;
    }

    /** Waits for the spinner of the filter popup to offer the item, then picks it. */
    public static void pick(Dialog popup, int spinnerId, String item) {
        MaterialSpinner spinner = popup.findViewById(spinnerId);
        // Polls because the spinner's items arrive after the popup opens; the item has to sit past
        // position 0, and indexOf gives -1 while it is missing.
        assertTrue(item, Screens.waitFor(() -> spinner.isShown() && indexOf(spinner, item) > 0));
        spinner.setSelection(indexOf(spinner, item));
        // the next layout pass hands the choice to the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int indexOf(MaterialSpinner spinner, String item) {
        // The adapter is checked for null on every round; with no adapter or no match the result
        // is -1.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            // String.valueOf compares items that are not strings by their text.
            if (item.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    public static Dialog popup() {
        // The popup is the newest dialog and must still be open.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    public static void search(Dialog popup) {
        popup.findViewById(R.id.btn_popup_filter_licensee_details_with_location).performClick();
    }

    /** The map fragment inside the screen now shown in the GPS screen's container. */
    public static SupportMapFragment mapFragment(LicenseeGPSMappingActivity gps, int id) {
        // The screen in R.id.container holds the map as a child fragment, so the lookup goes
        // through that fragment's child manager.
        return (SupportMapFragment) gps.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentById(id);
    }

    public static GoogleMap mapOf(SupportMapFragment fragment) {
        // A one-element array lets the callback hand the map out; the callback can come later, so
        // the result is polled.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        assertTrue(Screens.waitFor(() -> map[0] != null));
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    /** Records a licensee's location through the app's own client, as the location screens do. */
    private static void postLocation(String licenseeId, double lat, double lng) throws IOException {
        LocationTracking_Details location = new LocationTracking_Details();
        location.setLicense_id(licenseeId);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Slashes become underscores, e.g. "11/1002/0002" gives "11_1002_0002.jpg"; the photo test
        // uploads under the name built this way for its licensee.
        location.setPhoto_url(licenseeId.replace("/", "_") + ".jpg");
        location.setUploaded_by("SUP/11");
        // Goes through the app's own service and client; 201 means Backend stored the location.
        assertEquals(201, ApiClient.getClient().create(LocationTrackService.class)
                .AddModifyLocationDataOnline(location).execute().code());
    }

    /** Taps the map where the camera puts the marker: its centre, the marker's image standing above that point. */
    private static void tapCentreMarker(View map, Marker marker) {
        float x = map.getWidth() / 2f;
        // With the map H pixels high and the icon h high, the tap lands at H/2 - h/2, the middle
        // of the icon drawn above the centre point.
        float y = map.getHeight() / 2f - marker.getIcon().getBitmap().getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a tap; idling then runs the marker
        // click it leads to.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rangeWiseMapPlotsTheRangesLocatedLicenseesWithCirclesAndInfoWindows() throws Exception {
        // Locates a second licensee of the range, so the map shows two.
        postLocation("11/1002/0002", 22.5857, 88.3821);
        LicenseeGPSMappingActivity gps = open(gpsIntent(), R.id.lin_range_wise_estab_location);
        Dialog popup = popup();
        pick(popup, R.id.filter_licensee_exc_dist_spinner, "Kolkata");
        pick(popup, R.id.filter_licensee_exc_range_spinner, "Kolkata North Range");
        // The range-wise search needs no station, and its spinner stays hidden.
        assertFalse(popup.findViewById(R.id.filter_licensee_exc_station_spinner).isShown());
        search(popup);

        SupportMapFragment fragment = mapFragment(gps, R.id.fragment_gps_map_dropper);
        GoogleMap map = mapOf(fragment);
        // Both markers are added after the answer arrives, so their count is polled.
        assertTrue(Screens.waitFor(() -> map.getMarkers().size() == 2));
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("Shyambazar Wine Shop (11/1001/0001)", "Maniktala Country Spirit Shop (11/1002/0002)"),
                titles(map));
        Bitmap red = BitmapFactory.decodeResource(gps.getResources(), R.drawable.location_maker_red_ok_44);
        for (int i = 0; i < 2; i++) {
            Marker marker = map.getMarkers().get(i);
            Bitmap icon = marker.getIcon().getBitmap();
            // The centre pixel of each marker icon must match that of the red marker drawable.
            assertEquals(red.getPixel(red.getWidth() / 2, red.getHeight() / 2), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
            Circle circle = map.getCircles().get(i);
            assertEquals(marker.getPosition(), circle.getCenter());
            // Range-wise circles are 2000 m around each marker.
            assertEquals(2000, circle.getRadius(), 0);
        }
        assertEquals(2, map.getCircles().size());

        // the camera rests on the last licensee: a tap there opens its window with its details
        tapCentreMarker(fragment.getView(), map.getMarkers().get(1));
        String window = Screens.text(fragment.getView());
        for (String shown : new String[]{"Maniktala Country Spirit Shop", "11/1002/0002", "Country Spirit Off Shop",
                "Kolkata", "Maniktala Circle", "45 Maniktala Main Road, Kolkata 700054"}) {
            // Each value must appear as a whole line of the window's text.
            assertTrue(window, window.contains(shown + "\n"));
        }
        Screens.draw(gps.getWindow().getDecorView(), "gps_range_wise");
    }

    @Test
    public void stationWiseMapPlotsOnlyTheStationsLicensees() throws Exception {
        // located now too, in the same range but another station
        postLocation("12/3457/0011", 22.7210, 88.4790);
        LicenseeGPSMappingActivity gps = open(gpsIntent(), R.id.lin_station_wise_estab_location);
        Dialog popup = popup();
        pick(popup, R.id.filter_licensee_exc_dist_spinner, "North 24 Parganas");
        pick(popup, R.id.filter_licensee_exc_range_spinner, "Barasat Range");
        pick(popup, R.id.filter_licensee_exc_station_spinner, "Madhyamgram Circle");
        // Station-wise needs no licensee name, so that spinner stays hidden.
        assertFalse(popup.findViewById(R.id.filter_licensee_name_spinner1).isShown());
        search(popup);

        GoogleMap map = mapOf(mapFragment(gps, R.id.fragment_gps_map_dropper));
        assertTrue(Screens.waitFor(() -> !map.getMarkers().isEmpty()));
        assertFalse(popup.isShowing());
        // Only the chosen station's licensee is shown, though the Barasat shop of the same range
        // was just located.
        assertEquals(Arrays.asList("Madhyamgram Bar (12/3458/0012)"), titles(map));
        assertEquals(1, map.getCircles().size());
        // The camera is centred on the one marker.
        assertEquals(map.getMarkers().get(0).getPosition(), map.getCameraPosition().target);

        // another station from the filter button: its licensee replaces the first one on the map
        gps.findViewById(R.id.fb_filter).performClick();
        Dialog again = popup();
        pick(again, R.id.filter_licensee_exc_dist_spinner, "North 24 Parganas");
        pick(again, R.id.filter_licensee_exc_range_spinner, "Barasat Range");
        pick(again, R.id.filter_licensee_exc_station_spinner, "Barasat Circle");
        search(again);
        assertTrue(Screens.waitFor(() -> !again.isShowing()));
        assertTrue(Screens.waitFor(() -> titles(map).contains("Barasat Country Spirit Shop (12/3457/0011)")));
        // The earlier marker and circle are gone: the map holds only the new station's licensee.
        assertEquals(Arrays.asList("Barasat Country Spirit Shop (12/3457/0011)"), titles(map));
        assertEquals(1, map.getCircles().size());
    }

    @Test
    public void specificEstablishmentShowsItsMarkerAndInfoWindowWithPhoto() throws Exception {
        // the establishment's photo, as the location screens upload it
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // A plain 60×40 bitmap of one colour, so its width and any pixel identify it once shown.
        photo.eraseColor(Color.rgb(46, 125, 50));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Uploaded under the name postLocation's rule gives licensee 12/3458/0012; 201 means
        // Backend stored the file.
        assertEquals(201, ApiClient.getClient().create(LocationTrackService.class).UploadLocationFileOnline(
                MultipartBody.Part.createFormData("photo", "shop.png",
                        RequestBody.create(MediaType.parse("multipart/form-data"), png.toByteArray())),
                RequestBody.create(MediaType.parse("text/plain"), "12_3458_0012.jpg")).execute().code());

        LicenseeGPSMappingActivity gps = open(gpsIntent(), R.id.lin_specific_estab_location);
        Dialog popup = popup();
        pick(popup, R.id.filter_licensee_exc_dist_spinner, "North 24 Parganas");
        pick(popup, R.id.filter_licensee_exc_range_spinner, "Barasat Range");
        pick(popup, R.id.filter_licensee_exc_station_spinner, "Madhyamgram Circle");
        pick(popup, R.id.filter_licensee_name_spinner1, "Madhyamgram Bar");
        search(popup);

        SupportMapFragment fragment = mapFragment(gps, R.id.fragment_gps_map_single_dropper);
        GoogleMap map = mapOf(fragment);
        assertTrue(Screens.waitFor(() -> !map.getMarkers().isEmpty()));
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("Madhyamgram Bar (12/3458/0012)"), titles(map));
        // The specific map's circle is 5000 m.
        assertEquals(5000, map.getCircles().get(0).getRadius(), 0);

        // its window opens with the search: details and the photo from the stand-in
        String window = Screens.text(fragment.getView());
        for (String shown : new String[]{"Madhyamgram Bar", "12/3458/0012", "Bar and Restaurant", "North 24 Parganas",
                "Madhyamgram Circle", "9 Sodepur Road, Madhyamgram 700129"}) {
            assertTrue(window, window.contains(shown + "\n"));
        }
        ImageView shop = fragment.getView().findViewById(R.id.iv_c_maker_lic_shop_img);
        // Polled until the decoded bitmap has the uploaded width, 60.
        assertTrue(Screens.waitFor(() -> shop.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shop.getDrawable()).getBitmap().getWidth() == 60));
        // Pixel (30, 20), the centre of the 60×40 image, keeps the uploaded colour.
        assertEquals(Color.rgb(46, 125, 50), ((BitmapDrawable) shop.getDrawable()).getBitmap().getPixel(30, 20));
        Screens.draw(gps.getWindow().getDecorView(), "gps_specific");
    }

    @Test
    public void noMapMissingChoiceAndEmptyAnswerAreToldToTheUser() {
        Intent intent = gpsIntent();
        LicenseeGPSMappingActivity gps = open(intent, R.id.lin_range_wise_estab_location);
        // no search yet, so no map for the menu's map types
        Menu menu = new RoboMenu(gps);
        gps.onCreateOptionsMenu(menu);
        gps.onOptionsItemSelected(menu.findItem(R.id.map_type_satellite));
        // The snackbar shows after a delay, so its text is polled.
        assertTrue(Screens.waitFor(() -> snackbarText(gps.getWindow().getDecorView()) != null));
        assertEquals("Not Available Map Data", snackbarText(gps.getWindow().getDecorView()));

        // only a district: the range spinner asks for its choice and the search refuses to run
        Dialog popup = popup();
        pick(popup, R.id.filter_licensee_exc_dist_spinner, "Kolkata");
        MaterialSpinner range = popup.findViewById(R.id.filter_licensee_exc_range_spinner);
        assertTrue(Screens.waitFor(() -> range.getError() != null));
        assertEquals("Select Excise Range.", range.getError().toString());
        search(popup);
        // The toast text ends with a space.
        assertEquals("please select dist and range ", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        // a station with no located licensee: the popup says so and stays
        open(intent, R.id.lin_station_wise_estab_location);
        Dialog stationPopup = popup();
        pick(stationPopup, R.id.filter_licensee_exc_dist_spinner, "North 24 Parganas");
        pick(stationPopup, R.id.filter_licensee_exc_range_spinner, "Barasat Range");
        pick(stationPopup, R.id.filter_licensee_exc_station_spinner, "Barasat Circle");
        search(stationPopup);
        TextView notFound = stationPopup.findViewById(R.id.tv_not_found);
        assertTrue(Screens.waitFor(notFound::isShown));
        assertEquals("No location found", notFound.getText().toString());
        assertTrue(stationPopup.isShowing());
        // No search succeeded, so no map was ever made and the static field is still null.
        assertNull(LicenseeGPSMappingActivity.mGoogleMap);
    }

    @Test
    public void listsAnsweringAfterTheUserLeftTheMapAreDropped() throws Exception {
        Intent intent = gpsIntent();
        // Shared by every screen's requests, so it tells when their answers have come.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        for (int row : new int[]{R.id.lin_range_wise_estab_location, R.id.lin_station_wise_estab_location,
                R.id.lin_specific_estab_location}) {
            ActivityController<LicenseeGPSMappingActivity> screen =
                    Robolectric.buildActivity(LicenseeGPSMappingActivity.class, intent).setup();
            if (row == R.id.lin_range_wise_estab_location) {
                // here the district list fails: a server no one listens on
                int port;
                // Binding port 0 gets a free port; the socket closes at the end of the try, so a
                // connection to that port is refused.
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                // Replaces the activity's static service with a copy of ApiClient's client aimed
                // at that port.
                LicenseeGPSMappingActivity.locationTrackService = ApiClient.getClient().newBuilder()
                        .baseUrl("http://127.0.0.1:" + port + "/").build().create(LocationTrackService.class);
            }
            // the map opens and asks for its districts; the user leaves it before the answer comes
            screen.get().findViewById(row).performClick();
            // Adds the fragment at once instead of on a later looper pass.
            screen.get().getSupportFragmentManager().executePendingTransactions();
            // Destroys the screen before any answer is handled.
            screen.pause().stop().destroy();
            // Waits until the request has answered or failed, then idle runs its callback against
            // the destroyed screen; the round passes if nothing is thrown.
            assertTrue(Screens.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String snackbarText(View view) {
        // A depth-first search of the view tree: returns the first snackbar text view's text, or
        // null when the tree has none.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = snackbarText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
