/*
 * Runs LicenseeGPSMappingActivity under Robolectric in two stages. First, each of the three rows
 * is clicked in a newly built activity, and the test checks which map fragment replaces the row
 * list and that the map's filter popup appears at once. Then the activity left from the last pass
 * runs a district and range search through helpers shared with EstablishmentLocationTest, and its
 * options menu is driven directly. The map-type items must change the shown map's type, and the
 * dashboard item must start DashboardActivity and finish the screen.
 */
package com.QuareTo.LTSWB.LicenseeGPSMapping;

import static com.QuareTo.LTSWB.GPSMapping.EstablishmentLocationTest.gpsIntent;
import static com.QuareTo.LTSWB.GPSMapping.EstablishmentLocationTest.mapFragment;
import static com.QuareTo.LTSWB.GPSMapping.EstablishmentLocationTest.mapOf;
import static com.QuareTo.LTSWB.GPSMapping.EstablishmentLocationTest.pick;
import static com.QuareTo.LTSWB.GPSMapping.EstablishmentLocationTest.popup;
import static com.QuareTo.LTSWB.GPSMapping.EstablishmentLocationTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.GPSMapping.RangeWiseEstablishmentLocationFragment;
import com.QuareTo.LTSWB.GPSMapping.SpecificEstablishmentLocationFragment;
import com.QuareTo.LTSWB.GPSMapping.StationWiseEstablishmentLocationFragment;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.annotation.GraphicsMode;

/** The GPS screen the dashboard opens, its three rows and its options menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LicenseeGPSMappingActivityTest {
    @Before
    public void startBackend() {
        backend.Backend.start();
        // The field is static, so it is cleared here before each test rather than left for the new
        // activity to overwrite.
        LicenseeGPSMappingActivity.mGoogleMap = null;
    }

    @Test
    public void rowsOpenTheirMapsMenuSetsTheShownMapsTypeAndReturnsToDashboard() {
        Intent intent = gpsIntent();
        int[] rows = {R.id.lin_range_wise_estab_location, R.id.lin_station_wise_estab_location, R.id.lin_specific_estab_location};
        Class<?>[] maps = {RangeWiseEstablishmentLocationFragment.class, StationWiseEstablishmentLocationFragment.class,
                SpecificEstablishmentLocationFragment.class};
        LicenseeGPSMappingActivity gps = null;
        // The loop runs from index 2 down to 0, so the activity kept in gps after the loop is the
        // range-wise one, which the search and menu steps below rely on.
        for (int i = 2; i >= 0; i--) {
            // A new activity is built on each pass because a row click replaces the container's
            // rows with a map, and the next row could not be clicked afterwards.
            gps = Robolectric.buildActivity(LicenseeGPSMappingActivity.class, intent).setup().get();
            // Before any click, the container must list all three rows in this order.
            assertEquals("Range Wise Establishment Location\nStation Wise Establishment Location\n"
                    + "Specific Establishment Location\n", Screens.text(gps.findViewById(R.id.container)));
            gps.findViewById(rows[i]).performClick();
            // Idling the main looper runs the fragment transaction that the click committed, so
            // the lookup below sees the map fragment and not the row list.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(maps[i], gps.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            // each map opens its filter popup at once
            assertTrue(popup().findViewById(R.id.filter_licensee_exc_dist_spinner).isShown());
        }

        // the range-wise map, searched: the menu's map types go to the map it shows
        Dialog popup = popup();
        pick(popup, R.id.filter_licensee_exc_dist_spinner, "Kolkata");
        pick(popup, R.id.filter_licensee_exc_range_spinner, "Kolkata North Range");
        search(popup);
        // The search answer arrives asynchronously, so the test waits for markers on the
        // fragment's GoogleMap before it trusts that this is the map being shown.
        GoogleMap map = mapOf(mapFragment(gps, R.id.fragment_gps_map_dropper));
        assertTrue(Screens.waitFor(() -> !map.getMarkers().isEmpty()));
        // RoboMenu lets onCreateOptionsMenu inflate its items without an action bar, so each item
        // can be passed to onOptionsItemSelected by id.
        Menu menu = new RoboMenu(gps);
        gps.onCreateOptionsMenu(menu);
        int[] items = {R.id.map_type_satellite, R.id.map_type_terrain, R.id.map_type_hybrid, R.id.map_type_normal};
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL};
        // items and types are parallel arrays. Each selection must change this map's type, and
        // ending on normal shows that a later choice replaces an earlier one.
        for (int i = 0; i < items.length; i++) {
            gps.onOptionsItemSelected(menu.findItem(items[i]));
            assertEquals(types[i], map.getMapType());
        }

        // This item both starts DashboardActivity and finishes this screen, so the back stack does
        // not keep the GPS screen.
        gps.onOptionsItemSelected(menu.findItem(R.id.dashboard_menu1));
        assertEquals(DashboardActivity.class.getName(), shadowOf(gps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gps.isFinishing());
    }
}
