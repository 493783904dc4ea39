package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyccisReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.CriminalCaseInfoClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.ExciseStationClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterCriminalCaseInfo;

import java.util.List;

import retrofit2.Call;

/**
 * Criminal case information (CCIS): cases registered between two dates in the chosen excise
 * district, range and station. The three spinners are preset from the MIS session codes; the
 * list can be searched by case status (the adapter compares the lower-cased case status with the
 * lower-cased query).
 */
public class CriminalCaseInfoFragment extends ExciseStationReportFragment<CriminalCaseInfoClass, RecyclerViewAdapterCriminalCaseInfo> {
    private static final String TAG = "CriminalCaseInfoFragmen";

    public CriminalCaseInfoFragment() {
        super(TAG, R.layout.fragment_criminal_case_info, "ccis",
                new CriminalCaseInfoFragment$10(), new CriminalCaseInfoFragment$11(),
                new CriminalCaseInfoFragment$12(), new CriminalCaseInfoFragment$13());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistCCIS(MISActivity.SessionDistCode);
    }

    @Override
    Call<List<ExciseRangeClass>> rangeCall() {
        return MISActivity.MisTrackService.getExcRangeCCIS(selected_dist_code, MISActivity.RangeCode);
    }

    @Override
    Call<List<ExciseStationClass>> circleCall() {
        return MISActivity.MisTrackService.getExcCircleCCIS(selected_dist_code, selected_range_code, MISActivity.CircleCode);
    }

    @Override
    Call<List<CriminalCaseInfoClass>> reportCall(String fDate, String tDate) {
        return MISActivity.MisTrackService.getCCISList(fDate, tDate, selected_dist_code, selected_range_code, selected_circle_code);
    }

    @Override
    RecyclerViewAdapterCriminalCaseInfo newAdapter(List<CriminalCaseInfoClass> rows) {
        return new RecyclerViewAdapterCriminalCaseInfo(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        return new DailyccisReportFragment();
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new CriminalCaseInfoFragment$8(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new CriminalCaseInfoFragment$9(v);
    }
}
