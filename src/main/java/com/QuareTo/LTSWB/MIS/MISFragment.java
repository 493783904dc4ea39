/*
 * Shows the MIS report menu as clickable rows and hides some rows based on the session user-type
 * code that MISActivity keeps in a static field. onCreateView inflates the layout, binds the rows
 * through castMisId, makes this fragment the click listener for every row, then sets the
 * visibility of the gated rows. onClick routes by view id: most rows swap a report fragment into
 * MISActivity's container through its shared fragment manager, two rows only show a toast, and the
 * back button launches the dashboard.
 */
package com.QuareTo.LTSWB.MIS;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Dashboard.DashboardActivity;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.ViewAdapter.RecyclerViewAdapterMISList;

public class MISFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "MISFragment";
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapterMISList recyclerViewAdapterMIS;
    private RecyclerView recyclerViewMis;
    private ProgressBar progressBarMis;
    private LinearLayout lin_defaulter_licensee_list, lin_licensee_details_location, lin_licensee_renewal_data_monthly,
            lin_every_day_revenue_collection, lin_daily_preventive_raids, lin_ccis, lin_licensee_wise_mgq, lin_licensee_renewal_district_wise;
    private ImageButton imageButtonBackToDashboar;
    private String UserAccessCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mis, container, false);
        // castMisId must run before the listeners are set, because the row fields stay null until
        // findViewById assigns them.
        castMisId(view);
        imageButtonBackToDashboar.setOnClickListener(this);
        lin_licensee_details_location.setOnClickListener(this);
        lin_licensee_renewal_data_monthly.setOnClickListener(this);
        lin_defaulter_licensee_list.setOnClickListener(this);
        lin_licensee_wise_mgq.setOnClickListener(this);
        lin_daily_preventive_raids.setOnClickListener(this);
        lin_ccis.setOnClickListener(this);
        lin_every_day_revenue_collection.setOnClickListener(this);
        lin_licensee_renewal_district_wise.setOnClickListener(this);
        // The code is read once per view creation, so a later change to
        // MISActivity.SessionUserTypeCode has no effect until the view is recreated. It must be
        // non-null, since equals is called on it directly.
        UserAccessCode = MISActivity.SessionUserTypeCode;
        // The non-short-circuit | runs every equals call, which gives the same result as || here.
        // Codes 01, 03, 05, 12 and 15 show the location row. Any other code, including an empty
        // string, hides it with GONE, so it takes no space.
        if (UserAccessCode.equals("01") | UserAccessCode.equals("03") | UserAccessCode.equals("05") | UserAccessCode.equals("12") | UserAccessCode.equals("15")) {
            lin_licensee_details_location.setVisibility(View.VISIBLE);
        } else {
            lin_licensee_details_location.setVisibility(View.GONE);
        }
        // This check uses the same set without 15, so code "15" keeps the location row but loses
        // the monthly renewal row.
        if (UserAccessCode.equals("01") | UserAccessCode.equals("03") | UserAccessCode.equals("05") | UserAccessCode.equals("12")) {
            lin_licensee_renewal_data_monthly.setVisibility(View.VISIBLE);
        } else {
            lin_licensee_renewal_data_monthly.setVisibility(View.GONE);
        }
        // Only code "03" passes this check, and "03" is the one code that passes all four
        // visibility checks.
        if (UserAccessCode.equals("03")) {
            lin_licensee_renewal_district_wise.setVisibility(View.VISIBLE);
        } else {
            lin_licensee_renewal_district_wise.setVisibility(View.GONE);
        }
        // This set excludes "01". Worked example: code "12" ends with the location, monthly
        // renewal and CCIS rows visible and the district-wise row hidden. Ungated rows keep the
        // visibility set in the layout.
        if (UserAccessCode.equals("03") | UserAccessCode.equals("05") | UserAccessCode.equals("12") | UserAccessCode.equals("15")) {
            lin_ccis.setVisibility(View.VISIBLE);
        } else {

            lin_ccis.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * If an id is missing from fragment_mis, findViewById returns null and the setOnClickListener
     * calls in onCreateView throw.
     */
    private void castMisId(View view) {
        imageButtonBackToDashboar = view.findViewById(R.id.img_btn_back_from_mis_report);
        lin_every_day_revenue_collection = view.findViewById(R.id.lin_every_day_revenue_collection);
        lin_ccis = view.findViewById(R.id.lin_ccis);
        lin_daily_preventive_raids = view.findViewById(R.id.lin_daily_preventive_raids);
        lin_licensee_wise_mgq = view.findViewById(R.id.lin_licensee_wise_mgq);
        lin_defaulter_licensee_list = view.findViewById(R.id.lin_defaulter_licensee_list);
        lin_licensee_renewal_data_monthly = view.findViewById(R.id.lin_licensee_renewal_data_monthly);
        lin_licensee_details_location = view.findViewById(R.id.lin_licensee_details_location);
        lin_licensee_renewal_district_wise = view.findViewById(R.id.lin_licensee_renewal_district_wise);

    }


    @Override
    public void onClick(View view) {

        FragmentTransaction fragmentTransaction;
        switch (view.getId()) {
            case R.id.img_btn_back_from_mis_report:
                // Starts DashboardActivity from this fragment's context. Nothing here finishes
                // MISActivity.
                startActivity(new Intent(getContext(), DashboardActivity.class));
                break;
            case R.id.lin_licensee_details_location:
                fragmentTransaction = MISActivity.fragmentManager.beginTransaction();
                // replace removes the menu from the container and adds the report. Without
                // addToBackStack, the swap is not recorded on the fragment back stack. commit
                // schedules the change rather than applying it at once.
                fragmentTransaction.replace(R.id.mis_frame_layout_container, new LicenseeDetailsWithLocationFragment(), null).commit();
                break;
            case R.id.lin_licensee_renewal_data_monthly:
                fragmentTransaction = MISActivity.fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mis_frame_layout_container, new LicenseeRenewalMonthlyFragment(), null).commit();
                break;
            case R.id.lin_defaulter_licensee_list:
                // This row and the MGQ row open no report. They show a short toast and leave the
                // menu in place.
                Toast.makeText(getContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
                break;

            case R.id.lin_licensee_wise_mgq:
                Toast.makeText(getContext(), "Coming Soon.", Toast.LENGTH_SHORT).show();
                break;

            case R.id.lin_daily_preventive_raids:
                fragmentTransaction = MISActivity.fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mis_frame_layout_container, new DailyPreventiveRaidsReportFragment(), null).commit();
                break;
            case R.id.lin_ccis:
                fragmentTransaction = MISActivity.fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mis_frame_layout_container, new DailyccisReportFragment(), null).commit();
                break;
            case R.id.lin_every_day_revenue_collection:
                fragmentTransaction = MISActivity.fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mis_frame_layout_container, new EveryDayRevenueCollectionFragment(), null).commit();
                break;
            case R.id.lin_licensee_renewal_district_wise:
                fragmentTransaction = MISActivity.fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mis_frame_layout_container, new LicenseeRenewalDistWiseFragment(), null).commit();
                break;
        }
    }

}
