/*
 * Drives the MIS screens under Robolectric against a backend started before each test. A user is
 * signed in, the dashboard's MIS row is clicked, and the captured intent is replayed to build
 * MISActivity. Helpers report which menu rows are visible, click a row and wait for its screen,
 * and pull the newest snackbar or dialog text out of the window. Tests compare row sets per user
 * id, bar and pie revenue data for fixed date ranges, date checks, retry after a refused
 * connection, and back, menu, connectivity and session handling. MISActivity's static fields are
 * shared state that tests read or swap directly.
 */
package com.QuareTo.LTSWB.MIS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.AccessPermission.AccessPermissionActivity;
import com.QuareTo.LTSWB.Chart.XYMarkerView;
import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.MIS.ViewPage.ChartFragment;
import com.QuareTo.LTSWB.MIS.ViewPage.ChartTwoFragment;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.QuareTo.LTSWB.Services.LocationTrackService;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterMISList;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import backend.Backend;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The MIS menu from the dashboard, the revenue charts and the report screens no row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MisReportsTest {
    /**
     * Order matters: rows() appends titles in this sequence and skips hidden rows, so each
     * expected string lists visible titles in this order. For example, a user without the CCIS row
     * simply has no "CCIS|" in the string.
     */
    private static final int[] ROWS = {R.id.lin_licensee_details_location, R.id.lin_licensee_renewal_data_monthly,
            R.id.lin_licensee_renewal_district_wise, R.id.lin_defaulter_licensee_list, R.id.lin_licensee_wise_mgq,
            R.id.lin_daily_preventive_raids, R.id.lin_ccis, R.id.lin_every_day_revenue_collection};

    /**
     * Runs before every test because openMis and the revenue screens make network calls that need
     * an answer.
     */
    @Before
    public void startBackend() {
        Backend.start();
    }

    /** Signs the user in, opens the dashboard and its MIS entry, and follows the started intent. */
    static MISActivity openMis(String userId) {
        Screens.signIn(userId);
        ActivityController<DashboardActivity> shown = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = shown.get();
        // Clicking the row only records the start request in the shadow, so the test reads the
        // intent itself instead of letting Robolectric launch it.
        dashboard.findViewById(R.id.lin_mis_report).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MISActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // the dashboard leaves the front, and its network banner with it
        shown.pause();
        // Building from the captured intent hands MISActivity whatever the dashboard put on it, as
        // a real launch would.
        MISActivity mis = Robolectric.buildActivity(MISActivity.class, next).setup().get();
        // The revenue row is the last entry in ROWS; once it exists, callers can click any row at
        // once.
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.lin_every_day_revenue_collection) != null));
        return mis;
    }

    /**
     * Builds a "title|title|" string from the visible rows, trimmed of padding, and returns ""
     * when none show. Every id in ROWS must exist in the current layout, because isShown is called
     * on each lookup result.
     */
    static String rows(Activity mis) {
        StringBuilder shown = new StringBuilder();
        for (int id : ROWS) {
            View row = mis.findViewById(id);
            if (row.isShown()) {
                shown.append(Screens.text(row).trim()).append('|');
            }
        }
        return shown.toString();
    }

    /** Clicks a menu row and waits for the screen it opens. */
    static void open(Activity mis, int row, int viewOfScreen) {
        // Waits for the row first because it may sit in a fragment still attaching after a swap,
        // then waits for a view that only the target screen has.
        assertTrue(Screens.waitFor(() -> mis.findViewById(row) != null));
        mis.findViewById(row).performClick();
        assertTrue(Screens.waitFor(() -> mis.findViewById(viewOfScreen) != null));
    }

    /** The text of the newest snackbar shown in the activity, "" if none. */
    static String snackbar(Activity activity) {
        // Searching from the decor view and keeping the last match picks the snackbar added most
        // recently when several are stacked.
        View text = last(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    static void clickSnackbarRetry(Activity activity) {
        // Precondition: a snackbar with an action must be on screen, or the lookup result is null
        // when clicked.
        last(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_action).performClick();
    }

    /** The last view with the id in the tree, in drawing order. */
    private static View last(View view, int id) {
        // The search is depth-first in child order. A match found later in any child replaces an
        // earlier one. For example, with two snackbar texts under the decor view, the one attached
        // second is returned.
        View found = view.getId() == id ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inChild = last(((ViewGroup) view).getChildAt(i), id);
            found = inChild == null ? found : inChild;
        }
        return found;
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog or it has been dismissed. Otherwise it returns all
        // text in the dialog window, button labels included, which is why expected messages end
        // with "OK".
        return dialog == null || !dialog.isShowing() ? "" : Screens.text(dialog.getWindow().getDecorView());
    }

    /** A service whose every call fails to connect (a port that no one listens on). */
    static LocationTrackService unreachable() throws Exception {
        int port;
        // Binding port 0 makes the system pick a free port. Closing the socket at the end of the
        // block leaves nothing listening there, so every connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The result has the same interface as the working service, so it can be assigned to
        // MISActivity.MisTrackService for the next calls.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(LocationTrackService.class);
    }

    // ------------------------------------------------------------------------------------------

    @Test
    public void licenseeOpensMisMenuFromDashboard() {
        MISActivity mis = openMis("12/3456/7890");
        // LcId is filled in after setup, so the test polls for it. The district code is then the
        // leading "12" of the id.
        assertTrue(Screens.waitFor(() -> "12/3456/7890".equals(MISActivity.LcId)));
        assertEquals("12", MISActivity.LcOffDstCode);
        assertEquals("Licensee Details with Location|Licensee Renewal Payment Status (Monthly)|Defaulter Licensee List|"
                + "Licensee Wise MGQ|Daily Preventive Raids|Every Day Revenue Collection|", rows(mis));

        // Neither row opens a screen: each only shows a toast, and the two texts differ by a
        // trailing period.
        mis.findViewById(R.id.lin_defaulter_licensee_list).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        mis.findViewById(R.id.lin_licensee_wise_mgq).performClick();
        assertEquals("Coming Soon.", ShadowToast.getTextOfLatestToast());

        // Back from the menu starts the dashboard rather than finishing to it.
        mis.findViewById(R.id.img_btn_back_from_mis_report).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(mis).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyDayRevenueDrawsBarsOfTheChosenDays() throws Exception {
        MISActivity mis = openMis("SUP/11");
        open(mis, R.id.lin_every_day_revenue_collection, R.id.chart1);
        BarChart chart = mis.findViewById(R.id.chart1);
        Spinner services = mis.findViewById(R.id.spinner_service_name);
        // the first service is chosen by itself and charted for the default range
        assertTrue(Screens.waitFor(() -> chart.getData() != null || snackbar(mis).equals("No chart data available.")));
        assertEquals("Licence Fee", services.getSelectedItem());

        ((EditText) mis.findViewById(R.id.et_fromDate)).setText("01/12/2026");
        ((EditText) mis.findViewById(R.id.et_ToDate)).setText("05/12/2026");
        // Refiltering 01/12/2026 to 05/12/2026 gives three bars, the first at 36000.
        mis.findViewById(R.id.btnFilterBar).performClick();
        assertTrue(Screens.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3
                && chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 36000f));
        // The x axis formats index 0 as "02 Dec", so the first bar belongs to the second day of
        // the range.
        assertEquals("02 Dec", chart.getXAxis().getValueFormatter().getFormattedValue(0f));
        // The left axis adds the rupee sign and digit grouping: 36000 becomes "₹ 36,000".
        assertEquals("₹ 36,000", chart.getAxisLeft().getValueFormatter().getFormattedValue(36000f));
        assertTrue(chart.getMarker() instanceof XYMarkerView);
        // Drawing the whole window needs real rendering, which is why this test runs in NATIVE
        // graphics mode.
        Screens.draw(mis.getWindow().getDecorView(), "mis-every-day-revenue");
    }

    @Test
    public void pieShowsEachServiceAndBackReturns() {
        MISActivity mis = openMis("SUP/11");
        // The pie is reached in two steps: first the revenue screen, then its pie link.
        open(mis, R.id.lin_every_day_revenue_collection, R.id.tvPieChart);
        open(mis, R.id.tvPieChart, R.id.pie_chart_daily_revenue_report);
        PieChart pie = mis.findViewById(R.id.pie_chart_daily_revenue_report);
        assertTrue(Screens.waitFor(() -> pie.getData() != null || snackbar(mis).equals("No chart data available.")));

        ((EditText) mis.findViewById(R.id.et_fromDate)).setText("01/12/2026");
        ((EditText) mis.findViewById(R.id.et_ToDate)).setText("05/12/2026");
        // The pie screen has its own filter button id, separate from the bar screen's
        // btnFilterBar.
        mis.findViewById(R.id.btnFilter).performClick();
        // For 01/12 to 05/12 the pie has five slices, the first for Licence Fee at 95500.
        assertTrue(Screens.waitFor(() -> pie.getData() != null && pie.getData().getEntryCount() == 5
                && pie.getData().getDataSet().getEntryForIndex(0).getValue() == 95500f));
        PieEntry first = pie.getData().getDataSet().getEntryForIndex(0), second = pie.getData().getDataSet().getEntryForIndex(1);
        // Values are cast to long so that 95500.0 prints as "95500".
        assertEquals("Licence Fee 95500|Excise Duty 270000", first.getLabel() + " " + (long) first.getValue() + "|"
                + second.getLabel() + " " + (long) second.getValue());

        // Back from the pie returns to the bar chart screen, not to the menu.
        mis.findViewById(R.id.img_btn_back_from_daily_revenue).performClick();
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.chart1) != null));
    }

    @Test
    public void unopenedScreensWorkInTheMisContainer() {
        MISActivity mis = openMis("COM/WB");
        // No menu row opens this screen, so the test places it in the MIS container directly
        // through the activity's static fragment manager.
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new DefaulterLicenseeFragment()).commit();
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.btn_filter_defaulter_lic) != null));
        mis.findViewById(R.id.btn_filter_defaulter_lic).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        Spinner dist = popup.findViewById(R.id.filter_exc_dist_defaulter_licensee_spinner);
        Spinner range = popup.findViewById(R.id.filter_range_defaulter_licensee_spinner);
        Spinner station = popup.findViewById(R.id.filter_station_defaulter_licensee_spinner);
        // The popup loads its district list asynchronously, and the test waits for four items.
        assertTrue(Screens.waitFor(() -> dist.getCount() == 4));
        popup.findViewById(R.id.btn_popup_filter_defaulter_licensee).performClick();
        // Filtering before every spinner has a choice shows this toast and keeps the popup open.
        assertEquals("select all filed", ShadowToast.getTextOfLatestToast());
        // Each choice reveals and fills the next spinner: district index 3 gives a range list of
        // two, and range index 1 gives a station list of two.
        dist.setSelection(3);
        assertTrue(Screens.waitFor(() -> range.isShown() && range.getCount() == 2));
        range.setSelection(1);
        assertTrue(Screens.waitFor(() -> station.isShown() && station.getCount() == 2));
        station.setSelection(1);
        popup.findViewById(R.id.btn_popup_filter_defaulter_licensee).performClick();
        // With all three chosen, filtering toasts "130102" for this district, range and station.
        assertEquals("Howrah|Howrah Sadar Range|Bally Circle|130102", dist.getSelectedItem() + "|" + range.getSelectedItem()
                + "|" + station.getSelectedItem() + "|" + ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.btn_popup_cancel_defaulter_licensee).performClick();
        assertTrue(false == popup.isShowing());
        // left while the districts are asked for: their answer comes to a screen that is gone
        mis.findViewById(R.id.btn_filter_defaulter_lic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_popup_cancel_defaulter_licensee).performClick();
        mis.findViewById(R.id.img_btn_back_from__defaulter_lic).performClick();
        // The back click queues a transaction. Running it now restores the menu before the revenue
        // row is clicked.
        MISActivity.fragmentManager.executePendingTransactions();
        open(mis, R.id.lin_every_day_revenue_collection, R.id.spinner_service_name);
        // The revenue screen's service spinner loads five services.
        assertTrue(Screens.waitFor(() -> ((Spinner) mis.findViewById(R.id.spinner_service_name)).getCount() == 5));

        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ChartFragment()).commit();
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.chart1) != null));
        // ChartFragment holds both charts. With its own default data, the bar chart has 12 entries
        // and the pie chart has 6.
        assertEquals(12, ((BarChart) mis.findViewById(R.id.chart1)).getData().getEntryCount());
        assertEquals(6, ((PieChart) mis.findViewById(R.id.pie_chart_daily_revenue_report)).getData().getEntryCount());
        MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new ChartTwoFragment()).commit();
        // ChartTwoFragment has no chart1, so the lookup turning null confirms the swap.
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.chart1) == null));

        // The adapter is checked on a detached RecyclerView. Measuring and laying it out at
        // exactly 720 by 1280 forces both items to be bound.
        RecyclerView list = new RecyclerView(mis);
        list.setLayoutManager(new LinearLayoutManager(mis));
        list.setAdapter(new RecyclerViewAdapterMISList(new ArrayList<>(Arrays.asList("Daily Report", "Renewal")), mis));
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, exactly), View.MeasureSpec.makeMeasureSpec(1280, exactly));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getChildCount());
        assertEquals("Renewal", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title_mis_report)).getText().toString());
    }

    // ------------------------------------------------------------------------------------------

    @Test
    public void eachUserTypeSeesItsRows() {
        // Expected row strings are built from shared pieces in ROWS order, and each user entry is
        // {id, rows, optional "RangeCode|CircleCode"}.
        String d = "Licensee Details with Location|", m = "Licensee Renewal Payment Status (Monthly)|";
        String common = "Defaulter Licensee List|Licensee Wise MGQ|Daily Preventive Raids|", e = "Every Day Revenue Collection|";
        // For example, "DEC/11/01" expects RangeCode "01" and a null CircleCode, which prints as
        // "null", while "CIO/12/01/01" expects "01|01".
        String[][] users = {{"COM/WB", d + m + "Licensee Renewal Status (District Wise)|" + common + "CCIS|" + e},
                {"SUP/11", d + m + common + "CCIS|" + e}, {"DEC/11/01", d + m + common + "CCIS|" + e, "01|null"},
                {"CIO/12/01/01", d + common + "CCIS|" + e, "01|01"}, {"13/0005/0001/EO", common + e}};
        for (String[] user : users) {
            MISActivity mis = openMis(user[0]);
            // The user id is the assertion message, so a failure names the user whose rows differ.
            assertEquals(user[0], user[1], rows(mis));
            if (user.length > 2) {
                assertEquals(user[2], MISActivity.RangeCode + "|" + MISActivity.CircleCode);
            }
        }
    }

    @Test
    public void turnedMisKeepsTheUsersRowsAndCodes() {
        Screens.signIn("DEC/11/01");
        // MISActivity is built without the dashboard's intent, relying only on the stored session.
        ActivityController<MISActivity> turned = Robolectric.buildActivity(MISActivity.class).setup();
        String rows = rows(turned.get());
        // Recreating the activity rebuilds it as after a configuration change. Its rows and the
        // static RangeCode must come out the same.
        turned.recreate();
        assertEquals(rows, rows(turned.get()));
        assertEquals("01", MISActivity.RangeCode);
    }

    @Test
    public void revenueDatesAreChecked() {
        MISActivity mis = openMis("SUP/11");
        open(mis, R.id.lin_every_day_revenue_collection, R.id.chart1);
        EditText from = mis.findViewById(R.id.et_fromDate);
        EditText to = mis.findViewById(R.id.et_ToDate);
        // default range: the same day a month before today, to today
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        assertEquals(day.format(monthAgo.getTime()) + " " + day.format(Calendar.getInstance().getTime()), from.getText() + " " + to.getText());

        // Equal dates are rejected too, so From must be strictly earlier than To.
        from.setText("05/12/2026");
        to.setText("05/12/2026");
        mis.findViewById(R.id.btnFilterBar).performClick();
        assertEquals("From Date can not be greater than To date\nOK\n", dialogText());
        // Each dialog is dismissed so that the next dialogText call reads only the new one.
        ShadowDialog.getLatestDialog().dismiss();
        // From 01/10/2026 to 05/12/2026 spans more than 30 days, which triggers the range dialog.
        from.setText("01/10/2026");
        mis.findViewById(R.id.btnFilterBar).performClick();
        assertEquals("Date range can not be greater than 30 days\nOK\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        open(mis, R.id.tvPieChart, R.id.btnFilter);
        EditText pieFrom = mis.findViewById(R.id.et_fromDate);
        // The pie screen's From field uses the same id and the same default, a month before today.
        assertEquals(day.format(monthAgo.getTime()), pieFrom.getText().toString());
        pieFrom.setText("");
        mis.findViewById(R.id.btnFilter).performClick();
        // An empty From field on the pie screen is reported with a toast, not a dialog.
        assertEquals("Invalid Date Range", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retryReopensTheRevenueScreens() throws Exception {
        MISActivity mis = openMis("SUP/11");
        // The working service is kept so it can be put back before each retry.
        LocationTrackService working = MISActivity.MisTrackService;
        // Swapped in before the screen opens, so its first call, for the service names, fails and
        // the snackbar message starts with "Failure: serviceName".
        MISActivity.MisTrackService = unreachable();
        open(mis, R.id.lin_every_day_revenue_collection, R.id.chart1);
        assertTrue(Screens.waitFor(() -> snackbar(mis).startsWith("Failure: serviceName")));
        MISActivity.MisTrackService = working;
        clickSnackbarRetry(mis);
        Spinner services = mis.findViewById(R.id.spinner_service_name);
        // Retry rebuilds the screen, so the spinner found before the retry is a different instance
        // from the one that finally loads five services.
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.spinner_service_name) != services
                && ((Spinner) mis.findViewById(R.id.spinner_service_name)).getCount() == 5));

        MISActivity.MisTrackService = unreachable();
        open(mis, R.id.tvPieChart, R.id.pie_chart_daily_revenue_report);
        assertTrue(Screens.waitFor(() -> snackbar(mis).startsWith("Failure: ")));
        View failedPie = mis.findViewById(R.id.pie_chart_daily_revenue_report);
        MISActivity.MisTrackService = working;
        clickSnackbarRetry(mis);
        // As with the spinner, a retried pie screen yields a new chart view, which must end up
        // with data.
        assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.pie_chart_daily_revenue_report) != failedPie
                && ((PieChart) mis.findViewById(R.id.pie_chart_daily_revenue_report)).getData() != null));
    }

    @Test
    public void activityBackMenuBannerAndSession() {
        MISActivity mis = openMis("SUP/11");
        // Back on the menu only toasts and leaves the activity running.
        mis.onBackPressed();
        assertEquals("There is no back action", ShadowToast.getTextOfLatestToast());
        assertTrue(false == mis.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) mis.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting the connectivity change makes the activity
        // show its offline snackbar.
        shadowOf(cm).setActiveNetworkInfo(null);
        mis.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Screens.waitFor(() -> snackbar(mis).equals("Could not connect to internet")));

        shadowOf(mis).clickMenuItem(R.id.dashboard_menu1);
        assertEquals(DashboardActivity.class.getName(), shadowOf(mis).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mis.isFinishing());

        // A fresh activity is built because the first one has finished. The session is still
        // stored, so it opens normally.
        MISActivity second = Robolectric.buildActivity(MISActivity.class).setup().get();
        shadowOf(second).clickMenuItem(R.id.logout_menu1);
        assertEquals(AccessPermissionActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Logging out opens the permission screen and clears UserId in the
        // "SessionUserRoleBasedData" preferences, which is why the next activity finds no session.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("SessionUserRoleBasedData", Context.MODE_PRIVATE)
                .getString("UserId", ""));

        // no session: the permission screen opens instead
        MISActivity third = Robolectric.buildActivity(MISActivity.class).setup().get();
        assertEquals(AccessPermissionActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertTrue(third.isFinishing());
    }
}
