/*
 * Shows daily revenue amounts as a bar chart for a chosen date range and service inside the MIS
 * screen's container. onCreateView binds the views, fills both date fields with a one-month
 * default range, and starts an asynchronous fetch of service names that fills the spinner. A
 * spinner selection or a tap on the filter button checks the range with DayDiff and then calls
 * revColBarChart, which fetches the rows and rebuilds the chart. The service list, the selected
 * service code and the chart's entries and labels are fields shared between these steps, so
 * spinner positions must stay aligned with serviceNameClassList. Network answers and errors are
 * reported through Snackbar helpers whose Retry action loads a fresh instance of this fragment,
 * and the other taps swap the container to neighbouring fragments.
 */
package com.QuareTo.LTSWB.MIS;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Chart.MonthData;
import com.QuareTo.LTSWB.Chart.MyValueFormatter;
import com.QuareTo.LTSWB.Chart.XYMarkerView;
import com.QuareTo.LTSWB.Models.RevnueCollectonBarCartClass;
import com.QuareTo.LTSWB.Models.ServiceNameClass;
import com.QuareTo.LTSWB.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the click listener for the two date fields, the filter button, the chart link
 * and the back button, and the spinner's selection listener, so all user input arrives through
 * onClick and onItemSelected.
 */
public class EveryDayRevenueCollectionFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "EveryDayRevenueCollecti";
    private ImageButton img_btn_back_from_daily_revenue;
    /**
     * Bar entries and their x-axis labels are rebuilt together on every draw; entry i is labelled
     * with labelList.get(i), so both lists must keep the same order and length.
     */
    private ArrayList<BarEntry> barEntryArrayList;
    private ArrayList<String> labelList;
    private BarChart chart1;
    /**
     * Fixed sample data read only by barChart, which clears it before refilling so repeated calls
     * do not add the months twice.
     */
    private ArrayList<MonthData> monthDataArrayList = new ArrayList<>();
    private Button btnFilterBar;
    private TextView et_fromDate, et_ToDate;
    private Spinner spinner_service_name;
    private TextView tvPieChart;
    private ProgressBar progressBar_cyclic_every_day_coll;
    /**
     * Set from the service-name response; spinner position n stands for element n of this list,
     * which onItemSelected relies on to look up the service code.
     */
    private List<ServiceNameClass> serviceNameClassList;
    private List<RevnueCollectonBarCartClass> revnueCollectonBarCartClassList;
    private String[] array_string_service_name;
    /**
     * Service code sent with each chart request; it stays null until the spinner reports a
     * selection.
     */
    private String selected_service_name = null;
    /**
     * Default range text in dd/MM/yyyy, filled by defaultDateSet before onCreateView copies it
     * into the date fields.
     */
    private String fDateDefault = "", tDateDefault = "";

    public EveryDayRevenueCollectionFragment() {
        // Required empty public constructor
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.et_fromDate:
                FromDatePick(view);
                break;
            case R.id.et_ToDate:
                ToDatePick(view);
                break;
            case R.id.tvPieChart:
                // Swaps the shared MIS container to the other revenue chart screen; no back-stack
                // entry is added, so this fragment is simply replaced.
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new RevenueCollectionBarChartFragment()).commit();
                break;
            case R.id.img_btn_back_from_daily_revenue:
                // Going back works by replacing the container with the MIS menu fragment rather
                // than by popping a back stack.
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new MISFragment()).commit();
                break;
            case R.id.btnFilterBar:
                try {
                    // Both fields hold dd/MM/yyyy text from the pickers or the defaults; text that
                    // does not parse throws and lands in the catch below, so nothing is fetched.
                    int dayDiff = DayDiff(et_fromDate.getText().toString().trim(), et_ToDate.getText().toString().trim());
                    // The range must be at least one day: equal dates give 0 and an earlier To
                    // date gives a negative count, and both are rejected. Example: 01/03/2024 to
                    // 01/04/2024 gives 31 and is fetched, while 01/03/2024 to 02/04/2024 gives 32
                    // and shows the range alert.
                    if (dayDiff > 0) {
                        if (dayDiff <= 31) {
                            Log.d(TAG, "onClick: " + dayDiff);
                            // Slashes become dashes for the request, so 05/03/2024 is sent as
                            // 05-03-2024; selected_service_name can still be null here if the
                            // spinner has not reported a selection yet.
                            revColBarChart(et_fromDate.getText().toString().trim().replaceAll("/", "-"), et_ToDate.getText().toString().trim().replaceAll("/", "-"), selected_service_name);

                        } else {
                            alertDialogMessage("", "Date range can not be greater than 30 days");
                        }
                    } else {
                        alertDialogMessage("", "From Date can not be greater than To date");

                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the user sees no message and the chart keeps
                    // its previous data.
                    Log.d(TAG, "onClick: " + e.getMessage());
                }
                break;
        }
    }

    /**
     * Opens a date dialog that starts at today and writes the picked date into the tapped view as
     * zero-padded dd/MM/yyyy, the format DayDiff parses.
     */
    private void ToDatePick(View v) {

        try {

            final Calendar c = Calendar.getInstance();

            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            Calendar myCalendar1 = Calendar.getInstance();

                            Calendar today = Calendar.getInstance();

                            myCalendar1.set(year, monthOfYear, dayOfMonth);

                            // This year difference only feeds the log line below; it does not
                            // limit which date can be picked.
                            int diff = today.get(Calendar.YEAR) - myCalendar1.get(Calendar.YEAR);

                            if (today.get(Calendar.DAY_OF_YEAR) < myCalendar1.get(Calendar.DAY_OF_YEAR)) {
                                diff--;
                            }

                            Log.d(TAG, "onDateSet:date range " + diff);

                            String dateOfMonth1;

                            // Day and month are padded to two digits so the text matches
                            // dd/MM/yyyy; for example 5 March 2024 becomes 05/03/2024, with the
                            // month turned from 0-based 2 into 03.
                            if (dayOfMonth < 10) {
                                dateOfMonth1 = "0" + dayOfMonth;
                            } else {
                                dateOfMonth1 = "" + dayOfMonth;
                            }
                            // Month is 0 based so add 1

                            String monthOfYear1;
                            if (monthOfYear + 1 < 10) {
                                monthOfYear1 = "0" + (monthOfYear + 1);
                            } else {
                                monthOfYear1 = "" + (monthOfYear + 1);
                            }

                            String date = dateOfMonth1 + "/" + monthOfYear1 + "/" + year;

                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                            String currentDate = sdf.format(new Date());

                            Log.d(TAG, "onDateSet: date" + date);

                            ((EditText) v).setText(date);
                        }
                    }, mYear, mMonth, mDay);

            // The dialog cannot be dismissed by tapping outside, and the maximum date taken from
            // c, created when the dialog opened, blocks any day after today.
            datePickerDialog.setCancelable(false);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();

        } catch (Exception ex) {

            // Any exception while building or showing the dialog is only logged.
            Log.d(TAG, "ToDatePick: " + ex.getMessage());

        }
    }

    /**
     * Shows a modal message with a single OK button that dismisses it.
     */
    private void alertDialogMessage(String title, String message) {

        androidx.appcompat.app.AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);

        androidx.appcompat.app.AlertDialog alertDialogNew = alertDialog.create();

        alertDialog.setCancelable(false);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setNegativeButton("OK", (dialog, which) -> {
            dialog.dismiss();

        });

        alertDialogNew.setCancelable(false);

        // A fresh dialog is created from the builder after title, message, button and
        // setCancelable(false) are applied, so the one shown cannot be closed by back presses or
        // outside taps.
        alertDialog.create().show();

    }

    /**
     * Draws twelve fixed monthly amounts: each month becomes one bar at x index i with its name as
     * the axis label, then the axes, legend and marker are styled and the bars grow upward over
     * two seconds.
     */
    private void barChart() {
        monthDataArrayList.clear();
        monthDataArrayList.add(new MonthData("January", 200000));
        monthDataArrayList.add(new MonthData("February", 250000));
        monthDataArrayList.add(new MonthData("March", 280000));
        monthDataArrayList.add(new MonthData("April", 290000));
        monthDataArrayList.add(new MonthData("May", 300000));
        monthDataArrayList.add(new MonthData("June", 220000));
        monthDataArrayList.add(new MonthData("July", 210000));
        monthDataArrayList.add(new MonthData("August", 280000));
        monthDataArrayList.add(new MonthData("September", 270000));
        monthDataArrayList.add(new MonthData("October", 230000));
        monthDataArrayList.add(new MonthData("November", 20000));
        monthDataArrayList.add(new MonthData("December", 250000));
        barEntryArrayList = new ArrayList<>();
        labelList = new ArrayList<>();
        // Example: index 0 becomes a January bar of height 200000 and index 11 a December bar of
        // height 250000.
        for (int i = 0; i < monthDataArrayList.size(); i++) {
            String month = monthDataArrayList.get(i).getMonth();
            int salary = monthDataArrayList.get(i).getSalaries();
            barEntryArrayList.add(new BarEntry(i, salary));
            labelList.add(month);
        }


        /*
            In this Bar Chart We are passing 2 Arguments
            1st = ArrayList<BarEntry> of type BarEntry
            2nd = Label for the Bar Chart
        */
        BarDataSet barDataSet = new BarDataSet(barEntryArrayList, "Monthly Salaries");

        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        Description description = new Description();

        description.setText("");


        chart1.setDescription(description);

        BarData barData = new BarData(barDataSet);
        chart1.setData(barData);


        XAxis xAxis = chart1.getXAxis();
        // IndexAxisValueFormatter turns x value i into labelList.get(i), and granularity 1 keeps
        // labels on whole indexes so one label sits under each bar.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labelList));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // One label per bar, rotated 270 degrees so long month names run vertically instead of
        // overlapping.
        xAxis.setLabelCount(labelList.size());
        xAxis.setLabelRotationAngle(270);


        MyValueFormatter custom = new MyValueFormatter("₹ ");


        YAxis leftAxis = chart1.getAxisLeft();
        // Both value axes start at zero so bar heights are comparable, with 15 percent headroom
        // above the tallest bar, and both use the rupee formatter.
        leftAxis.setLabelCount(10, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart1.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);


        Legend legend = chart1.getLegend();
        // modify the legend ...
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(9f);
        legend.setTextSize(10f);
        legend.setXEntrySpace(4f);

        // The marker gets the same index formatter as the x axis, so a tapped bar can be shown
        // with its own label.
        XYMarkerView mv = new XYMarkerView(getActivity(), new IndexAxisValueFormatter(labelList));
        mv.setChartView(chart1); // For bounds control
        chart1.setMarker(mv);

        // animateY starts the two-second grow-in, and invalidate forces a redraw with the new
        // data.
        chart1.animateY(2000);
        chart1.invalidate();

    }

    /**
     * Builds the default range: To is today and From is one month earlier, both as dd/MM/yyyy.
     * Example: on 15/04/2024 this gives 15/03/2024 to 15/04/2024, which DayDiff counts as 31 days.
     */
    private void defaultDateSet() {

        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        int mMonth = c.get(Calendar.MONTH); // current month
        int mYear = c.get(Calendar.YEAR); // current year



        String dateOfMonth1;

        if (mDay < 10) {
            dateOfMonth1 = "0" + mDay;
        } else {
            dateOfMonth1 = "" + mDay;
        }
        // Month is 0 based so add 1

        String monthOfYear1;
        if (mMonth + 1 < 10) {
            monthOfYear1 = "0" + (mMonth + 1);
        } else {
            monthOfYear1 = "" + (mMonth + 1);
        }


        // The "from" date is the same day one month before today (the last day of that month
        // when it is shorter), so January gives December of the year before.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.add(Calendar.MONTH, -1);
        fDateDefault = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(fromCalendar.getTime());

        // The gap to the From date equals the previous month's length, or today's day number when
        // the From day is clamped to a shorter month (31/03/2023 gives 28/02/2023, 31 days), so it
        // stays between 28 and 31 and the first automatic fetch passes the range checks.
        tDateDefault = dateOfMonth1 + "/" + monthOfYear1 + "/" + mYear;
    }


    /**
     * Shows a long blue snackbar at the bottom of the MIS container; when the fragment has no
     * activity it only logs the message, and any exception while showing it is logged too.
     */
    public void SnackBarMessage(String messageReciver) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), messageReciver, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View view1 = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                view1.setLayoutParams(params);
            } else {
                Log.d(TAG, "SnackBarMessage: " + messageReciver);
            }
        } catch (Exception ex) {
            Log.d(TAG, "SnackBarNull: " + ex.getMessage());
        }
    }

    /**
     * Behaves the same as SnackBarMessage and differs only in its log tag.
     */
    public void SnackBarNull(String messageReciver) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), messageReciver, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View view1 = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                view1.setLayoutParams(params);
            } else {
                Log.d(TAG, "SnackBarNull: " + messageReciver);
            }
        } catch (Exception ex) {
            Log.d(TAG, "SnackBarNull: " + ex.getMessage());
        }
    }

    /**
     * Shows an indefinite snackbar with the message followed by the exception text; Retry replaces
     * the container with a new instance of this fragment, which reruns onCreateView, resets the
     * dates to the defaults and fetches the service list again.
     */
    public void exceptionSnackBar(String messageReciver, Exception message) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Exc: " + messageReciver + message.getMessage(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF")).setAction("Retry", view -> {

                    MISActivity.fragmentManager
                            .beginTransaction()
                            .replace(R.id.mis_frame_layout_container, new EveryDayRevenueCollectionFragment())
                            .commit();
                });
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View view1 = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                view1.setLayoutParams(params);
            } else {
                Log.d(TAG, "Exception " + messageReciver + message.getMessage());
            }
        } catch (Exception ex) {
            Log.d(TAG, "onFailureSnackBar: " + ex.getMessage());
        }
    }

    /**
     * Same pattern as exceptionSnackBar, used from Retrofit's onFailure callbacks with a Failure
     * prefix and the throwable's message.
     */
    public void onFailureSnackBar(String messageReciver, Throwable message) {

        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Failure: " + messageReciver + message.getMessage(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF")).setAction("Retry", view -> {

                    MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new EveryDayRevenueCollectionFragment()).commit();

                });
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View view1 = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                view1.setLayoutParams(params);
            } else {
                Log.d(TAG, "onFailure" + messageReciver + message.getMessage());
            }
        } catch (Exception ex) {
            Log.d(TAG, "onFailureSnackBar: " + ex.getMessage());
        }

    }

    /**
     * Shows the server's error body text after the given label with the same Retry action; reading
     * the body with string() consumes it, and any exception while reading or showing it is only
     * logged.
     */
    public void responseSnackBar(String messageReciver, Response<?> message) {

        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Res: " + messageReciver + message.errorBody().string(), Snackbar.LENGTH_INDEFINITE).setTextColor(Color.parseColor("#FFFFFF")).setActionTextColor(Color.parseColor("#FFFFFF")).setAction("Retry", view -> {

                    MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container, new EveryDayRevenueCollectionFragment()).commit();
                });
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View view1 = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view1.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                view1.setLayoutParams(params);
            } else {
                // Without an activity the HTTP status message is logged instead of the error body.
                Log.d(TAG, "Response" + messageReciver + message.message());
            }
        } catch (Exception ex) {
            Log.d(TAG, "responseSnackBar: " + ex.getMessage());
        }
    }

    /**
     * Returns whole days from d1 to d2, rounded to the nearest day, so a daylight-saving change in
     * between does not cut a day off. The result is negative when d2 is earlier. Example:
     * 01/03/2024 to 05/03/2024 gives 4. Locale.ENGLISH makes the digits parse the same on any
     * device locale. A string that does not match dd/MM/yyyy throws ParseException to the caller.
     */
    private int DayDiff(String d1, String d2) throws ParseException {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        Date sDate = sdf.parse(d1);
        Date eDate = sdf.parse(d2);

        // Calculate the difference in milliseconds
        long differenceInMillis = eDate.getTime() - sDate.getTime();

        // Convert milliseconds to days
        long days = Math.round(differenceInMillis / (1000.0 * 60 * 60 * 24));
        return (int) days;

    }

    /**
     * Same dialog as ToDatePick for the From field: it starts at today, blocks future days and
     * writes zero-padded dd/MM/yyyy into the tapped view.
     */
    private void FromDatePick(View v) {


        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar myCalendar1 = Calendar.getInstance();
                        Calendar today = Calendar.getInstance();
                        myCalendar1.set(year, monthOfYear, dayOfMonth);

                        // This day-of-year difference, like the formatted current date below, only
                        // feeds log lines and does not affect the date written to the field.
                        int diff = today.get(Calendar.DAY_OF_YEAR) - myCalendar1.get(Calendar.DAY_OF_YEAR);

                        if (today.get(Calendar.DAY_OF_YEAR) < myCalendar1.get(Calendar.DAY_OF_YEAR)) {
                            diff--;
                        }
                        Log.d(TAG, "onDateSet:date range " + diff);

                        String dateOfMonth1;

                        if (dayOfMonth < 10) {
                            dateOfMonth1 = "0" + dayOfMonth;
                        } else {
                            dateOfMonth1 = "" + dayOfMonth;
                        }
                        // Month is 0 based so add 1
                        String monthOfYear1;
                        if (monthOfYear + 1 < 10) {
                            monthOfYear1 = "0" + (monthOfYear + 1);
                        } else {
                            monthOfYear1 = "" + (monthOfYear + 1);
                        }

                        String date = dateOfMonth1 + "/" + monthOfYear1 + "/" + year;

                        SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.getDefault());

                        String currentDate = sdf.format(new Date());

                        Log.d(TAG, "onDateSet: date" + currentDate);

                        ((EditText) v).setText(date);
                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.setCancelable(false);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();

    }

    /**
     * Must run first in onCreateView, because every later step reads these view fields.
     */
    private void castRevenueId(View view) {
        btnFilterBar = view.findViewById(R.id.btnFilterBar);
        et_fromDate = view.findViewById(R.id.et_fromDate);
        et_ToDate = view.findViewById(R.id.et_ToDate);
        spinner_service_name = view.findViewById(R.id.spinner_service_name);
        tvPieChart = view.findViewById(R.id.tvPieChart);
        img_btn_back_from_daily_revenue = view.findViewById(R.id.img_btn_back_from_daily_revenue);
        chart1 = view.findViewById(R.id.chart1);
        progressBar_cyclic_every_day_coll = view.findViewById(R.id.progressBar_cyclic_every_day_coll);
    }

    /**
     * Starts an asynchronous request for the service list; the progress bar stays visible until
     * onResponse or onFailure hides it. On Android, Retrofit runs these callbacks on the main
     * thread, so they can update views directly.
     */
    private void dropDownServiceName() {
        try {

            progressBar_cyclic_every_day_coll.setVisibility(View.VISIBLE);

            Call<List<ServiceNameClass>> call = MISActivity.MisTrackService.get_rev_col_service_name();

            call.enqueue(new Callback<List<ServiceNameClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<ServiceNameClass>> call, @NotNull Response<List<ServiceNameClass>> response) {

                    // A successful answer with a null body only shows a snackbar. An empty list
                    // clears the spinner adapter, so no selection and no chart fetch follow.
                    progressBar_cyclic_every_day_coll.setVisibility(View.GONE);
                    // Entered for a non-null body or for any unsuccessful status; unsuccessful
                    // answers then go to responseSnackBar below.
                    if (response.body() != null || !response.isSuccessful()) {
                        if (response.isSuccessful() && response.raw().body() != null) {
                            serviceNameClassList = response.body();
                            if (serviceNameClassList.size() > 0) {
                                // Labels are built in list order, so spinner position i matches
                                // serviceNameClassList element i, and each label shows that row's
                                // description.
                                array_string_service_name = new String[serviceNameClassList.size()];
                                for (int i = 0; i < serviceNameClassList.size(); i++) {

                                    array_string_service_name[i] = serviceNameClassList.get(i).getServiceCode();
                                    array_string_service_name[i] = serviceNameClassList.get(i).getServiceDesc();
                                }

                                // Setting an adapter makes the spinner report its first item to
                                // onItemSelected, which is what loads the first chart with the
                                // default dates.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner_service_name.getContext(), android.R.layout.simple_spinner_item, array_string_service_name);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                //Setting the ArrayAdapter data on the Spinner
                                spinner_service_name.setAdapter(adapter);

                            } else {

                                spinner_service_name.setAdapter(null);
                                SnackBarMessage("serviceName");
                            }

                        } else {
                            // Reached for an unsuccessful status or a response without a raw body.
                            responseSnackBar("serviceName", response);

                        }
                    } else {
                        SnackBarMessage("serviceNameNull");


                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ServiceNameClass>> call, @NotNull Throwable t) {
                    progressBar_cyclic_every_day_coll.setVisibility(View.GONE);

                    onFailureSnackBar("serviceName", t);
                    Log.d(TAG, "serviceName" + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while creating or enqueuing the call show the exception snackbar
            // with its Retry action.
            exceptionSnackBar("serviceName", e);
        }
    }

    /**
     * Fetches daily amounts for the range and service and draws one bar per returned row in server
     * order. Each bar's label is that row's date text. The progress bar is shown first and hidden
     * when the answer or failure arrives.
     */
    private void revColBarChart(String fromDate, String ToDate, String serviceName) {
        try {

            progressBar_cyclic_every_day_coll.setVisibility(View.VISIBLE);


            // Callers pass the dates already dash-separated (dd-MM-yyyy) and serviceName as the
            // code from the selected spinner row.
            Call<List<RevnueCollectonBarCartClass>> call = MISActivity.MisTrackService.get_every_day_revenue_collection_bar_cart(fromDate, ToDate, serviceName);

            call.enqueue(new Callback<List<RevnueCollectonBarCartClass>>() {
                @Override
                public void onResponse(@NotNull Call<List<RevnueCollectonBarCartClass>> call, @NotNull Response<List<RevnueCollectonBarCartClass>> response) {

                    progressBar_cyclic_every_day_coll.setVisibility(View.GONE);
                    if (response.body() != null || !response.isSuccessful()) {

                        if (response.isSuccessful() && response.raw().body() != null) {

                            revnueCollectonBarCartClassList = response.body();

                            if (revnueCollectonBarCartClassList.size() > 0) {

                                barEntryArrayList = new ArrayList<>();
                                labelList = new ArrayList<>();

                                // Example: rows (date A, 1200) and (date B, 800) become bars at x
                                // 0 and 1 with heights 1200 and 800 and labels A and B; the long
                                // amount is stored as the float a BarEntry holds.
                                for (int i = 0; i < revnueCollectonBarCartClassList.size(); i++) {
                                    String date = revnueCollectonBarCartClassList.get(i).getgRNDate1();
                                    long amt = revnueCollectonBarCartClassList.get(i).getAmt();
                                    barEntryArrayList.add(new BarEntry(i, amt));
                                    labelList.add(date);
                                }

                                // An empty data-set label leaves the legend entry without text.
                                BarDataSet barDataSet = new BarDataSet(barEntryArrayList, "");
                                barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                                Description description = new Description();

                                description.setText("");


                                chart1.setDescription(description);

                                BarData barData = new BarData(barDataSet);
                                chart1.setData(barData);


                                XAxis xAxis = chart1.getXAxis();
                                xAxis.setValueFormatter(new IndexAxisValueFormatter(labelList));
                                // Unlike barChart, date labels sit above the bars here.
                                xAxis.setPosition(XAxis.XAxisPosition.TOP);
                                xAxis.setDrawGridLines(false);
                                xAxis.setDrawAxisLine(false);
                                xAxis.setGranularity(1f);
                                xAxis.setLabelCount(labelList.size());
                                xAxis.setLabelRotationAngle(270);


                                MyValueFormatter custom = new MyValueFormatter("₹ ");


                                YAxis leftAxis = chart1.getAxisLeft();
                                // Y-axis label counts follow the number of bars; false lets the
                                // library choose round values instead of forcing exactly that many
                                // labels.
                                leftAxis.setLabelCount(labelList.size(), false);
                                leftAxis.setValueFormatter(custom);
                                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                leftAxis.setSpaceTop(15f);
                                leftAxis.setAxisMinimum(0f);

                                YAxis rightAxis = chart1.getAxisRight();
                                rightAxis.setDrawGridLines(false);
                                rightAxis.setLabelCount(labelList.size(), false);
                                rightAxis.setValueFormatter(custom);
                                rightAxis.setSpaceTop(15f);
                                rightAxis.setAxisMinimum(0f);


                                Legend legend = chart1.getLegend();
                                // modify the legend ...
                                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                                // The legend is drawn inside the chart area at the bottom right
                                // rather than in a reserved margin.
                                legend.setDrawInside(true);
                                legend.setForm(Legend.LegendForm.CIRCLE);
                                legend.setFormSize(9f);
                                legend.setTextSize(10f);
                                legend.setXEntrySpace(4f);


                                XYMarkerView mv = new XYMarkerView(chart1.getContext(), new IndexAxisValueFormatter(labelList));
                                mv.setChartView(chart1); // For bounds control
                                chart1.setMarker(mv);

                                chart1.animateY(2000);
                                chart1.invalidate();


                            } else {
                                // When there are no rows, the previous chart is cleared so stale
                                // bars do not stay on screen.
                                chart1.clear();

                                SnackBarMessage("No chart data available.");

                            }
                        } else {
                            // Status and null-body errors here reuse the serviceName label from
                            // the service request.
                            responseSnackBar("serviceName", response);

                        }
                    } else {
                        SnackBarMessage("serviceNameNull");

                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<RevnueCollectonBarCartClass>> call, @NotNull Throwable t) {
                    progressBar_cyclic_every_day_coll.setVisibility(View.GONE);

                    // Network or conversion failures hide the progress bar and offer Retry, which
                    // reloads the whole fragment.
                    onFailureSnackBar("serviceName", t);
                    Log.d(TAG, "serviceName" + t.getMessage());
                }
            });
        } catch (Exception e) {
            exceptionSnackBar("serviceName", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_every_day_revenue_collection, container, false);
        castRevenueId(view);

        // Defaults must be computed before the two setText calls below read them.
        defaultDateSet();

        et_fromDate.setText(fDateDefault);
        et_ToDate.setText(tDateDefault);

        // Only starts the request; its answer arrives on the main thread after onCreateView
        // returns, by which time the spinner listener below is registered, so the first selection
        // reaches onItemSelected.
        dropDownServiceName();

        et_fromDate.setOnClickListener(this);
        et_ToDate.setOnClickListener(this);
        tvPieChart.setOnClickListener(this);
        btnFilterBar.setOnClickListener(this);
        img_btn_back_from_daily_revenue.setOnClickListener(this);
        spinner_service_name.setOnItemSelectedListener(this);

         return view;
    }


    /**
     * Stores the chosen service code and reloads the chart using the dates currently in the
     * fields, with the same range checks as the filter button, so changing the service redraws at
     * once.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        switch (adapterView.getId()) {

            case R.id.spinner_service_name:
                try {


                    // position indexes serviceNameClassList in the order the spinner labels were
                    // built; a null or shorter list throws and reaches the outer catch, which
                    // shows the exception snackbar.
                    selected_service_name = serviceNameClassList.get(position).getServiceCode();

                    try {
                        int dayDiff = DayDiff(et_fromDate.getText().toString().trim(), et_ToDate.getText().toString().trim());
                        if (dayDiff > 0) {
                            if (dayDiff <= 31) {
                                revColBarChart(et_fromDate.getText().toString().trim().replaceAll("/", "-"), et_ToDate.getText().toString().trim().replaceAll("/", "-"), selected_service_name);
                                Log.d(TAG, "onClick: " + dayDiff);

                            } else {
                                alertDialogMessage("", "Date range can not be greater than 30 days");
                            }
                        } else {
                            alertDialogMessage("", "From Date can not be greater than To date");

                        }
                    } catch (Exception e) {
                        // Date parse failures are only logged and no request is made.
                        Log.d(TAG, "onClick: " + e.getMessage());
                    }

                } catch (Exception e) {

                    exceptionSnackBar("serviceName:", e);
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Only shows a short toast; the selected code and the chart are left unchanged.
        Toast.makeText(getContext(), "NothingSelected", Toast.LENGTH_SHORT).show();
    }

}
