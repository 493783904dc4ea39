package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRItemWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRItemWiseSummaryReport;

import java.util.List;

import retrofit2.Call;

/**
 * Daily preventive raids, item-wise summary: the quantity seized of each item in the chosen
 * district and range between two dates. The two spinners are preset from the MIS session codes;
 * the list can be searched by item (the adapter compares the lower-cased item with the
 * lower-cased query).
 */
public class ItemWiseSummaryFragment extends ExciseRangeReportFragment<DPRItemWiseSummaryReportClass, RecyclerViewAdapterDPRItemWiseSummaryReport> {
    private static final String TAG = "ItemWiseSummaryFragment";

    public ItemWiseSummaryFragment() {
        super(TAG, R.layout.fragment_item_wise_summary, "item_summary",
                new ItemWiseSummaryFragment$9(), new ItemWiseSummaryFragment$10(),
                new ItemWiseSummaryFragment$11(), new ItemWiseSummaryFragment$12());
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistItemWiseSummary(MISActivity.SessionDistCode);
    }

    @Override
    Call<List<ExciseRangeClass>> rangeCall() {
        return MISActivity.MisTrackService.getExcRangeItemWiseSummary(selected_dist_code, MISActivity.RangeCode);
    }

    @Override
    Call<List<DPRItemWiseSummaryReportClass>> reportCall(String fDate, String tDate) {
        return MISActivity.MisTrackService.getItemWiseSummary(fDate, tDate, selected_dist_code, selected_range_code);
    }

    @Override
    RecyclerViewAdapterDPRItemWiseSummaryReport newAdapter(List<DPRItemWiseSummaryReportClass> rows) {
        return new RecyclerViewAdapterDPRItemWiseSummaryReport(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        return new DailyPreventiveRaidsReportFragment();
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new ItemWiseSummaryFragment$7(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new ItemWiseSummaryFragment$8(v);
    }
}
