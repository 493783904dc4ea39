/*
 * Adds a third level, the excise station, under the district and range handled by
 * ExciseRangeReportFragment. A change of district clears the station code and then runs the range
 * level's reset and reload. A change of range clears the station code and loads that range's
 * stations through circleCall and CircleCallback. The callback keeps the station rows so that
 * lookupSelected can map a picked position back to a station code; picks on any other spinner go
 * up to the range level. codesMissing asks for all three codes before the report runs.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Filterable;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.ExciseStationClass;
import com.QuareTo.LTSWB.R;

import java.util.List;

import retrofit2.Call;

/**
 * An enforcement report of the chosen excise district, range and station: the station spinner
 * lists the stations of the range and is preset from the MIS session's circle code.
 */
abstract class ExciseStationReportFragment<T, A extends RecyclerView.Adapter<?> & Filterable> extends ExciseRangeReportFragment<T, A> {
    private Spinner sp_exc_circle;
    /**
     * Station rows in spinner order, indexed by position in lookupSelected.
     */
    private List<ExciseStationClass> exciseStationClassList;
    String selected_circle_code;

    ExciseStationReportFragment(String tag, int layout, String report, DialogInterface.OnClickListener okListener,
                                View.OnClickListener exceptionRetry, View.OnClickListener failureRetry, View.OnClickListener responseRetry) {
        super(tag, layout, report, okListener, exceptionRetry, failureRetry, responseRetry);
    }

    abstract Call<List<ExciseStationClass>> circleCall();

    @Override
    void castLookups(View view) {
        super.castLookups(view);
        sp_exc_circle = view.findViewById(R.id.sp_exc_circle);
    }

    @Override
    void setLookupListeners() {
        super.setLookupListeners();
        sp_exc_circle.setOnItemSelectedListener(this);
    }

    @Override
    void distSelected() {
        // Cleared before super.distSelected, which in turn clears the range code and reloads the
        // ranges, so both lower levels start empty.
        selected_circle_code = null;
        super.distSelected();
    }

    @Override
    void rangeSelected() {
        // A new range makes any earlier station invalid, so the code is cleared before the
        // stations load.
        selected_circle_code = null;
        load("exc_circle", this::circleCall, new CircleCallback());
    }

    @Override
    void lookupSelected(int id, int position) {
        if (id == R.id.sp_exc_circle) {
            selected_circle_code = exciseStationClassList.get(position).getStation_code();
        } else {
            // Anything other than the station spinner is handed to the range level, which handles
            // the range spinner.
            super.lookupSelected(id, position);
        }
    }

    @Override
    String codesMissing() {
        // Checked in order district, range, station, but one message covers all three.
        return selected_dist_code == null || selected_range_code == null || selected_circle_code == null ? "Select excise district, range and station" : null;
    }

    private class CircleCallback extends LookupCallback<ExciseStationClass> {
        CircleCallback() {
            super("exc_circle", sp_exc_circle);
        }

        @Override
        void keep(List<ExciseStationClass> rows) {
            exciseStationClassList = rows;
        }

        @Override
        String name(ExciseStationClass row) {
            return row.getStation_desc();
        }

        @Override
        boolean own(ExciseStationClass row) {
            // Compares the session circle code with each row's station code.
            return MISActivity.CircleCode.equals(row.getStation_code());
        }
    }
}
