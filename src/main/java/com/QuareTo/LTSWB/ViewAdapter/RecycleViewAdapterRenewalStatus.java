/*
 * Shows one card per district with renewal counts and fee collections, a search filter on district
 * name, and an expandable details panel per card. The constructor stores the given list as both
 * the shown list and list1, the full set. The filter always scans list1, and publishResults swaps
 * only the shown list, so clearing the query brings every district back. Each non-null fee goes
 * through moneyFormat, which also creates the shared rupee formatter, so formatter can be used
 * only after that call. Whether a card is expanded is kept only in its holder's views and is reset
 * on every bind.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.content.Context;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.Licensee_Renewal_Status_Class;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ALL")
public class RecycleViewAdapterRenewalStatus extends RecyclerView.Adapter<RecycleViewAdapterRenewalStatus.MyViewHolder> implements Filterable {

    private static final String TAG = "RecycleViewAdapterRenew";

    /**
     * The list the RecyclerView currently reads; getItemCount and onBindViewHolder use it, and
     * publishResults replaces it with each filter result.
     */
    private List<Licensee_Renewal_Status_Class> entitiesList;
    /**
     * The unfiltered source for searches; after construction it is the same object the caller
     * passed in, so later changes the caller makes to that list appear in later searches.
     */
    private List<Licensee_Renewal_Status_Class> list1 = new ArrayList<>();
    private int lastPosition = -1;
    /**
     * Created by moneyFormat on API 24 and up, and recreated on each call; it stays null until the
     * first non-null fee is bound.
     */
    private NumberFormat formatter = null;
    /**
     * Holds the last amount passed through moneyFormat and is shared by all rows.
     */
    private float formatted_rupes = 0;
    private Context mContext;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's size attributes take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_item_renewal_status, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The serial is the position in the shown list, so filtering renumbers rows from 1; for
        // example, two matches show 1 and 2 wherever they sit in the full list.
        holder.tvSlNo.setText(String.valueOf(position + 1));
        holder.tvDist.setText(entitiesList.get(position).getDistrictName());
        // A missing total fee shows a plain "0.00" with no currency sign, unlike formatted
        // amounts.
        if (entitiesList.get(position).getTotfee() == null) {
            holder.tvTotFees.setText("0.00");
        } else {
            String money = null;
            // The Integer is unboxed only after the null test above; a float holds whole amounts
            // exactly up to 16,777,216.
            int totfee = entitiesList.get(position).getTotfee();
            float amount = totfee;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // moneyFormat must run before formatter.format because formatter is created there;
                // the en-IN currency format uses Indian digit grouping, so 1234567 becomes
                // ₹12,34,567.00.
                amount = moneyFormat(amount);
                money = formatter.format(amount);
            }
            holder.tvTotFees.setText(money);
        }

        // Manual and online collections follow the same null check and formatting steps as the
        // total fee.
        if (entitiesList.get(position).getManualPay() == null) {
            holder.tvTotFeesCollManual.setText("0.00");
        } else {
            String money = null;
            int manualPay = entitiesList.get(position).getManualPay();
            float amount = manualPay;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                amount = moneyFormat(amount);
                money = formatter.format(amount);
            }
            holder.tvTotFeesCollManual.setText(money);
        }

        if (entitiesList.get(position).getOnlinePay() == null) {
            holder.tvTotFeesCollOnline.setText("0.00");
        } else {
            String money = null;
            int onlinePay = entitiesList.get(position).getOnlinePay();
            float amount = onlinePay;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                amount = moneyFormat(amount);
                money = formatter.format(amount);
            }
            holder.tvTotFeesCollOnline.setText(money);
        }

        // The counts are shown as plain numbers, with no grouping or currency sign.
        holder.tvTotLicensee.setText(String.valueOf(entitiesList.get(position).getTotalLicensee()));
        holder.tvAppliLyingWithLic.setText(String.valueOf(entitiesList.get(position).getTotalApplied()));

        holder.tvAppliLyingWithSe.setText(String.valueOf(entitiesList.get(position).getApplicationLyingWithSE()));
        holder.tvAppliLyingWithCol.setText(String.valueOf(entitiesList.get(position).getApplicationLyingWithCollector()));
        holder.tvLicGrantedIssued.setText(String.valueOf(entitiesList.get(position).getLicenseGrantedByCollector()));
        holder.tvRenewalAppliHold.setText(String.valueOf(entitiesList.get(position).getRenewalApplicationHoldByCollector()));
        holder.tvTotNotApplied.setText(String.valueOf(entitiesList.get(position).getTotalNotApplied()));

        // The listener is replaced on every bind, so it always acts on this holder. The expanded
        // state lives only in the view's visibility, not in the row data, so each bind starts the
        // row collapsed: a recycled holder may have been expanded for another district.
        holder.linear_renewal_item_expand.setVisibility(View.GONE);
        holder.tvMoreLess.setText("See more");
        holder.tvMoreLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is the only record of whether the panel is open, so one listener
                // toggles between the open and closed states.
                if (holder.linear_renewal_item_expand.getVisibility() == View.GONE) {
                    // beginDelayedTransition must be called before the visibility change, so the
                    // card's resize is animated instead of jumping.
                    TransitionManager.beginDelayedTransition(holder.lin_renewal_status_bg, new AutoTransition());
                    holder.linear_renewal_item_expand.setVisibility(View.VISIBLE);
                    holder.tvMoreLess.setText("Less..");
                } else {
                    TransitionManager.beginDelayedTransition(holder.lin_renewal_status_bg, new AutoTransition());
                    holder.linear_renewal_item_expand.setVisibility(View.GONE);
                    holder.tvMoreLess.setText("See more");
                }
            }
        });

    }

    /**
     * No copy is made: the shown list and list1 both refer to the caller's list until the first
     * filter result replaces the shown one.
     */
    public RecycleViewAdapterRenewalStatus(List<Licensee_Renewal_Status_Class> entitiesList, Context mContext) {
        this.entitiesList = entitiesList;
        this.mContext = mContext;
        list1 = entitiesList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // District names and the query are both lowercased before the substring test.
                String charString = constraint.toString().toLowerCase();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<Licensee_Renewal_Status_Class> shown;
                // An empty query hands back the whole list1, so every district shows again.
                if (charString.isEmpty()) {
                    shown = list1;
                } else {
                    List<Licensee_Renewal_Status_Class> mEntitiesFiltered = new ArrayList<>();
                    for (Licensee_Renewal_Status_Class entities : list1) {
                        // This is a substring match, so the query "pur" keeps any district whose
                        // name contains "pur" anywhere. Matches keep their order from list1.
                        if (entities.getDistrictName().toLowerCase().contains(charString)) {
                            mEntitiesFiltered.add(entities);
                        }
                    }
                    shown = mEntitiesFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced; list1 stays whole, so the next query still
                // searches every district.
                entitiesList = (List<Licensee_Renewal_Status_Class>) results.values;
                // notifyDataSetChanged rebinds every visible row, which renumbers the serials and
                // collapses any open panels.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return entitiesList.size();
    }

    // On API 24+ prepares the Indian rupee formatter and returns the amount unchanged
    public float moneyFormat(float amount) {

        // Both checks test the same API level. Below 24 nothing is assigned, and the method
        // returns the last stored amount, which starts at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted_rupes = amount;
        }
        return formatted_rupes;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSlNo,
                tvDist,
                tvTotFees,
                tvTotFeesCollManual,
                tvTotFeesCollOnline,
                tvTotLicensee,
                tvAppliLyingWithLic,
                tvAppliLyingWithSe,
                tvAppliLyingWithCol,
                tvLicGrantedIssued,
                tvRenewalAppliHold,
                tvTotNotApplied,
                tvMoreLess;
        /**
         * lin_renewal_status_bg is the root the transition animates, and
         * linear_renewal_item_expand is the panel the See more toggle shows or hides.
         */
        private LinearLayout linear_renewal_item_expand, lin_renewal_status_bg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id is looked up in recycle_view_item_renewal_status; an id absent from that
            // layout leaves the field null.
            this.tvSlNo = itemView.findViewById(R.id.tv_serial_status);
            this.tvDist = itemView.findViewById(R.id.tv_dist_name_status);
            this.tvTotFees = itemView.findViewById(R.id.tv_tot_fees_collected_status);
            this.tvTotLicensee = itemView.findViewById(R.id.tv_tot_licensee);
            this.tvAppliLyingWithLic = itemView.findViewById(R.id.tv_application_ly_with_licensee);
            this.tvAppliLyingWithSe = itemView.findViewById(R.id.tv_application_ly_with_se);
            this.tvAppliLyingWithCol = itemView.findViewById(R.id.tv_application_ly_with_collector);
            this.tvLicGrantedIssued = itemView.findViewById(R.id.tv_license_granted_and_issued);
            this.tvRenewalAppliHold = itemView.findViewById(R.id.tv_renewal_application_hold);
            this.tvTotNotApplied = itemView.findViewById(R.id.tv_tot_not_applied);
            this.tvTotFeesCollManual = itemView.findViewById(R.id.tvTotFeesCollManual);
            this.tvTotFeesCollOnline = itemView.findViewById(R.id.tvTotFeesCollOnline);
            this.tvMoreLess = itemView.findViewById(R.id.tv_see_more_or_less);
            this.linear_renewal_item_expand = itemView.findViewById(R.id.linear_renewal_item_expand);
            this.lin_renewal_status_bg = itemView.findViewById(R.id.lin_renewal_status_bg);
        }
    }
}
