/*
 * Lists seized items from an item-wise summary report, one row each with serial number,
 * description and quantity, and filters rows by description. The constructor stores the given list
 * as both the shown list and list1, the full set. The filter always scans list1, and
 * publishResults replaces only the shown list, so an empty query brings every item back.
 * moneyFormat sets the shared formatter field as a side effect.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.content.Context;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.DPRItemWiseSummaryReportClass;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ALL")
public class RecyclerViewAdapterDPRItemWiseSummaryReport extends RecyclerView.Adapter<RecyclerViewAdapterDPRItemWiseSummaryReport.MyViewHolder> implements Filterable {

    private static final String TAG = "RecyclerViewAdapterDPRI";
    /**
     * The list the RecyclerView reads; each filter result replaces it.
     */
    private List<DPRItemWiseSummaryReportClass> dprItemWiseSummaryReportClassList;
    /**
     * The full source for searches; after construction it is the same object as the caller's list.
     */
    private List<DPRItemWiseSummaryReportClass> list1 = new ArrayList<>();
    private NumberFormat formatter = null;
    private double formatted_rupes = 0;
    private Context mContext;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_raid_item_wise_summary_report_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The serial follows the position in the shown list, so a filtered view is numbered 1 to n
        // afresh; three matches show 1, 2 and 3.
        holder.tv_sl_no_dpr_item_wise_summary.setText(String.valueOf(position + 1));
        holder.tv_seizure_desc_dpr_item_wise_summary.setText(dprItemWiseSummaryReportClassList.get(position).getSeizure_Description());
        // The quantity is passed to setText exactly as the model returns it.
        holder.tv_seizure_quantity_dpr_item_wise_summary.setText(dprItemWiseSummaryReportClassList.get(position).getSeizure_Quantity());

    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after a search holds only the matching items.
        return dprItemWiseSummaryReportClassList.size();
    }

    /**
     * No copy is made: both fields refer to the caller's list until a filter result replaces the
     * shown one.
     */
    public RecyclerViewAdapterDPRItemWiseSummaryReport(List<DPRItemWiseSummaryReportClass> dprItemWiseSummaryReportClassList, Context mContext) {
        this.dprItemWiseSummaryReportClassList = dprItemWiseSummaryReportClassList;
        this.mContext = mContext;
        this.list1 = dprItemWiseSummaryReportClassList;
    }

    // On API 24+ prepares the Indian rupee formatter and returns the amount unchanged
    private double moneyFormat(double amount) {
        // Creates a new en-IN currency formatter on each call on API 24 and up. Below that level
        // nothing is assigned, and the method returns the last stored amount, which starts at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted_rupes = amount;
        }
        return formatted_rupes;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString().toLowerCase();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<DPRItemWiseSummaryReportClass> shown;
                // An empty query returns list1 unchanged, so every item shows again.
                if (charString.isEmpty()) {
                    shown = list1;
                } else {
                    List<DPRItemWiseSummaryReportClass> mDprItemWise = new ArrayList<>();
                    // list1 is scanned in order, so matches keep their original order; the query
                    // "bottle" keeps every item whose description contains that word in any letter
                    // case.
                    for (DPRItemWiseSummaryReportClass dprItemWise : list1) {
                        // Descriptions and the query are both lowercased before the substring test.
                        if (dprItemWise.getSeizure_Description().toLowerCase().contains(charString)) {
                            mDprItemWise.add(dprItemWise);
                        }
                    }
                    shown = mDprItemWise;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list changes; list1 keeps every item for the next query.
                dprItemWiseSummaryReportClassList = (List<DPRItemWiseSummaryReportClass>) results.values;
                // notifyDataSetChanged rebinds all visible rows, which renumbers their serials.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's three text views once per inflated layout, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_sl_no_dpr_item_wise_summary, tv_seizure_desc_dpr_item_wise_summary, tv_seizure_quantity_dpr_item_wise_summary;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids come from recycle_view_raid_item_wise_summary_report_list; an id absent
            // from that layout leaves its field null.
            this.tv_sl_no_dpr_item_wise_summary = itemView.findViewById(R.id.tv_sl_no_dpr_item_wise_summary);
            this.tv_seizure_desc_dpr_item_wise_summary = itemView.findViewById(R.id.tv_seizure_desc_dpr_item_wise_summary);
            this.tv_seizure_quantity_dpr_item_wise_summary = itemView.findViewById(R.id.tv_seizure_quantity_dpr_item_wise_summary);
        }
    }
}
