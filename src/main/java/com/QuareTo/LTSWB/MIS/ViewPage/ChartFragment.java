/*
 * Shows two demo charts built from values hard-coded here: a ring-shaped pie of six labelled
 * numbers and a bar chart of twelve monthly amounts. onCreateView inflates the layout, binds the
 * views in castRevenueId, then sets up the pie and then the bars. Both chart methods read the
 * bound view fields, so binding has to come first. The back button adds the MIS menu fragment
 * through MISActivity's static fragment manager.
 */
package com.QuareTo.LTSWB.MIS.ViewPage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.Chart.MonthData;
import com.QuareTo.LTSWB.Chart.MyValueFormatter;
import com.QuareTo.LTSWB.Chart.XYMarkerView;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.MIS.MISFragment;
import com.QuareTo.LTSWB.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class ChartFragment extends Fragment implements View.OnClickListener {

    private ImageButton img_btn_back_from_daily_revenue;
    private PieChart pie_chart_daily_revenue_report;
    private BarChart chart1;
    /**
     * Rows the bar chart is built from. The instance initializer creates the list, so it is never
     * null, and every barChart call refills it.
     */
    private ArrayList<MonthData> monthDataArrayList;

    {
        monthDataArrayList = new ArrayList<>();
    }

    /**
     * Turns each month row into a bar whose x is its list index and keeps a parallel label list,
     * so index i maps back to month i on the axis and in the marker.
     */
    private void barChart() {
        // Clearing first stops a later onCreateView from appending another twelve rows and
        // doubling the bars.
        this.monthDataArrayList.clear();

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

        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < monthDataArrayList.size(); i++){
            String month = monthDataArrayList.get(i).getMonth();
            int salary = monthDataArrayList.get(i).getSalaries();
            // x is the list position: January sits at 0 and December at 11.
            // IndexAxisValueFormatter turns x back into labels.get(x).
            entries1.add(new BarEntry(i, salary));
            labels.add(month);
        }

        BarDataSet dataset1 = new BarDataSet(entries1, "Monthly Salaries");
        dataset1.setColors(ColorTemplate.MATERIAL_COLORS);
        Description d = new Description();
        d.setText("");
        chart1.setDescription(d);

        BarData barData = new BarData(dataset1);
        chart1.setData(barData);

        XAxis xAxis = chart1.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps labels from falling between bars, and a label count of 12 asks for
        // one per month. The 270 degree rotation runs the month names vertically so they don't
        // overlap.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.size());
        xAxis.setLabelRotationAngle(270);

        // One formatter, built with a rupee-sign prefix, is shared by both Y axes so their labels
        // match.
        MyValueFormatter formatter = new MyValueFormatter("₹ ");

        YAxis left = chart1.getAxisLeft();
        left.setLabelCount(8, false);
        left.setValueFormatter(formatter);
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Both axes start at zero and leave 15 percent headroom, so a top value of 300000
        // stretches the range to about 345000.
        left.setSpaceTop(15f);
        left.setAxisMinimum(0f);

        YAxis right = chart1.getAxisRight();
        right.setDrawGridLines(true);
        right.setLabelCount(8, false);
        right.setValueFormatter(formatter);
        right.setSpaceTop(15f);
        right.setAxisMinimum(0f);

        Legend l = chart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(9f);
        l.setTextSize(10f);
        l.setXEntrySpace(4f);

        // The marker gets a formatter over the same labels, so it uses the axis's index-to-month
        // mapping.
        XYMarkerView mv = new XYMarkerView(getActivity(), new IndexAxisValueFormatter(labels));
        mv.setChartView(chart1);
        chart1.setMarker(mv);

        // The bars grow from zero over 2000 ms, and invalidate requests a redraw with the new data
        // and settings.
        chart1.animateY(2000);
        chart1.invalidate();
    }

    private void castRevenueId(View view) {
        img_btn_back_from_daily_revenue = view.findViewById(R.id.img_btn_back_from_daily_revenue);
        pie_chart_daily_revenue_report = view.findViewById(R.id.pie_chart_daily_revenue_report);
        chart1 = view.findViewById(R.id.chart1);
    }

    /**
     * The string is 34 characters, so the span starts at 34 - 24 = 10, the T of Total. "Total" and
     * "Revenue Collection" turn holo blue, while "Every Day" keeps the default colour.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Every Day\nTotal\nRevenue Collection");
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 24, s.length(), 0);
        return s;
    }

    /**
     * Styles the pie as a ring and loads six fixed values. With percent values off, slices show
     * raw numbers, such as 64 for Japan, rather than shares of the 234 total.
     */
    private void revenueDailyReportPieChart() {

        pie_chart_daily_revenue_report.setUsePercentValues(false);
        pie_chart_daily_revenue_report.getDescription().setEnabled(false);
        pie_chart_daily_revenue_report.setExtraOffsets(5, 10, 5, 5);

        pie_chart_daily_revenue_report.setDragDecelerationFrictionCoef(0.99f);

        pie_chart_daily_revenue_report.setCenterText(generateCenterSpannableText());

        pie_chart_daily_revenue_report.setDrawHoleEnabled(true);
        pie_chart_daily_revenue_report.setHoleColor(Color.WHITE);

        pie_chart_daily_revenue_report.setTransparentCircleColor(Color.WHITE);
        pie_chart_daily_revenue_report.setTransparentCircleAlpha(110);

        // A transparent ring of 61 just outside a hole of 58, both percentages of the pie radius,
        // leaves a thin translucent band around the hole.
        pie_chart_daily_revenue_report.setHoleRadius(58f);
        pie_chart_daily_revenue_report.setTransparentCircleRadius(61f);

        pie_chart_daily_revenue_report.setDrawCenterText(true);

        pie_chart_daily_revenue_report.setRotationAngle(0);
        pie_chart_daily_revenue_report.setRotationEnabled(true);
        pie_chart_daily_revenue_report.setHighlightPerTapEnabled(true);


        ArrayList<PieEntry> values = new ArrayList<>();

        values.add(new PieEntry(34,"India"));
        values.add(new PieEntry(24,"USA"));
        values.add(new PieEntry(14,"UK"));
        values.add(new PieEntry(44,"Bangladesh"));
        values.add(new PieEntry(54,"Russia"));
        values.add(new PieEntry(64,"Japan"));

        PieDataSet dataSet = new PieDataSet(values,"Countries");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.BLACK);

        pie_chart_daily_revenue_report.setData(pieData);
        pie_chart_daily_revenue_report.animateY(2000, Easing.EaseOutCubic);
        Legend l = pie_chart_daily_revenue_report.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is placed but then disabled, so these placement settings only take effect if
        // it is enabled again.
        l.setEnabled(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chart, container, false);

        castRevenueId(view);

        img_btn_back_from_daily_revenue.setOnClickListener(this);

        //create your pie chart
        revenueDailyReportPieChart();

        barChart();

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. MISFragment is added on top in
        // mis_frame_layout_container, without removing this fragment or adding a back-stack entry.
        // This requires MISActivity.fragmentManager to be set.
        switch (v.getId()) {
            case R.id.img_btn_back_from_daily_revenue:
                MISActivity.fragmentManager.beginTransaction().add(R.id.mis_frame_layout_container, new MISFragment(), null).commit();
                break;
        }
    }
}
