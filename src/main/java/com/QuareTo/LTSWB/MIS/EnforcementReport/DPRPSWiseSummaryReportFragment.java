package com.QuareTo.LTSWB.MIS.EnforcementReport;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.MIS.DailyPreventiveRaidsReportFragment;
import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRPSWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.PStation_Details;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterDPRPSWiseSummaryReport;

import java.util.List;

import retrofit2.Call;

/**
 * Daily preventive raids, police-station-wise summary: per police station of the chosen district,
 * the seized items, cases and arrests between two dates. The district spinner is preset from the
 * MIS session code; the list can be searched by district or police station (the adapter compares
 * the lower-cased names with the lower-cased query).
 */
public class DPRPSWiseSummaryReportFragment extends DateRangeReportFragment<DPRPSWiseSummaryReportClass, RecyclerViewAdapterDPRPSWiseSummaryReport> {
    private static final String TAG = "DPRPSWiseSummaryReportF";

    private Spinner sp_ps;
    private List<PStation_Details> pStationDetailsList;
    private String selected_ps_code;

    public DPRPSWiseSummaryReportFragment() {
        super(TAG, R.layout.fragment_dprpswise_summary_report, "ps_summary",
                new DPRPSWiseSummaryReportFragment$9(), new DPRPSWiseSummaryReportFragment$10(),
                new DPRPSWiseSummaryReportFragment$11(), new DPRPSWiseSummaryReportFragment$12());
    }

    @Override
    void castLookups(View view) {
        sp_ps = view.findViewById(R.id.sp_ps);
    }

    @Override
    void setLookupListeners() {
        sp_ps.setOnItemSelectedListener(this);
    }

    @Override
    Call<List<ExciseDistClass>> distCall() {
        return MISActivity.MisTrackService.getExcDistPSWiseSummary(MISActivity.SessionDistCode);
    }

    @Override
    void distSelected() {
        selected_ps_code = null;
        load("ps", () -> MISActivity.MisTrackService.getExcPStationPSWiseSummary(selected_dist_code, "null"), new PSCallback());
    }

    @Override
    void lookupSelected(int id, int position) {
        if (id == R.id.sp_ps) {
            selected_ps_code = pStationDetailsList.get(position).getPs_code();
        }
    }

    @Override
    String codesMissing() {
        return selected_dist_code == null || selected_ps_code == null ? "Select excise district and police station" : null;
    }

    @Override
    Call<List<DPRPSWiseSummaryReportClass>> reportCall(String fDate, String tDate) {
        return MISActivity.MisTrackService.getPStationWiseSummary(fDate, tDate, selected_dist_code, selected_ps_code);
    }

    @Override
    RecyclerViewAdapterDPRPSWiseSummaryReport newAdapter(List<DPRPSWiseSummaryReportClass> rows) {
        return new RecyclerViewAdapterDPRPSWiseSummaryReport(rows, getContext());
    }

    @Override
    Fragment backFragment() {
        return new DailyPreventiveRaidsReportFragment();
    }

    /**
     * The police stations of the district; none is preset, the first is selected.
     */
    private class PSCallback extends LookupCallback<PStation_Details> {
        PSCallback() {
            super("ps", sp_ps);
        }

        @Override
        void keep(List<PStation_Details> rows) {
            pStationDetailsList = rows;
        }

        @Override
        String name(PStation_Details row) {
            return row.getPs_name();
        }

        @Override
        boolean own(PStation_Details row) {
            return false;
        }
    }

    @Override
    DatePickerDialog.OnDateSetListener fromDateSet(View v) {
        return new DPRPSWiseSummaryReportFragment$7(v);
    }

    @Override
    DatePickerDialog.OnDateSetListener toDateSet(View v) {
        return new DPRPSWiseSummaryReportFragment$8(v);
    }
}
