/*
 * Shows a pie chart of revenue per service for a date range the user picks, at most 31 days long.
 * On creation it fills both date fields with a default range ending today and requests the chart
 * at once. The filter button checks the fields with DayDiff and requests again. Requests go
 * through MISActivity.MisTrackService, and a Retrofit callback either fills the chart or shows a
 * snackbar. The snackbar Retry actions and the back button swap fragments in the same container
 * through the static MISActivity.fragmentManager. The date fields hold dd/MM/yyyy, and the service
 * receives dd-MM-yyyy.
 */
package com.QuareTo.LTSWB.MIS;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Models.RevnueCollectonPieCartClass;
import com.QuareTo.LTSWB.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.snackbar.Snackbar;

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
 * Acts as the click listener for its own views; onClick tells them apart by view id, so new
 * clickable views need a case there.
 */
public class RevenueCollectionBarChartFragment extends Fragment implements View.OnClickListener
{
    private ImageButton img_btn_back_from_daily_revenue;
    private PieChart pie_chart_daily_revenue_report;
    private EditText et_fromDate,et_ToDate;
    /**
     * Default range set by defaultDateSet before the first request. Both stay empty strings until
     * then.
     */
    private String fDateDefault = "";
    private String tDateDefault = "";
    private ProgressBar progressBar_cyclic_every_day_coll;
    /**
     * List from the last successful response. Each element becomes one pie slice.
     */
    private List<RevnueCollectonPieCartClass> revnueCollectonPieCartClassList;
    /**
     * Slice entries of the last drawn chart. The field stays null until data has been drawn once,
     * which is why the empty-list path checks it before clearing.
     */
    private ArrayList<PieEntry> yvalues;
    private Button btnFilter;

