/*
 * Extends the date-range report with an excise range spinner that depends on the chosen district.
 * When the district changes, distSelected clears the range code and loads that district's ranges
 * through rangeCall and RangeCallback. RangeCallback keeps the rows so that a picked spinner
 * position can be turned back into a range code. Picking a range stores its code and calls the
 * rangeSelected hook, which subclasses override to reload the levels below it. codesMissing holds
 * the report back until both the district and range codes are set.
 */
package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Filterable;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.R;

import java.util.List;

import retrofit2.Call;

/**
 * An enforcement report of the chosen excise district and range: the range spinner lists the
 * ranges of the district and is preset from the MIS session's range code.
 */
abstract class ExciseRangeReportFragment<T, A extends RecyclerView.Adapter<?> & Filterable> extends DateRangeReportFragment<T, A> {
    private Spinner sp_exc_range;
    /**
     * Rows behind the range spinner, in spinner order; lookupSelected indexes it by position, so
     * it must come from the same load that filled the spinner.
     */
    private List<ExciseRangeClass> exciseRangeClassList;
    /**
     * Null until a range is picked, and cleared again whenever the district changes.
     */
    String selected_range_code;

    ExciseRangeReportFragment(String tag, int layout, String report, DialogInterface.OnClickListener okListener,
                              View.OnClickListener exceptionRetry, View.OnClickListener failureRetry, View.OnClickListener responseRetry) {
        super(tag, layout, report, okListener, exceptionRetry, failureRetry, responseRetry);
    }

    /**
     * Read by load after selected_dist_code is set, so an implementation can pass the current
     * district into the request.
     */
    abstract Call<List<ExciseRangeClass>> rangeCall();

    /** The range was chosen (its code is set): the lookups below it start again. */
    void rangeSelected() {
    }

    @Override
    void castLookups(View view) {
        sp_exc_range = view.findViewById(R.id.sp_exc_range);
    }

    @Override
    void setLookupListeners() {
        sp_exc_range.setOnItemSelectedListener(this);
    }

    @Override
    void distSelected() {
        // Cleared before the reload, so codesMissing keeps failing until a range of the new
        // district is picked.
        selected_range_code = null;
        load("exc_range", this::rangeCall, new RangeCallback());
    }

    @Override
    void lookupSelected(int id, int position) {
        // Other spinner ids are ignored at this level; subclasses handle their own ids before
        // passing the rest up.
        if (id == R.id.sp_exc_range) {
            selected_range_code = exciseRangeClassList.get(position).getRange_code();
            // Runs only after the code is stored, so an override can use selected_range_code in
            // its own request.
            rangeSelected();
        }
    }

    @Override
    String codesMissing() {
        return selected_dist_code == null || selected_range_code == null ? "Select excise district and range" : null;
    }

    private class RangeCallback extends LookupCallback<ExciseRangeClass> {
        RangeCallback() {
            super("exc_range", sp_exc_range);
        }

        @Override
        void keep(List<ExciseRangeClass> rows) {
            exciseRangeClassList = rows;
        }

        @Override
        String name(ExciseRangeClass row) {
            return row.getRange_desc();
        }

        @Override
        boolean own(ExciseRangeClass row) {
            // Compares the session code against the row's code, in that order, so a null row code
            // simply gives false.
            return MISActivity.RangeCode.equals(row.getRange_code());
        }
    }
}
