package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRExcStnWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRExcStnWiseSummaryReport;

import java.util.List;

import retrofit2.Call;

/**
 * Daily preventive raids, excise-station-wise summary: per excise station of the chosen district
 * and range, the seized items, cases and arrests between two dates. The two spinners are preset
 * from the MIS session codes; the list can be searched by range or station.
 */
public class DPRExciseStationSummaryReportFragment extends ExciseRangeReportFragment<DPRExcStnWiseSummaryReportClass, RecyclerViewAdapterDPRExcStnWiseSummaryReport> {
    private static final String TAG = "DPRExciseStationSummary";

    public DPRExciseStationSummaryReportFragment() {
        super(TAG, R.layout.fragment_dprexcise_station_summary_report, "es_summary",
                new DPRExciseStationSummaryReportFragment$9(), new DPRExciseStationSummaryReportFragment$10(),
                new DPRExciseStationSummaryReportFragment$11(), new DPRExciseStationSummaryReportFragment$12());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistESWiseSummary(MISActivity.SessionDistCode);
    }

    @Override
    Call<List<ExciseRangeClass>> rangeCall() {
        return MISActivity.MisTrackService.getExcRangeESWiseSummary(selected_dist_code, MISActivity.RangeCode);
    }

    @Override
    Call<List<DPRExcStnWiseSummaryReportClass>> reportCall(String fDate, String tDate) {
        return MISActivity.MisTrackService.getExcStnWiseSummary(fDate, tDate, selected_dist_code, selected_range_code);
    }

    @Override
    RecyclerViewAdapterDPRExcStnWiseSummaryReport newAdapter(List<DPRExcStnWiseSummaryReportClass> rows) {
        return new RecyclerViewAdapterDPRExcStnWiseSummaryReport(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        return new DailyPreventiveRaidsReportFragment();
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new DPRExciseStationSummaryReportFragment$7(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new DPRExciseStationSummaryReportFragment$8(v);
    }
}
