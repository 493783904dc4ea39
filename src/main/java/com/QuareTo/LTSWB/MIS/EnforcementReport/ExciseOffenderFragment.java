package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyccisReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseOffenderClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.ExciseStationClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterExciseOffenderList;

import java.util.List;

import retrofit2.Call;

/**
 * Excise offenders detected between two dates in the chosen excise district, range and station.
 * The three spinners are preset from the MIS session codes; the list can be searched by offender
 * name.
 */
public class ExciseOffenderFragment extends ExciseStationReportFragment<ExciseOffenderClass, RecyclerViewAdapterExciseOffenderList> {
    private static final String TAG = "ExciseOffenderFragment";

    public ExciseOffenderFragment() {
        super(TAG, R.layout.fragment_excise_offender, "offender",
                new ExciseOffenderFragment$10(), new ExciseOffenderFragment$11(),
                new ExciseOffenderFragment$12(), new ExciseOffenderFragment$13());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistOffender(MISActivity.SessionDistCode);
    }

    @Override
    Call<List<ExciseRangeClass>> rangeCall() {
        return MISActivity.MisTrackService.getExcRangeOffender(selected_dist_code, MISActivity.RangeCode);
    }

    @Override
    Call<List<ExciseStationClass>> circleCall() {
        return MISActivity.MisTrackService.getExcCircleOffender(selected_dist_code, selected_range_code, MISActivity.CircleCode);
    }

    @Override
    Call<List<ExciseOffenderClass>> reportCall(String fDate, String tDate) {
        return MISActivity.MisTrackService.getOffenderList(fDate, tDate, selected_dist_code, selected_range_code, selected_circle_code);
    }

    @Override
    RecyclerViewAdapterExciseOffenderList newAdapter(List<ExciseOffenderClass> rows) {
        return new RecyclerViewAdapterExciseOffenderList(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        return new DailyccisReportFragment();
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new ExciseOffenderFragment$8(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new ExciseOffenderFragment$9(v);
    }
}
