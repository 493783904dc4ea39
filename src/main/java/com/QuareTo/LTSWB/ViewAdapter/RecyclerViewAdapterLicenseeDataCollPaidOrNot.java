/*
 * Lists licensee monthly collection records, one row each, showing a serial number, the licensee
 * id, a paid or unpaid icon, a month-year line and a rupee-formatted payable amount. Tapping a
 * row's remarks toggle expands a hidden section and asks MISActivity.MisTrackService, through
 * Retrofit, for the challans of that row's financial year, licensee and mandate month. The
 * callback then fills the expanded container with text views, one set per challan. A Filter
 * matches rows by month name against the full list in list1, then swaps the displayed list and
 * redraws. Both lists start as the same list object passed to the constructor.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.ChallanDetailsClass;
import com.QuareTo.LTSWB.Models.LicenseRenewalMonthlyCollDataPaidOrNotClass;
import com.QuareTo.LTSWB.R;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewAdapterLicenseeDataCollPaidOrNot extends RecyclerView.Adapter<RecyclerViewAdapterLicenseeDataCollPaidOrNot.MyViewHolder>  implements Filterable {
    private static final String TAG = "RecyclerViewAdapterLice";
    /**
     * Rows currently shown. getItemCount, onBindViewHolder and onClick read it. The constructor
     * replaces this empty start value, and publishResults replaces it after each filter.
     */
    private List<LicenseRenewalMonthlyCollDataPaidOrNotClass> licenseRenewalMonthlyCollDataPaidOrNotClassList = new ArrayList<>();
    /**
     * Full, unfiltered rows. Filtering always reads from here, so an empty query brings every row
     * back.
     */
    private List<LicenseRenewalMonthlyCollDataPaidOrNotClass> list1;
    /**
     * Holds the body of the most recent challan response. It is shared by all rows and overwritten
     * by each reply.
     */
    private List<ChallanDetailsClass> challanDetailsClassList;
    private Context mContext;
    private double formatted_rupes;
    /**
     * Stays null until moneyFormat runs on API 24 or higher.
     */
    private NumberFormat formatter = null;

    /**
     * Holds one row's views. onClick looks up the row at getAdapterPosition in the displayed list,
     * so after filtering it reads the filtered row, not the original index.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private SimpleArcLoader loader;
        private LinearLayout linn;
        private TextView tvHideRemarks, tvChallanNo, tvChallanDate, tvTransactionAmt;
        private LinearLayout linMonthYear, linHiddenFrom, linShowHide;
        private TextView tv_license_payment_time_coll_paid_or_not;
        private ImageView img_view_payment_status;
        private TextView tv_licensee_id_coll_paid_or_not, tv_month_year, tv_payable_amount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            loader = itemView.findViewById(R.id.loader);
            linn = itemView.findViewById(R.id.linn);
            loader = itemView.findViewById(R.id.loader);

            tvHideRemarks = itemView.findViewById(R.id.tvHideRemarks);
            linMonthYear = itemView.findViewById(R.id.linMonthYear);
            linHiddenFrom = itemView.findViewById(R.id.linHiddenFrom);
            linShowHide = itemView.findViewById(R.id.linShowHide);
            tv_license_payment_time_coll_paid_or_not = itemView.findViewById(R.id.tv_license_payment_time_coll_paid_or_not);
            img_view_payment_status = itemView.findViewById(R.id.img_view_payment_status);
            tv_licensee_id_coll_paid_or_not = itemView.findViewById(R.id.tv_licensee_id_coll_paid_or_not);
            tv_month_year = itemView.findViewById(R.id.tv_month_year);
            tv_payable_amount = itemView.findViewById(R.id.tv_payable_amount);

            // Only the remarks toggle expands or collapses the row; the rest of the item has no
            // click listener here.
            tvHideRemarks.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // GONE means the row is collapsed. This branch starts a challan request, then
                // reveals the section, and swaps the arrow to point up.
                if (linShowHide.getVisibility() == View.GONE) {
                    String fincialYear = licenseRenewalMonthlyCollDataPaidOrNotClassList.get(getAdapterPosition()).getFinancial_Year();
                    String LicenseeId = licenseRenewalMonthlyCollDataPaidOrNotClassList.get(getAdapterPosition()).getLicensee_Id_No();
                    String PaymentMandateMonth = licenseRenewalMonthlyCollDataPaidOrNotClassList.get(getAdapterPosition()).getPayment_Mandate_Month();

                    Log.d(TAG, "onClick: "+fincialYear);
                    Log.d(TAG, "onClick: "+LicenseeId);
                    Log.d(TAG, "onClick: "+PaymentMandateMonth);

                    // The request is asynchronous. The section opens at once while the loader
                    // spins, and the challan rows appear later, when the callback adds them to
                    // linn.
                    ChallenDetails(loader, linn, fincialYear, LicenseeId, PaymentMandateMonth);
                    // The transition has to start before the visibility change so that
                    // AutoTransition animates the resize of linHiddenFrom.
                    TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                    linShowHide.setVisibility(View.VISIBLE);
                    tvHideRemarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                } else {
                    TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                    linShowHide.setVisibility(View.GONE);
                    tvHideRemarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                }

            } catch (Exception e) {
                // Any exception from the lookups or view calls is only logged, and the row stays
                // in whatever state it had reached.
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The serial number is position plus one, so position 0 shows "1. " followed by the
        // description. Numbering follows the filtered list, not the full one.
        holder.tv_license_payment_time_coll_paid_or_not.setText(String.valueOf(position+1)+". "+licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Time_Description());
        // A recycled holder may have been expanded for another row, so each row starts collapsed
        // and without challans.
        holder.linShowHide.setVisibility(View.GONE);
        holder.tvHideRemarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
        // Clears challan views left by an earlier expansion of this recycled holder.
        holder.linn.removeAllViews();
        holder.tv_licensee_id_coll_paid_or_not.setText(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getLicensee_Id_No());

        // Only a status of exactly "Y" gets the paid icon; every other value shows unpaid. equals
        // is called on the status, so it is expected to be non-null.
        if(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Status().equals("Y")){
            holder.img_view_payment_status.setImageResource(R.drawable.paid);
        } else {
            holder.img_view_payment_status.setImageResource(R.drawable.unpaid);
        }

        // The month-year text is set in both branches, but the line is visible only when payment
        // time is "R".
        if(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Time().equals("R")){
            holder.linMonthYear.setVisibility(View.VISIBLE);
            holder.tv_month_year.setText(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Mandate_Month_Name() +", "+ licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Mandate_Year());
        } else {
            holder.linMonthYear.setVisibility(View.GONE);
            holder.tv_month_year.setText(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Mandate_Month_Name() +", "+ licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayment_Mandate_Year());
        }

        // A missing amount is shown as plain "0.00" with no currency symbol. A present value is
        // unboxed into moneyFormat's double parameter.
        if(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayable_Amount() == null){
            holder.tv_payable_amount.setText("0.00");
        } else {
            double formatted_rupes = moneyFormat(licenseRenewalMonthlyCollDataPaidOrNotClassList.get(position).getPayable_Amount());
            String amount = null;
            // android.icu.text.NumberFormat exists only from API 24, so the formatter is used only
            // there. With en-IN, an amount of 150000 formats as "₹1,50,000.00".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                amount = formatter.format(formatted_rupes);
            }
            holder.tv_payable_amount.setText(amount);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_item_licensee_data_coll_paid_or_not_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Both list fields point to the caller's list without copying it.
     */
    public RecyclerViewAdapterLicenseeDataCollPaidOrNot(List<LicenseRenewalMonthlyCollDataPaidOrNotClass> licenseRenewalMonthlyCollDataPaidOrNotClassList, Context mContext) {
        this.licenseRenewalMonthlyCollDataPaidOrNotClassList = licenseRenewalMonthlyCollDataPaidOrNotClassList;
        this.mContext = mContext;
        this.list1 = licenseRenewalMonthlyCollDataPaidOrNotClassList;
    }

    // Prepares the Indian rupee currency formatter and stores the amount; on older APIs the previously stored amount is returned
    private double moneyFormat(double formatted_rupes) {

        // A new currency formatter is built on every call, so once for each bound amount.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            this.formatted_rupes = formatted_rupes;
        }

        // On API 24 and higher this equals the argument.
        return this.formatted_rupes;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. performFiltering runs on a background thread, and
        // publishResults runs on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on the month name, so "jan"
                // matches "January".
                String charString = constraint.toString();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<LicenseRenewalMonthlyCollDataPaidOrNotClass> shown;
                if(charString.isEmpty()){
                    // An empty query shows list1 itself rather than a copy.
                    shown = list1;
                } else {
                    List<LicenseRenewalMonthlyCollDataPaidOrNotClass> filteredList = new ArrayList<>();
                    for(LicenseRenewalMonthlyCollDataPaidOrNotClass row : list1){
                        // Matching rows keep their original order.
                        if(row.getPayment_Mandate_Month_Name().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(row);
                        }
                    }
                    shown = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the displayed reference changes; list1 is untouched, so later queries still
                // search all rows.
                licenseRenewalMonthlyCollDataPaidOrNotClassList = (List<LicenseRenewalMonthlyCollDataPaidOrNotClass>) results.values;
                // The whole list is redrawn, because positions and the count may both have
                // changed.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the rows currently displayed, filtered or not.
        return licenseRenewalMonthlyCollDataPaidOrNotClassList.size();
    }


    /**
     * Shows the given loader, then enqueues the challan request. Retrofit on Android delivers both
     * callbacks on the main thread, so the callbacks can touch the views directly.
     */
    private void ChallenDetails(SimpleArcLoader loader, LinearLayout lin, String financialYearId, String licenseeId, String paymentMandateMonthId){

        try{
            loader.setVisibility(View.VISIBLE);
            MISActivity.MisTrackService.getRenewalChallanDetails(financialYearId, licenseeId, paymentMandateMonthId).enqueue(new Callback<List<ChallanDetailsClass>>() {
                @Override
                public void onFailure(Call<List<ChallanDetailsClass>> call, Throwable t) {
                    // On failure the loader is hidden and the container keeps its current
                    // contents.
                    loader.setVisibility(View.GONE);
                    Log.d(TAG, "ChallenDetails: "+ t.getMessage());
                }

                @SuppressLint("SetTextI18n")
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onResponse(Call<List<ChallanDetailsClass>> call, Response<List<ChallanDetailsClass>> response) {
                    loader.setVisibility(View.GONE);
                    // A non-2xx reply is only logged; the container is not changed.
                    if(response.isSuccessful()){
                        challanDetailsClassList = response.body();

                        // The container is cleared only when at least one challan comes back. An
                        // empty list leaves it as it was.
                        if(challanDetailsClassList.size()>0){
                            lin.removeAllViews();

                            // Adds three full-width, vertically centred, blue text views per
                            // challan, in the order number, date, amount. So n challans add 3n
                            // views.
                            for(int i=0; i<challanDetailsClassList.size(); i++){
                                TextView challanNo = new TextView(mContext);
                                challanNo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                challanNo.setGravity(Gravity.CENTER_VERTICAL);
                                challanNo.setTextColor(Color.parseColor("#0796ED"));
                                challanNo.setText("Challan No. : "+challanDetailsClassList.get(i).getgRNReceiptNo());
                                lin.addView(challanNo);

                                TextView challanDate = new TextView(mContext);
                                challanDate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                challanDate.setGravity(Gravity.CENTER_VERTICAL);
                                challanDate.setTextColor(Color.parseColor("#0796ED"));
                                challanDate.setText("Challan Date : "+challanDetailsClassList.get(i).getgRNReceiptDate());
                                lin.addView(challanDate);

                                TextView transactionAmount = new TextView(mContext);
                                transactionAmount.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                transactionAmount.setGravity(Gravity.CENTER_VERTICAL);
                                transactionAmount.setTextColor(Color.parseColor("#0796ED"));
                                // Builds a fresh en-IN currency formatter for each challan amount,
                                // separate from the row formatter field.
                                transactionAmount.setText("Transaction Amount : "+ NumberFormat.getCurrencyInstance(new Locale("en", "in")).format(challanDetailsClassList.get(i).getTransactionAmount()));
                                lin.addView(transactionAmount);
                            }

                        } else {
                            // An empty challan list is only logged.
                            Log.d(TAG, "onResponse:0 ");
                        }
                    } else {
                        Log.d(TAG, "onResponse: "+ response.message());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are logged. The loader may stay visible
            // if the error comes after it is shown.
            Log.d(TAG, "ChallenDetails: "+ e.getMessage());
        }

    }
}
