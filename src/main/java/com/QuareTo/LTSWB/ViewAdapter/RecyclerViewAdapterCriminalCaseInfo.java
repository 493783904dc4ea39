/*
 * Lists criminal cases, one row each with district, range, circle, case id, title, status and
 * court, and filters them by case status. The constructor stores the given list as both the shown
 * list and list1, the full set. The filter always scans list1, and publishResults replaces only
 * the shown list, so an empty query restores every case. onBindViewHolder copies model text
 * straight into the row's views. moneyFormat sets the shared formatter field as a side effect.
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

import com.QuareTo.LTSWB.Models.CriminalCaseInfoClass;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ALL")
public class RecyclerViewAdapterCriminalCaseInfo extends RecyclerView.Adapter<RecyclerViewAdapterCriminalCaseInfo.MyViewHolder> implements Filterable {

    private static final String TAG = "RecyclerViewAdapterCrim";
    /**
     * The list the RecyclerView reads; each filter result replaces it.
     */
    private List<CriminalCaseInfoClass> criminalCaseInfoClassList;
    /**
     * The full source for searches; after construction it is the same object as the caller's list.
     */
    private List<CriminalCaseInfoClass> list1 = new ArrayList<>();
    private NumberFormat formatter = null;
    private double formatted_rupes = 0;
    private Context mContext;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_criminal_case_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each value is shown exactly as the model returns it, with no formatting or serial
        // number.
        holder.tv_exc_dist.setText(criminalCaseInfoClassList.get(position).getDistrict_name());
        holder.tv_exc_range.setText(criminalCaseInfoClassList.get(position).getRange_Desc());
        holder.tv_exc_stn.setText(criminalCaseInfoClassList.get(position).getCircle_Desc());
        holder.tv_case_id.setText(criminalCaseInfoClassList.get(position).getCase_Id());
        holder.tv_case_title.setText(criminalCaseInfoClassList.get(position).getCase_Title());
        holder.tv_case_title.setText(criminalCaseInfoClassList.get(position).getCase_Title());
        holder.tv_case_status.setText(criminalCaseInfoClassList.get(position).getCase_Status());
        holder.tv_court_of.setText(criminalCaseInfoClassList.get(position).getCourt_Details());
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after a search holds only the matching cases.
        return criminalCaseInfoClassList.size();
    }

    /**
     * No copy is made: both fields refer to the caller's list until a filter result replaces the
     * shown one.
     */
    public RecyclerViewAdapterCriminalCaseInfo(List<CriminalCaseInfoClass> criminalCaseInfoClassList, Context mContext) {
        this.criminalCaseInfoClassList = criminalCaseInfoClassList;
        this.mContext = mContext;
        this.list1 = criminalCaseInfoClassList;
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
                List<CriminalCaseInfoClass> shown;
                // An empty query returns list1 unchanged, so every case shows again.
                if (charString.isEmpty()) {
                    shown = list1;
                } else {
                    List<CriminalCaseInfoClass> mCriminalCaseInfo = new ArrayList<>();
                    // list1 is scanned in order, so matches keep their original order; the query
                    // "pend" keeps every case whose status contains "pend" in any letter case.
                    for (CriminalCaseInfoClass criminalCaseInfo : list1) {
                        // Case status and the query are both lowercased before the substring test.
                        if (criminalCaseInfo.getCase_Status().toLowerCase().contains(charString)) {
                            mCriminalCaseInfo.add(criminalCaseInfo);
                        }
                    }
                    shown = mCriminalCaseInfo;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list changes; list1 keeps every case for the next query.
                criminalCaseInfoClassList = (List<CriminalCaseInfoClass>) results.values;
                // notifyDataSetChanged rebinds all visible rows against the new list.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's text views once per inflated layout, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_sl_no, tv_exc_dist, tv_exc_range, tv_exc_stn, tv_case_id, tv_court_of,
                tv_case_title, tv_case_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids come from recycle_view_criminal_case_list; an id absent from that layout
            // leaves its field null.
            this.tv_exc_dist = itemView.findViewById(R.id.tv_exc_dist);
            this.tv_exc_range = itemView.findViewById(R.id.tv_exc_range);
            this.tv_exc_stn = itemView.findViewById(R.id.tv_exc_stn);

            this.tv_case_id = itemView.findViewById(R.id.tv_case_id);
            this.tv_court_of = itemView.findViewById(R.id.tv_court_of);
            this.tv_case_title = itemView.findViewById(R.id.tv_case_title);
            this.tv_case_status = itemView.findViewById(R.id.tv_case_status);

        }
    }
}