    /**
     * The same tag is used by both date listeners, so all their logs can be filtered together.
     */
    private static final String TAG = "RevenueCollectionBarCha";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_revenue_collection_bar_chart, container, false);

        // Views must be bound before defaultDateSet's values are written into them and before
        // revColPieChart touches the progress bar.
        castRevenueId(view);

        defaultDateSet();
        et_fromDate.setText(fDateDefault);
        et_ToDate.setText(tDateDefault);

        // The fields hold slashes and the service call gets dashes, so 07/03/<year> becomes
        // 07-03-<year>.
        String fDate = et_fromDate.getText().toString().trim().replaceAll("/", "-");
        String tDate = et_ToDate.getText().toString().trim().replaceAll("/", "-");

        // The first request starts straight away with the default range, before any click listener
        // is attached.
        revColPieChart(fDate,tDate);

        et_fromDate.setOnClickListener(this);
        et_ToDate.setOnClickListener(this);
        img_btn_back_from_daily_revenue.setOnClickListener(this);
        btnFilter.setOnClickListener(this);

        return view;
    }

    /**
     * Opens a date picker that starts at today and can't be dismissed without choosing.
     * ToDateSetListener writes the chosen date into v. Any exception while building the dialog is
     * only logged.
     */
    private void ToDatePick(View v)
    {
        try
        {
            final Calendar c = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new ToDateSetListener(v), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setCancelable(false);
            // The current time as the max date blocks every day after today, so a to date can
            // never be in the future.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        }
        catch (Exception e)
        {
            Log.d(TAG, "ToDatePick: " + e.getMessage());
        }
    }

    /**
     * Shows a modal alert with the given title and message and one OK button, which
     * DismissDialogListener uses to close it. Because setCancelable(false) is set on the builder
     * before the shown dialog is created, back presses and outside touches leave it open.
     */
    private void alertDialogMessage(String title, String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);

        final Dialog alertDialog = builder.create();
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("OK", new DismissDialogListener());
        alertDialog.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    // The from date is the same day one month before today
    private void defaultDateSet()
    {
        // Both defaults use dd/MM/yyyy with a zero-padded day and month, which DayDiff can parse.
        // For example, on 7 March fDateDefault is "07/02/<year>" and tDateDefault "07/03/<year>";
        // on 31 March the from date is the last day of February, and in January it is December.
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        String today_date = "";
        String today_month = "";

        if(date < 10)
        {
            today_date = "0"+date;
        }
        else
        {
            today_date = ""+date;
        }

        // Calendar.MONTH is zero-based, so it needs +1 before padding: March is 2 and is written
        // as 03.
        if(month + 1 < 10)
        {
            today_month = "0"+(month + 1);
        }
        else {
            today_month = ""+(month + 1);
        }

        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.add(Calendar.MONTH, -1);
        // Only the from date goes through SimpleDateFormat. The to date is built by hand with the
        // same zero padding, so both strings have the same dd/MM/yyyy shape.
        fDateDefault = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(fromCalendar.getTime());
        tDateDefault = today_date+"/"+today_month+"/"+year;
    }

    /**
     * Routes clicks by view id. The date fields open their pickers, the filter checks the range
     * and fetches again, and the back button replaces this fragment with
     * EveryDayRevenueCollectionFragment in the MIS container.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.et_fromDate:
                FromDatePick(v);
                break;

            case R.id.et_ToDate:
                ToDatePick(v);
                break;


            case R.id.btnFilter:
                try
                {
                    // A blank field in either box shows a toast, and no request is sent.
                    if(et_fromDate.getText().toString().trim().equals("") | et_ToDate.getText().toString().trim().equals(""))
                    {
                        Toast.makeText(getContext(), "Invalid Date Range", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        String fromDate = et_fromDate.getText().toString().trim();
                        String toDate = et_ToDate.getText().toString().trim();

                        // DayDiff throws ParseException for text it cannot parse. The catch below
                        // only logs it, so the user sees nothing.
                        int dayDiff = DayDiff(fromDate,toDate);
                        String message = "";
                        // Accepted ranges run from 1 to 31 days. From 01/03 to 31/03 gives 30 and
                        // passes. From 01/01 to 02/02 gives 32 and shows the range alert. Equal
                        // dates give 0 and show the order alert.
                        if(dayDiff>0)
                        {
                            if(dayDiff<=31)
                            {
                                Log.d(TAG, "onClick: "+dayDiff);
                                String fDate = et_fromDate.getText().toString().trim().replaceAll("/", "-");
                                String tDate = et_ToDate.getText().toString().trim().replaceAll("/", "-");

                                revColPieChart(fDate,tDate);
                                // This break leaves the whole switch, so a valid range never
                                // reaches alertDialogMessage below.
                                break;
                            }

                            message = "Date range can not be greater than 30 days";
                        }
                        else
                        {
                            message = "From Date can not be greater than To date";
                        }

                        alertDialogMessage("",message);
                    }
                }
                catch (Exception e)
                {
                    Log.d(TAG, "onClick: "+e.getMessage());
                }
                break;
            case R.id.img_btn_back_from_daily_revenue:
                MISActivity.fragmentManager
                        .beginTransaction()
                        .replace(R.id.mis_frame_layout_container, new EveryDayRevenueCollectionFragment(), null)
                        .commit();
        }
    }

    /**
     * Returns whole days from fromDate to toDate, rounded to the nearest day, so a daylight-saving
     * change in between does not cut a day off. SimpleDateFormat is lenient by default, so an
     * out-of-range day or month rolls over instead of failing. Locale.ENGLISH keeps parsing
     * independent of the device locale.
     */
    private int DayDiff(String fromDate, String toDate) throws ParseException
    {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        // parse reads a date from the start of the string and may ignore trailing text. Text with
        // no leading date throws ParseException.
        Date date1 = myFormat.parse(fromDate);
        Date date2 = myFormat.parse(toDate);
        long diff = date2.getTime() - date1.getTime();

        // Dates 30 days apart differ by 2,592,000,000 ms, which gives 30; across the spring change
        // they differ by an hour less, which still gives 30.
        return (int) Math.round(diff / (24.0 * 60 * 60 * 1000));
    }

    /**
     * Works like ToDatePick but writes through FromDateSetListener and has no try/catch, so an
     * exception here goes up out of onClick.
     */
    private void FromDatePick(View v)
    {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),new FromDateSetListener(v),c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Binds the layout's views to fields. Every other method that touches these fields assumes
     * this has already run, as onCreateView ensures.
     */
    private void castRevenueId(View view)
    {
        img_btn_back_from_daily_revenue = view.findViewById(R.id.img_btn_back_from_daily_revenue);
        pie_chart_daily_revenue_report = view.findViewById(R.id.pie_chart_daily_revenue_report);
        et_fromDate = view.findViewById(R.id.et_fromDate);
        et_ToDate = view.findViewById(R.id.et_ToDate);
        progressBar_cyclic_every_day_coll = view.findViewById(R.id.progressBar_cyclic_every_day_coll);
        btnFilter = view.findViewById(R.id.btnFilter);
    }

    private SpannableString generateCenterSpannableText()
    {
        // The last 24 characters are "Total\nRevenue Collection" (5 + 1 + 18), so those two lines
        // take the holo blue color and "Every Day" keeps the default.
        SpannableString s = new SpannableString("Every Day\nTotal\nRevenue Collection");
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 24, s.length(), 0);
        return s;
    }

    /**
     * Shows the message in a long blue snackbar attached to the activity's MIS container. When the
     * fragment is detached, getActivity() is null and the message is only logged. Any exception,
     * including from the layout-params cast, is caught and logged.
     */
    public void SnackBarMessage(String message)
    {
        try
        {
            if(getActivity() !=null)
            {
                Snackbar sb = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), message, Snackbar.LENGTH_LONG);
                sb.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                sb.show();
                View sbView = sb.getView();
                // The cast expects the snackbar view's layout params to be FrameLayout params. Any
                // other type throws into the catch below.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
            }
            else
            {
                Log.d(TAG, "SnackBarMessage: " + message);
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "SnackBarNull: "+e.getMessage());
        }
    }

    /**
     * Same behaviour as SnackBarMessage, with a different log label when no activity is attached.
     */
    public void SnackBarNull(String message)
    {
        try
        {
            if(getActivity() !=null)
            {
                Snackbar sb = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), message, Snackbar.LENGTH_LONG);
                sb.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                sb.show();
                View sbView = sb.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
            }
            else
            {
                Log.d(TAG, "SnackBarNull: " + message);
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "SnackBarNull: "+e.getMessage());
        }
    }

    /**
     * Shows an indefinite snackbar whose text is "Exc: " followed by the service name and the
     * exception message with no separator. A null message prints as "null". Its Retry action
     * reloads this fragment through ExceptionRetryListener.
     */
    public void exceptionSnackBar(String serviceName, Exception ex) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Exc: " + serviceName + ex.getMessage(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new ExceptionRetryListener());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
            } else {
                Log.d(TAG, "Exception " + serviceName + ex.getMessage());
            }
        } catch (Exception e) {
            Log.d(TAG, "onFailureSnackBar: " + e.getMessage());
        }
    }

    /**
     * Like exceptionSnackBar for a Retrofit failure, with the prefix "Failure: " and
     * FailureRetryListener as the Retry action. LENGTH_INDEFINITE keeps it on screen until Retry
     * is pressed or it is dismissed or replaced.
     */
    public void onFailureSnackBar(String serviceName, Throwable t)
    {

        try
        {
            if(getActivity() !=null)
            {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Failure: " + serviceName + t.getMessage(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new FailureRetryListener());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
            }
            else
            {
                Log.d(TAG, "onFailure"  + serviceName + t.getMessage());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "onFailureSnackBar: " + e.getMessage());
        }
    }


    /**
     * Shows the text of the error body with a Retry action. Any exception while building
     * it is only logged.
     */
    public void responseSnackBar(String serviceName, Response<List<RevnueCollectonPieCartClass>> response)
    {

        try
        {
            if(getActivity() !=null)
            {
                // errorBody() is null for a successful response, so calling string() on it throws,
                // and that only reaches the catch and is logged. string() reads the body to its
                // end, so the body can be read only once.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Res: " + serviceName + response.errorBody().string(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new ResponseRetryListener());
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
            }
            else
            {
                // Without an activity only the HTTP status message is logged, and the error body
                // is left unread.
                Log.d(TAG, "Response" + serviceName + response.message());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "responseSnackBar: " + e.getMessage());
        }
    }

    /**
     * Expects dates as dd-MM-yyyy. The progress bar is hidden when the answer or failure arrives,
     * and stays visible on the exception path.
     */
    private void revColPieChart(String fromDate,String toDate)
    {
        try
        {
            // Shown before enqueue. On Android, Retrofit runs the callbacks on the main thread, so
            // they can hide the bar and update views directly.
            progressBar_cyclic_every_day_coll.setVisibility(View.VISIBLE);
            // This literal label goes in front of every snackbar text from this request, for
            // example "Failure: serviceName" followed by the error.
            String serviceName = "serviceName";
            // enqueue returns at once, and the chart changes later in onResponse or onFailure. The
            // arguments must already be in dd-MM-yyyy form.
            MISActivity.MisTrackService.get_every_day_revenue_collection_pie_cart(fromDate,toDate).enqueue(new Callback<List<RevnueCollectonPieCartClass>>()
            {
                @Override
                public void onResponse(@NotNull Call<List<RevnueCollectonPieCartClass>> call, @NotNull Response<List<RevnueCollectonPieCartClass>> response)
                {
                    String message = serviceName;
                    progressBar_cyclic_every_day_coll.setVisibility(View.GONE);
                    // Retrofit leaves body() null for non-2xx responses, which show the error body.
                    // Only a successful answer with a null body shows "serviceNameNull".
                    if(response.body() != null || !response.isSuccessful())
                    {
                        // Reaching this branch with isSuccessful() true means the outer test
                        // passed through a non-null body(), so the list used below is never null.
                        if(response.isSuccessful() && (response.raw().body() != null))
                        {
                            revnueCollectonPieCartClassList = response.body();

                            // An empty list clears the chart and shows a snackbar instead of
                            // drawing an empty pie.
                            if(revnueCollectonPieCartClassList.size()>0)
                            {
                                pie_chart_daily_revenue_report.setUsePercentValues(false);
                                pie_chart_daily_revenue_report.getDescription().setEnabled(false);
                                pie_chart_daily_revenue_report.setExtraOffsets(5, 10, 5, 5);
                                pie_chart_daily_revenue_report.setDragDecelerationFrictionCoef(0.99f);
                                pie_chart_daily_revenue_report.setCenterText(generateCenterSpannableText());
                                pie_chart_daily_revenue_report.setDrawHoleEnabled(true);
                                pie_chart_daily_revenue_report.setHoleColor(Color.WHITE);
                                pie_chart_daily_revenue_report.setTransparentCircleColor(Color.WHITE);
                                pie_chart_daily_revenue_report.setTransparentCircleAlpha(110);
                                pie_chart_daily_revenue_report.setHoleRadius(58f);
                                pie_chart_daily_revenue_report.setTransparentCircleRadius(61f);
                                pie_chart_daily_revenue_report.setDrawCenterText(true);
                                pie_chart_daily_revenue_report.setRotationAngle(0);
                                pie_chart_daily_revenue_report.setRotationEnabled(true);
                                pie_chart_daily_revenue_report.setHighlightPerTapEnabled(true);


                                // A fresh list for each response, so slices from an earlier range
                                // never mix with new ones.
                                yvalues = new ArrayList<>();
                                for (int i = 0; i < revnueCollectonPieCartClassList.size(); i++)
                                {
                                    long amt = revnueCollectonPieCartClassList.get(i).getAmt();
                                    String service = revnueCollectonPieCartClassList.get(i).getServicename();

                                    Log.d(TAG, "onResponse: " + amt);
                                    // Each element gives one slice, in list order, with amt as its
                                    // value and the service name as its label.
                                    yvalues.add(new PieEntry(amt, service));
                                }


                                PieDataSet dataSet = new PieDataSet(yvalues, "RevenueCollection");
                                dataSet.setSliceSpace(3f);
                                dataSet.setSelectionShift(5f);
                                // Colors are assigned to slices in order and repeat once there are
                                // more slices than palette entries.
                                dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                                dataSet.setValueLinePart1OffsetPercentage(80.f);
                                dataSet.setValueLinePart1Length(0.2f);
                                dataSet.setValueLinePart2Length(0.4f);
                                // Values are drawn outside the slices on leader lines shaped by
                                // the three value-line settings above.
                                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                                PieData data = new PieData(dataSet);
                                data.setValueTextSize(10f);
                                data.setValueTextColor(Color.BLACK);
                                pie_chart_daily_revenue_report.setData(data);

                                // The two-second Y animation also redraws the chart with the new
                                // data.
                                pie_chart_daily_revenue_report.animateY(2000, Easing.EaseOutCubic);

                                Legend l = pie_chart_daily_revenue_report.getLegend();
                                l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                                l.setOrientation(Legend.LegendOrientation.VERTICAL);
                                l.setDrawInside(false);
                                // With the legend disabled, the slice labels on the chart are the
                                // only key to the services.
                                l.setEnabled(false);
                            }
                            else
                            {
                                // Removes the previous range's data so an old chart does not stay
                                // on screen under the "no data" message.
                                pie_chart_daily_revenue_report.clear();
                                if (yvalues != null)
                                {
                                    yvalues.clear();
                                }
                                message = "No chart data available.";
                                SnackBarMessage(message);
                            }
                        }
                        else
                        {
                            responseSnackBar(message,response);
                        }
                    }
                    else
                    {
                        message = serviceName + "Null";
                        SnackBarMessage(message);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<RevnueCollectonPieCartClass>> call, @NotNull Throwable t)
                {
                    // onFailure covers network errors and failures while building the request or
                    // reading the response. The Retry on its snackbar recreates the fragment with
                    // the default dates.
                    progressBar_cyclic_every_day_coll.setVisibility(View.GONE);
                    onFailureSnackBar(serviceName,t);
                    Log.d(TAG, serviceName + t.getMessage());
                }
            });
        }
        catch (Exception e)
        {
            // Reached only when getting or enqueuing the call throws synchronously, for example
            // when MisTrackService is null.
            exceptionSnackBar("serviceName",e);
        }
    }

    /**
     * Sets up the chart the same way as the success path in revColPieChart, but fills it with six
     * fixed entries labelled by country and JOYFUL_COLORS instead of response data.
     */
    private void revenueDailyReportPieChart()
    {
        pie_chart_daily_revenue_report.setUsePercentValues(false);
        pie_chart_daily_revenue_report.getDescription().setEnabled(false);
        pie_chart_daily_revenue_report.setExtraOffsets(5, 10, 5, 5);
        pie_chart_daily_revenue_report.setDragDecelerationFrictionCoef(0.99f);
        pie_chart_daily_revenue_report.setCenterText(generateCenterSpannableText());
        pie_chart_daily_revenue_report.setDrawHoleEnabled(true);
        pie_chart_daily_revenue_report.setHoleColor(Color.WHITE);
        pie_chart_daily_revenue_report.setTransparentCircleColor(Color.WHITE);
        pie_chart_daily_revenue_report.setTransparentCircleAlpha(110);
        pie_chart_daily_revenue_report.setHoleRadius(58f);
        pie_chart_daily_revenue_report.setTransparentCircleRadius(61f);
        pie_chart_daily_revenue_report.setDrawCenterText(true);
        pie_chart_daily_revenue_report.setRotationAngle(0);
        pie_chart_daily_revenue_report.setRotationEnabled(true);
        pie_chart_daily_revenue_report.setHighlightPerTapEnabled(true);


        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(34f, "India"));
        entries.add(new PieEntry(24f, "USA"));
        entries.add(new PieEntry(14f, "UK"));
        entries.add(new PieEntry(44f, "Bangladesh"));
        entries.add(new PieEntry(54f, "Russia"));
        entries.add(new PieEntry(64f, "Japan"));

        PieDataSet dataSet = new PieDataSet(entries, "Countries");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        pie_chart_daily_revenue_report.setData(data);

        pie_chart_daily_revenue_report.animateY(2000, Easing.EaseOutCubic);

        Legend l = pie_chart_daily_revenue_report.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }
}
