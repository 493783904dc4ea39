/*
 * Checks the three licensee reports that the MIS menu opens, using helpers shared with
 * MisReportsTest. The local helper filter taps a menu row and returns the filter dialog it raises;
 * pick and chosen set and read that dialog's spinners, and search waits for the list to settle at
 * a row count. A licensee user gets every location spinner preset and locked, while the state user
 * chooses freely. Each report must refuse to run when a required choice is missing. When the
 * report loads with an unreachable service, it shows a failure snackbar whose retry rebuilds the
 * report once the service is restored.
 */
package com.QuareTo.LTSWB.MIS;

import static com.QuareTo.LTSWB.MIS.MisReportsTest.clickSnackbarRetry;
import static com.QuareTo.LTSWB.MIS.MisReportsTest.dialogText;
import static com.QuareTo.LTSWB.MIS.MisReportsTest.open;
import static com.QuareTo.LTSWB.MIS.MisReportsTest.openMis;
import static com.QuareTo.LTSWB.MIS.MisReportsTest.snackbar;
import static com.QuareTo.LTSWB.MIS.MisReportsTest.unreachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Screens;
import com.QuareTo.LTSWB.Services.LocationTrackService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The licensee reports the MIS menu opens (details with location, monthly and district-wise renewal). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LicenseeReportsTest {
    @Before
    public void startBackend() {
        Backend.start();
    }

    /** Opens the report of the menu row and gives its filter dialog. */
    private static Dialog filter(MISActivity mis, int row, int list) {
        // open comes from MisReportsTest. The report it opens shows its filter dialog immediately,
        // so the latest dialog is taken as that filter.
        open(mis, row, list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Chooses the item whose text holds the label, once the spinner has it. */
    private static void pick(Dialog dialog, int spinnerId, String label) {
        Spinner spinner = dialog.findViewById(spinnerId);
        // The index is held in a one-element array so the lambda can store the match it finds.
        int[] at = {-1};
        assertTrue(label, Screens.waitFor(() -> {
            // The scan starts at 1 and skips position 0, which the filter tests treat as no
            // choice. The first entry containing the label wins.
            for (int i = 1; i < spinner.getCount(); i++) {
                if (String.valueOf(spinner.getItemAtPosition(i)).contains(label)) {
                    at[0] = i;
                    // Once a match is found, the wait ends only when the spinner is also visible.
                    return spinner.isShown();
                }
            }
            return false;
        }));
        spinner.setSelection(at[0]);
        Screens.waitFor(() -> true);
    }

    /** The chosen item of each spinner, " locked" when the user cannot change it. */
    private static String chosen(Dialog dialog, int... spinnerIds) {
        StringBuilder out = new StringBuilder();
        for (int id : spinnerIds) {
            Spinner spinner = dialog.findViewById(id);
            // Each spinner adds its selected item's text, " locked" when it is disabled, and a '|'
            // separator, so expected strings end in '|'.
            out.append(spinner.getSelectedItem()).append(spinner.isEnabled() ? "" : " locked").append('|');
        }
        return out.toString();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter counts as 0, so waits that begin before a report loads do not
        // throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types into the search box and waits until the list has that many rows. */
    private static void search(MISActivity mis, int box, RecyclerView list, String text, int rows) {
        ((EditText) mis.findViewById(box)).setText(text);
        // Both the adapter count and the drawn children must equal rows, so the drawn views
        // reflect the filtered data.
        assertTrue(text, Screens.waitFor(() -> count(list) == rows && list.getChildCount() == rows));
    }

    // ------------------------------------------------------------------------------------------

    @Test
    public void licenseeSeesOwnDetailsWithLocation() {
        MISActivity mis = openMis("12/3456/7890");
        // LcId is set asynchronously after sign-in, and the test waits for it before the licensee
        // filter can preset this user.
        assertTrue(Screens.waitFor(() -> "12/3456/7890".equals(MISActivity.LcId)));
        Dialog dialog = filter(mis, R.id.lin_licensee_details_location, R.id.recycler_view_licensee_details_location);
        Spinner licensee = dialog.findViewById(R.id.filter_licensee_name_spinner);
        // A position above 0 means the filter has preselected the signed-in licensee.
        assertTrue(Screens.waitFor(() -> licensee.isShown() && licensee.getSelectedItemPosition() > 0));
        // A licensee user gets every location spinner set to their own licence and disabled.
        assertEquals("North 24 Parganas locked|Barasat Range locked|Barasat Circle locked|Foreign Liquor Off Shop locked|"
                        + "Barasat Wine Centre (12/3456/7890) locked|",
                chosen(dialog, R.id.filter_licensee_exc_dist_spinner, R.id.filter_licensee_exc_range_spinner,
                        R.id.filter_licensee_exc_station_spinner, R.id.filter_licensee_category_spinner, R.id.filter_licensee_name_spinner));

        dialog.findViewById(R.id.btn_popup_filter_licensee_details_with_location).performClick();
        RecyclerView list = mis.findViewById(R.id.recycler_view_licensee_details_location);
        assertTrue(Screens.waitFor(() -> count(list) == 1 && list.getChildCount() == 1));
        // A successful filter closes its dialog.
        assertTrue(false == dialog.isShowing());
        String row = Screens.text(list.getChildAt(0));
        assertTrue(row, row.startsWith("1\nBarasat Wine Centre\nLicensee ID\n12/3456/7890\n"));
    }

    @Test
    public void licenseeSeesMonthlyRenewalPaymentsAndChallans() {
        MISActivity mis = openMis("12/3456/7890");
        assertTrue(Screens.waitFor(() -> "12/3456/7890".equals(MISActivity.LcId)));
        Dialog dialog = filter(mis, R.id.lin_licensee_renewal_data_monthly, R.id.recycler_view_licensee_renewal_monthly);
        Spinner licensee = dialog.findViewById(R.id.filter_lr_licensee_spinner);
        assertTrue(Screens.waitFor(() -> licensee.isShown() && licensee.getSelectedItemPosition() > 0));
        // For a licensee, only the year and payment mode can be chosen; the other spinners are
        // locked as checked below.
        pick(dialog, R.id.filter_fin_year_spinner, "2025-26");
        pick(dialog, R.id.filter_payment_mode_spinner, "Monthly");
        assertEquals("2025-26|Monthly|North 24 Parganas locked|Barasat Range locked|Barasat Wine Centre (12/3456/7890) locked|",
                chosen(dialog, R.id.filter_fin_year_spinner, R.id.filter_payment_mode_spinner, R.id.filter_lr_exc_dist_spinner,
                        R.id.filter_lr_exc_range_spinner, R.id.filter_lr_licensee_spinner));

        dialog.findViewById(R.id.btn_popup_filter_licensee_renewal).performClick();
        RecyclerView list = mis.findViewById(R.id.recycler_view_licensee_renewal_monthly);
        // One row per month of the chosen financial year, beginning with April.
        assertTrue(Screens.waitFor(() -> count(list) == 12 && list.getChildCount() > 0));
        View april = list.getChildAt(0);
        assertTrue(Screens.text(april), Screens.text(april).contains("April, 2025"));
        // tvHideRemarks opens the month's panel, and the challans load into linn.
        april.findViewById(R.id.tvHideRemarks).performClick();
        ViewGroup challans = april.findViewById(R.id.linn);
        assertTrue(Screens.waitFor(() -> challans.getChildCount() > 0));
        assertTrue(Screens.text(challans), Screens.text(challans).startsWith("Challan No. : GRN202504000001\n"));

        // Filtering to "Feb" leaves one row, which may be drawn in a reused row view.
        search(mis, R.id.et_search_licensee_renewal_monthly, list, "Feb", 1);
        View february = list.getChildAt(0);
        assertEquals(R.drawable.unpaid, shadowOf(((ImageView) february.findViewById(R.id.img_view_payment_status))
                .getDrawable()).getCreatedFromResId());
        // April's open panel and challans are not February's, and February has none of its own
        assertTrue(false == february.findViewById(R.id.linShowHide).isShown());
        february.findViewById(R.id.tvHideRemarks).performClick();
        // The loader turning GONE marks that February's challan load has finished, and linn must
        // still be empty.
        assertTrue(Screens.waitFor(() -> february.findViewById(R.id.loader).getVisibility() == View.GONE));
        assertEquals("", Screens.text(february.findViewById(R.id.linn)));
        search(mis, R.id.et_search_licensee_renewal_monthly, list, "Jan", 1);
        // The payment icon comes from a drawable resource: unpaid for February and paid for
        // January.
        assertEquals(R.drawable.paid, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.img_view_payment_status))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stateSeesDistrictWiseRenewal() throws Exception {
        MISActivity mis = openMis("COM/WB");
        Dialog dialog = filter(mis, R.id.lin_licensee_renewal_district_wise, R.id.recycler_view_licensee_renewal_dist_wise);
        pick(dialog, R.id.filter_lic_cat_spinner, "Foreign Liquor Off Shop");
        pick(dialog, R.id.filter_budget_year_spinner, "2026-2027");
        // The district report needs a category, a budget year and a time period before it will
        // run.
        pick(dialog, R.id.filter_time_period_spinner, "01-01-2026 to 31-03-2026");
        dialog.findViewById(R.id.btn_popup_filter_renewal_dist_wise).performClick();
        RecyclerView list = mis.findViewById(R.id.recycler_view_licensee_renewal_dist_wise);
        assertTrue(Screens.waitFor(() -> count(list) == 3 && list.getChildCount() == 3));
        // Rows are numbered from 1 and show fees as formatted rupee amounts, with Kolkata first.
        assertTrue(Screens.text(list), Screens.text(list).startsWith("1\nKolkata\nTotal Fees Collected\n₹29,000.00\n"));
        Screens.draw(mis.getWindow().getDecorView(), "mis-renewal-district-wise");

        search(mis, R.id.et_search_licensee_renewal_dist_wise, list, "Howrah", 1);
        assertTrue(Screens.text(list), Screens.text(list).startsWith("1\nHowrah\n"));
    }

    // ------------------------------------------------------------------------------------------

    @Test
    public void filtersAskForTheirChoicesAndSearchIgnoresCase() {
        MISActivity mis = openMis("COM/WB");
        Dialog dialog = filter(mis, R.id.lin_licensee_details_location, R.id.recycler_view_licensee_details_location);
        Spinner district = dialog.findViewById(R.id.filter_licensee_exc_dist_spinner);
        // For the state user, the district spinner is enabled and holds four entries.
        assertTrue(Screens.waitFor(() -> district.getCount() == 4 && district.isEnabled()));
        // Running the report with no district chosen opens a prompt dialog naming the missing
        // choice.
        dialog.findViewById(R.id.btn_popup_filter_licensee_details_with_location).performClick();
        assertEquals("Select Excise District\nOK\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        pick(dialog, R.id.filter_licensee_exc_dist_spinner, "Kolkata");
        // This district and category match no licensee, so the empty notice appears inside the
        // filter dialog, which stays open.
        pick(dialog, R.id.filter_licensee_category_spinner, "Distillery");
        dialog.findViewById(R.id.btn_popup_filter_licensee_details_with_location).performClick();
        assertTrue(Screens.waitFor(() -> dialog.findViewById(R.id.tv_not_found).isShown()));
        assertEquals("No Data Found", Screens.text(dialog.findViewById(R.id.tv_not_found)).trim());

        ((Spinner) dialog.findViewById(R.id.filter_licensee_category_spinner)).setSelection(0);
        Screens.waitFor(() -> true);
        dialog.findViewById(R.id.btn_popup_filter_licensee_details_with_location).performClick();
        RecyclerView list = mis.findViewById(R.id.recycler_view_licensee_details_location);
        assertTrue(Screens.waitFor(() -> count(list) == 4));
        search(mis, R.id.et_search_licensee_details_location, list, "Park", 1);
        assertTrue(Screens.text(list).startsWith("1\nPark Circus Bar\n"));

        // Going back and opening each of the other two reports shows that each one asks for its
        // own first required choice.
        mis.findViewById(R.id.img_btn_back_from_licensee_details_location).performClick();
        Dialog monthly = filter(mis, R.id.lin_licensee_renewal_data_monthly, R.id.recycler_view_licensee_renewal_monthly);
        monthly.findViewById(R.id.btn_popup_filter_licensee_renewal).performClick();
        assertEquals("Select Financial Year\nOK\n", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        monthly.findViewById(R.id.btn_popup_cancel_licensee_renewal).performClick();

        mis.findViewById(R.id.img_btn_back_from_licensee_renewal_monthly).performClick();
        Dialog distWise = filter(mis, R.id.lin_licensee_renewal_district_wise, R.id.recycler_view_licensee_renewal_dist_wise);
        distWise.findViewById(R.id.btn_popup_filter_renewal_dist_wise).performClick();
        assertEquals("Select Licensee Category\nOK\n", dialogText());
    }

    @Test
    public void retryReopensEachReport() throws Exception {
        MISActivity mis = openMis("COM/WB");
        // The working service is kept so that each pass can restore it before retrying.
        LocationTrackService working = MISActivity.MisTrackService;
        // Each entry lists the menu row, the report list, the back button and the first filter
        // spinner of one report.
        int[][] reports = {{R.id.lin_licensee_details_location, R.id.recycler_view_licensee_details_location,
                R.id.img_btn_back_from_licensee_details_location, R.id.filter_licensee_exc_dist_spinner},
                {R.id.lin_licensee_renewal_data_monthly, R.id.recycler_view_licensee_renewal_monthly,
                        R.id.img_btn_back_from_licensee_renewal_monthly, R.id.filter_fin_year_spinner},
                {R.id.lin_licensee_renewal_district_wise, R.id.recycler_view_licensee_renewal_dist_wise,
                        R.id.img_btn_back_from_licensee_renewal_dist_wise, R.id.filter_lic_cat_spinner}};
        for (int[] report : reports) {
            // With an unreachable service, opening the report fails, and the failure is shown in a
            // snackbar that starts with "Failure: ".
            MISActivity.MisTrackService = unreachable();
            Dialog failed = filter(mis, report[0], report[1]);
            assertTrue(Screens.waitFor(() -> snackbar(mis).startsWith("Failure: ")));
            failed.dismiss();
            // The failed list view is kept so the test can tell when the retry has replaced the
            // report with a new view.
            View failedList = mis.findViewById(report[1]);
            // The service is restored before the retry so that the rebuilt report can load its
            // filters.
            MISActivity.MisTrackService = working;
            clickSnackbarRetry(mis);
            assertTrue(Screens.waitFor(() -> mis.findViewById(report[1]) != failedList));
            Spinner first = ShadowDialog.getLatestDialog().findViewById(report[3]);
            // The retried report's first spinner filling with more than one entry shows that the
            // reload reached the service.
            assertTrue(Screens.waitFor(() -> first.getCount() > 1));
            ShadowDialog.getLatestDialog().dismiss();
            // Back must return to the MIS menu, which the revenue row's presence confirms, before
            // the next report is tried.
            mis.findViewById(report[2]).performClick();
            assertTrue(Screens.waitFor(() -> mis.findViewById(R.id.lin_every_day_revenue_collection) != null));
        }
    }
}
