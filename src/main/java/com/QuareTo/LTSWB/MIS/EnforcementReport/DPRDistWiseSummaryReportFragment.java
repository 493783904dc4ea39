package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeDateClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRRadeDate;

import java.util.List;

import retrofit2.Call;

/**
 * Daily preventive raids, date-wise spot raids: the dates on which raids took place in the chosen
 * district between two dates; tapping a date shows its raided spots (the adapter does that). The
 * district spinner is preset from the MIS session code; the list can be searched by date as
 * shown.
 */
public class DPRDistWiseSummaryReportFragment extends DateRangeReportFragment<DPRDistWiseRadeDateClass, RecyclerViewAdapterDPRRadeDate> {
    private static final String TAG = "DPRDistWiseSummaryRepor";

    public DPRDistWiseSummaryReportFragment() {
        super(TAG, R.layout.fragment_dprdist_wise_summary_report, "spot_raid",
                new DPRDistWiseSummaryReportFragment$8(), new DPRDistWiseSummaryReportFragment$9(),
                new DPRDistWiseSummaryReportFragment$10(), new DPRDistWiseSummaryReportFragment$11());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistSpotRaid(MISActivity.SessionDistCode);
    }

    @Override
    String codesMissing() {
        return selected_dist_code == null ? "Select excise district" : null;
    }

    @Override
    Call<List<DPRDistWiseRadeDateClass>> reportCall(String fDate, String tDate) {
        return MISActivity.MisTrackService.getSpotRaidDateList(fDate, tDate, selected_dist_code);
    }

    @Override
    RecyclerViewAdapterDPRRadeDate newAdapter(List<DPRDistWiseRadeDateClass> rows) {
        return new RecyclerViewAdapterDPRRadeDate(rows, getActivity());
    }

    @Override
    Fragment backFragment() {
        return new DailyPreventiveRaidsReportFragment();
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new DPRDistWiseSummaryReportFragment$6(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new DPRDistWiseSummaryReportFragment$7(v);
    }
}
