/*
 * Drives the MIS enforcement reports from sign-in under Robolectric, using the local Backend. The
 * helper open signs in a user, follows the dashboard's MIS intent into a real MISActivity and taps
 * through its menus. The other helpers work only on that activity: tap, pick, select and show fill
 * the filters, and expectRows and search wait for the RecyclerView to settle at a row count. The
 * tests check menu navigation and back buttons, row counts and row contents per report,
 * case-insensitive search, the date-range checks, and a server error that leaves the list without
 * an adapter.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.DailyccisReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.MIS.MISFragment;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The raid and case menus and their six reports, from the dashboard, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class EnforcementReportsTest {
    /**
     * Set by open. Every helper looks its views up here, so each test must call open first.
     */
    private MISActivity mis;

    @Before
    public void startBackend() {
        Backend.start();
    }

    /** Signs in, taps the dashboard's MIS entry, then the MIS row and (when not 0) the menu row. */
    private void open(String user, int misRow, int menuRow) {
        // The user is signed in before the dashboard is built, so the dashboard and the MIS
        // screens start under that user.
        Screens.signIn(user);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.lin_mis_report).performClick();
        // The MIS activity is built from the intent the dashboard actually started, so it receives
        // the same extras a real tap sends.
        mis = Robolectric.buildActivity(MISActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        tap(misRow);
        if (menuRow != 0) {
            tap(menuRow);
        }
    }

    private void tap(int id) {
        View view = mis.findViewById(id);
        // performClick would work on a hidden view too, so visibility is asserted to make a tap on
        // a row the user cannot see fail.
        assertTrue(view.isShown());
        view.performClick();
        // Idling runs the fragment transactions and posted work that the click scheduled before
        // the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // fragmentManager is a static field of MISActivity, so this reads whatever fragment
        // currently fills the MIS container.
        return MISActivity.fragmentManager.findFragmentById(R.id.mis_frame_layout_container);
    }

    /** Sets a date field through its picker as the user does ("dd/MM/yyyy"). */
    private void pick(int field, String date) {
        tap(field);
        // The tap on a date field must have opened a DatePickerDialog, since the cast takes the
        // latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] d = date.split("/");
        // The date is split as day, month, year, and the month is lowered by one because
        // updateDate counts months from 0; for example, a d[1] of "12" is set as month 11.
        picker.updateDate(Integer.parseInt(d[2]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[0]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field must show back the exact text passed in, so the app writes dates as dd/MM/yyyy
        // with zero-padded parts.
        assertEquals(date, ((EditText) mis.findViewById(field)).getText().toString());
    }

    /**
     * Waits until the last spinner shows its selection (a spinner reports it after a layout pass), picks the
     * dates and taps Show.
     */
    private void show(int lastSpinner, String from, String to) {
        Spinner spinner = mis.findViewById(lastSpinner);
        assertTrue(Screens.waitFor(() -> spinner.getSelectedView() != null));
        // After the spinner has drawn its selection, another idle lets selection listeners finish
        // before the date pickers open.
        shadowOf(Looper.getMainLooper()).idle();
        pick(R.id.et_fromDate, from);
        pick(R.id.et_ToDate, to);
        tap(R.id.btn_show_report);
    }

    private void select(int spinnerId, String entry) {
        Spinner spinner = mis.findViewById(spinnerId);
        // The adapter is filled from a backend answer on another thread, so the test waits for it
        // before it scans entries.
        assertTrue(Screens.waitFor(() -> spinner.getAdapter() != null));
        // The loop has no break, so when an entry is listed twice the last match is selected. When
        // there is no match, nothing is selected and the wait below fails.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // The selection is confirmed by the text of the drawn view, not by the position, so the
        // check also covers the spinner's redraw.
        assertTrue(Screens.waitFor(() -> spinner.getSelectedView() != null
                && entry.equals(((TextView) spinner.getSelectedView()).getText().toString())));
    }

    private RecyclerView list() {
        return mis.findViewById(R.id.recycler_view_report);
    }

    /** Waits for the list to hold n rows (answers and filters come from other threads). */
    private void expectRows(int n) {
        // The result of the wait is ignored. The assertion below reports the real count instead,
        // using -1 when no adapter was ever set.
        Screens.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == n
                && !list().isLayoutRequested() && !list().hasPendingAdapterUpdates());
        assertEquals(n, list().getAdapter() == null ? -1 : list().getAdapter().getItemCount());
    }

    /**
     * Setting the text fires the report's search filter, and rows is the count expected after
     * filtering.
     */
    private void search(String text, int rows) {
        ((EditText) mis.findViewById(R.id.et_search_report)).setText(text);
        expectRows(rows);
    }

    private String dialogMessage() {
        // The latest dialog must be an androidx AlertDialog showing a plain message; a date picker
        // here would fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void menusOpenTheirReportsAndComeBack() {
        // A menu row of 0 stops at the raid menu, so the loop below can open each raid report from
        // it.
        open("COM/WB", R.id.lin_daily_preventive_raids, 0);
        int[] raidRows = {R.id.lin_dist_wise_sport_raid, R.id.lin_excise_station_wise_summary_report,
                R.id.lin_police_station_wise_summary_report, R.id.lin_item_wise_summary_report};
        Class<?>[] raidReports = {DPRDistWiseSummaryReportFragment.class, DPRExciseStationSummaryReportFragment.class,
                DPRPSWiseSummaryReportFragment.class, ItemWiseSummaryFragment.class};
        // Each raid report's back button must return to the raid menu and not to the MIS root.
        for (int i = 0; i < raidRows.length; i++) {
            tap(raidRows[i]);
            assertEquals(raidReports[i], shown().getClass());
            tap(R.id.img_btn_back_from_report);
            assertEquals(DailyPreventiveRaidsReportFragment.class, shown().getClass());
        }
        // Leaves the raid menu and enters the case menu, whose two reports must also come back to
        // it.
        tap(R.id.img_btn_back_from_enforcement_report);
        tap(R.id.lin_ccis);
        tap(R.id.lin_criminal_case_info_sys);
        assertEquals(CriminalCaseInfoFragment.class, shown().getClass());
        tap(R.id.img_btn_back_from_report);
        tap(R.id.lin_exc_offender_list);
        assertEquals(ExciseOffenderFragment.class, shown().getClass());
        tap(R.id.img_btn_back_from_report);
        assertEquals(DailyccisReportFragment.class, shown().getClass());

        // the enforcement menu no row opens, put into the MIS container
        int[] rows = {R.id.lin_dist_wise_sport_raid, R.id.lin_excise_station_wise_summary_report,
                R.id.lin_police_station_wise_summary_report, R.id.lin_item_wise_summary_report,
                R.id.lin_criminal_case_info_sys, R.id.lin_exc_offender_list};
        Class<?>[] reports = {DPRDistWiseSummaryReportFragment.class, DPRExciseStationSummaryReportFragment.class,
                DPRPSWiseSummaryReportFragment.class, ItemWiseSummaryFragment.class, CriminalCaseInfoFragment.class,
                ExciseOffenderFragment.class};
        for (int i = 0; i < rows.length; i++) {
            // No row opens the enforcement menu, so it is put into the container directly. This is
            // redone on each pass because tapping a row replaces it.
            MISActivity.fragmentManager.beginTransaction()
                    .replace(R.id.mis_frame_layout_container, new DailyEnforcementReportFragment(), null).commit();
            shadowOf(Looper.getMainLooper()).idle();
            tap(rows[i]);
            assertEquals(reports[i], shown().getClass());
        }
        MISActivity.fragmentManager.beginTransaction()
                .replace(R.id.mis_frame_layout_container, new DailyEnforcementReportFragment(), null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // The enforcement menu's own back button must lead to MISFragment.
        tap(R.id.img_btn_back_from_enforcement_report);
        assertEquals(MISFragment.class, shown().getClass());
    }

    @Test
    public void spotRaidDatesOpenTheirSpots() throws Exception {
        open("COM/WB", R.id.lin_daily_preventive_raids, R.id.lin_dist_wise_sport_raid);
        // The district is chosen first because show waits on this same spinner's drawn selection.
        select(R.id.sp_exc_dist, "Kolkata");
        show(R.id.sp_exc_dist, "16/11/2026", "16/12/2026");
        // Three dated rows are expected for this district and range, and the check below reads
        // their dates from the row text.
        expectRows(3);
        String rows = Screens.text(list());
        assertTrue(rows, rows.contains("20 Nov 2026") && rows.contains("02 Dec 2026") && rows.contains("05 Dec 2026"));
        Screens.draw(mis.getWindow().getDecorView(), "enforcement-spot-raid-dates");

        // Tapping the first date row opens a dialog whose own list must hold two spots, both as
        // adapter items and as drawn children.
        list().getChildAt(0).performClick();
        AlertDialog spots = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView popup = spots.findViewById(R.id.recycler_view_popup);
        assertTrue(Screens.waitFor(() -> popup.getAdapter() != null && popup.getChildCount() == 2));
        assertEquals(2, popup.getAdapter().getItemCount());
        spots.dismiss();

        // Two of the three rows hold "Dec", so the lowercase query must match without regard to
        // case.
        search("dec", 2);
    }

    @Test
    public void exciseStationSummaryExpandsToItemCounts() throws Exception {
        // This user's report uses the range spinner as its last filter, so show waits on
        // sp_exc_range without any district choice by the test.
        open("DEC/11/01", R.id.lin_daily_preventive_raids, R.id.lin_excise_station_wise_summary_report);
        show(R.id.sp_exc_range, "16/11/2026", "16/12/2026");
        expectRows(2);
        View row = null;
        // The loop has no break, so the last matching child is kept. If no row matches, row stays
        // null and the next line throws.
        for (int i = 0; i < list().getChildCount(); i++) {
            if (Screens.text(list().getChildAt(i)).contains("Shyambazar Circle")) {
                row = list().getChildAt(i);
            }
        }
        // The detail panel starts hidden, and clicking tvHideDetails must show it.
        assertFalse(row.findViewById(R.id.linShowHide).isShown());
        row.findViewById(R.id.tvHideDetails).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.findViewById(R.id.linShowHide).isShown());
        // Item counts are shown as decimals, so the liquor count reads "35.0" and not "35".
        assertEquals("35.0", ((TextView) row.findViewById(R.id.tv_popup_id_liquor)).getText().toString());
        Screens.draw(mis.getWindow().getDecorView(), "enforcement-es-summary");

        search("shyambazar", 1);
    }

    @Test
    public void policeStationSummarySearchesByName() {
        open("COM/WB", R.id.lin_daily_preventive_raids, R.id.lin_police_station_wise_summary_report);
        show(R.id.sp_ps, "16/11/2026", "16/12/2026");
        // Eight police-station rows are expected, and two of them hold "Howrah".
        expectRows(8);
        search("Howrah", 2);
    }

    @Test
    public void itemWiseSummaryListsEachItem() {
        open("COM/WB", R.id.lin_daily_preventive_raids, R.id.lin_item_wise_summary_report);
        show(R.id.sp_exc_range, "16/11/2026", "16/12/2026");
        // One row per item gives 19 rows for this range.
        expectRows(19);
    }

    @Test
    public void criminalCasesSearchByStatusAndSayWhenNone() {
        open("SUP/11", R.id.lin_ccis, R.id.lin_criminal_case_info_sys);
        show(R.id.sp_exc_circle, "01/11/2026", "30/11/2026");
        expectRows(2);
        // Search also matches the case status text, leaving only the single pending case.
        search("Pending", 1);
        assertTrue(Screens.text(list()).contains("Pending"));

        // A second search over a range with no cases must show "No Data Found" and leave no drawn
        // rows.
        pick(R.id.et_fromDate, "01/01/2026");
        pick(R.id.et_ToDate, "20/01/2026");
        tap(R.id.btn_show_report);
        TextView none = mis.findViewById(R.id.tv_not_found_report);
        assertTrue(Screens.waitFor(none::isShown));
        assertEquals("No Data Found", none.getText().toString());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void offendersShowWithTheirPhotos() throws Exception {
        open("COM/WB", R.id.lin_ccis, R.id.lin_exc_offender_list);
        show(R.id.sp_exc_circle, "16/11/2026", "16/12/2026");
        // Each offender row loads its photos from the backend, so the image check below waits
        // until a bitmap is decoded.
        expectRows(5);
        View first = list().getChildAt(0);
        assertEquals("Bapi Das", ((TextView) first.findViewById(R.id.tvOffName)).getText().toString());
        ImageView front = first.findViewById(R.id.imgF);
        // the stand-in's front photos are plain green
        assertTrue(Screens.waitFor(() -> front.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) front.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF43A047));
        Screens.draw(mis.getWindow().getDecorView(), "enforcement-offenders");

        // A lowercase query must find the one offender whose name holds it.
        search("bapi", 1);
    }

    @Test
    public void dateChecksStopTheReport() {
        open("COM/WB", R.id.lin_daily_preventive_raids, R.id.lin_item_wise_summary_report);
        // A from date later than the to date must stop the request with a dialog.
        show(R.id.sp_exc_range, "16/12/2026", "16/11/2026");
        assertEquals("From Date can not be greater than To date", dialogMessage());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Moving the from date one day earlier than the value tried next makes the range longer
        // than 31 days, which must also be refused.
        pick(R.id.et_fromDate, "15/10/2026");
        tap(R.id.btn_show_report);
        assertEquals("Date range can not be greater than 31 days", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Neither refused request may reach the list, so no adapter has been set.
        assertEquals(null, list().getAdapter());

        // 31 days is still allowed
        pick(R.id.et_fromDate, "16/10/2026");
        // With a range of exactly 31 days, the request goes through and the list gets an adapter.
        tap(R.id.btn_show_report);
        assertTrue(Screens.waitFor(() -> list().getAdapter() != null));
    }

    @Test
    public void serverErrorIsToldWithoutRows() {
        // a stored case the stand-in cannot read makes it answer 500
        JsonObject bad = Backend.load("enforcement.json").getAsJsonArray("cases").get(0).getAsJsonObject();
        // A dotted date cannot be parsed on the backend side, which produces the parse error
        // expected in the snackbar below.
        bad.addProperty("date", "28.10.2026");
        open("SUP/11", R.id.lin_ccis, R.id.lin_criminal_case_info_sys);
        show(R.id.sp_exc_circle, "01/11/2026", "30/11/2026");
        assertTrue(Screens.waitFor(() -> mis.findViewById(com.google.android.material.R.id.snackbar_text) != null));
        TextView message = mis.findViewById(com.google.android.material.R.id.snackbar_text);
        // The snackbar joins the app's prefix and the error text from the response, with no
        // separator between them.
        assertEquals("Res: ccis resjava.time.format.DateTimeParseException: Text '28.10.2026' could not be parsed at index 0",
                message.getText().toString());
        // After the error, the list stays without an adapter and the screen stays on the case
        // report.
        assertEquals(null, list().getAdapter());
        assertTrue(shown() instanceof CriminalCaseInfoFragment);
    }
}
