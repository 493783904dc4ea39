/*
 * Shows a list of district raid dates and, when a row is tapped, opens a dialog that fetches that
 * district's spot raid details for that date and lists them through
 * RecyclerViewAdapterDPRRadeSportDetails. Binding and item counting read the displayed list field.
 * The filter swaps that field for list1 or a subset of it, so a tap always resolves against the
 * rows currently on screen. The network call is asynchronous: the dialog is shown at once and its
 * inner list is filled only when a successful response arrives. If the request fails or either key
 * is null, the dialog stays empty.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.content.Context;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.MIS.MISActivity;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeDateClass;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeSpotDetailsClass;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewAdapterDPRRadeDate extends RecyclerView.Adapter<RecyclerViewAdapterDPRRadeDate.MyViewHolder> implements Filterable {
    private static final String TAG = "RecyclerViewAdapterDPRI";
    /**
     * Holds the body of the most recent successful spot-details response; each tap's response
     * overwrites it before it is handed to the popup adapter.
     */
    private List<DPRDistWiseRadeSpotDetailsClass> dprDistWiseRadeSpotDetailsClassList;

    private LinearLayoutManager layoutManager;
    /**
     * Recreated for every successful response, so each dialog gets a fresh adapter over that
     * response's list.
     */
    private RecyclerViewAdapterDPRRadeSportDetails recyclerViewAdapterDPRRadeSportDetails;

    private NumberFormat formatter = null;
    private double formatted_rupes;
    /**
     * Rows currently displayed. It starts as the constructor's list, and publishResults replaces
     * it with either list1 or a filtered copy.
     */
    private List<DPRDistWiseRadeDateClass> dprDistWiseRadeDateClassList;

    /**
     * Full unfiltered list that the filter searches. It is never reassigned after the constructor,
     * so clearing the query restores every row.
     */
    private List<DPRDistWiseRadeDateClass> list1=new ArrayList<>();

    public RecyclerViewAdapterDPRRadeDate(List<DPRDistWiseRadeDateClass> dprDistWiseRadeDateClassList, Context mContext) {
        this.dprDistWiseRadeDateClassList = dprDistWiseRadeDateClassList;
        this.mContext = mContext;

        //keeps the full list so the filter can restore it
        list1 = dprDistWiseRadeDateClassList;
    }

    private Context mContext;

    public class MyViewHolder extends  RecyclerView.ViewHolder{
        private TextView tv_sl_no;
        private TextView tv_exc_dist;

        private TextView tv_raid_date;

        public MyViewHolder( View itemView) {
            super(itemView);
            tv_sl_no = itemView.findViewById(R.id.tv_sl_no);
            tv_exc_dist = itemView.findViewById(R.id.tv_exc_dist);

            tv_raid_date = itemView.findViewById(R.id.tv_raid_date);
        }
    }

    private double moneyFormat(double rupees) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted_rupes =  rupees;
        }

        return formatted_rupes;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_view_dpr_rade_date_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Serial numbers are one-based and follow the current, possibly filtered, order, so the
        // first visible row shows 1 whatever its place in the full list.
        holder.tv_sl_no.setText(String.valueOf((position+1)));
        holder.tv_exc_dist.setText(dprDistWiseRadeDateClassList.get(position).getDistrict_name());
        holder.tv_raid_date.setText(dprDistWiseRadeDateClassList.get(position).getRaid_Date_show());

        // The listener captures position from this bind. notifyDataSetChanged after filtering
        // rebinds the visible rows, so the index keeps pointing into the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View view = LayoutInflater.from(mContext).inflate(R.layout.popup_dpr_spot_raid_details_list, null);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setView(view);

                final AlertDialog alertDialogAndroid = alertDialog.create();

                RecyclerView recyclerView = view.findViewById(R.id.recycler_view_popup);

               // Both keys are needed for the request. If either is null no call is made, and the
               // dialog below still opens with an empty list.
               if(dprDistWiseRadeDateClassList.get(position).getRaid_Date()!=null &&
                dprDistWiseRadeDateClassList.get(position).getDistrict_Code()!=null) {

                   String dist_code =dprDistWiseRadeDateClassList.get(position).getDistrict_Code();
                   String raid_date =dprDistWiseRadeDateClassList.get(position).getRaid_Date();

                   try {
                       Call<List<DPRDistWiseRadeSpotDetailsClass>> dprSpotDetails =
                               MISActivity.MisTrackService.getSpotRaidDetails(dist_code, raid_date);
                       // enqueue returns at once and Retrofit delivers the callback later, on the
                       // main thread on Android, so the dialog is already showing when the list
                       // arrives.
                       dprSpotDetails.enqueue(new Callback<List<DPRDistWiseRadeSpotDetailsClass>>() {

                           @Override
                           public void onFailure(Call<List<DPRDistWiseRadeSpotDetailsClass>> call, Throwable t) {
                               // Failures are only logged; the dialog stays open with nothing in
                               // it.
                               Log.d(TAG, "onFailure: " + t.getMessage());
                           }

                           @Override
                           public void onResponse(Call<List<DPRDistWiseRadeSpotDetailsClass>> call, Response<List<DPRDistWiseRadeSpotDetailsClass>> response) {
                               if (response.isSuccessful()) {

                                   // The body replaces the shared field that the new popup adapter
                                   // is built from.
                                   dprDistWiseRadeSpotDetailsClassList = response.body();

                                   Log.d(TAG, "onResponse: " + dprDistWiseRadeSpotDetailsClassList.size());

                                   // The layout manager and adapter are attached only here, so the
                                   // popup list renders nothing until a successful response.
                                   layoutManager = new LinearLayoutManager(mContext);
                                   recyclerView.setLayoutManager(layoutManager);

                                   recyclerViewAdapterDPRRadeSportDetails =
                                           new RecyclerViewAdapterDPRRadeSportDetails
                                                   (dprDistWiseRadeSpotDetailsClassList, mContext);
                                   recyclerView.setAdapter(recyclerViewAdapterDPRRadeSportDetails);

                                   int itemCount = dprDistWiseRadeDateClassList.size();
                               } else {
                                   Log.d(TAG, "onResponse: " + response.isSuccessful());
                               }
                           }
                       });
                   }
                   catch (Exception ex)
                   {
                       // Exceptions raised while creating or enqueuing the call are logged and do
                       // not stop the dialog from opening.
                       Log.d(TAG, "onClick:Ex "+ex.getMessage());
                   }
               }

                alertDialogAndroid.closeOptionsMenu();
                // The window animation is set before show() so the dialog opens with it.
                alertDialogAndroid.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                alertDialogAndroid.show();


            }
        });

    }

    @Override
    public int getItemCount() {

        // Counts the displayed list, so after filtering only the matching rows are laid out.
        return dprDistWiseRadeDateClassList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence chs) {
                String Key = chs.toString();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<DPRDistWiseRadeDateClass> shown;
                //If there is no value ( no text) found from the place where value is inserted.
                if(Key.isEmpty())
                {
                    //put list (list1) value in the result.. like put whole record to the result
                    shown =list1;
                }
                else
                {
                    List<DPRDistWiseRadeDateClass> lstFiltered =new ArrayList<>();
                    // Searches list1 rather than the displayed list, so each query starts from
                    // every row instead of narrowing the previous result.
                    for(DPRDistWiseRadeDateClass row:list1)
                    {
                        //match on the displayed raid date, case-insensitive
                        if(row.getRaid_Date_show().toLowerCase().contains(Key.toLowerCase()))
                        {
                            // Example: query "AB" becomes "ab" and keeps a row whose shown date
                            // text is "xAb1", because both sides are lowercased before contains is
                            // checked.
                            lstFiltered.add(row);
                        }
                    }
                    //It represent whatever we do filtering values will be stored in Filterresults
                    shown =lstFiltered;
                }
                // The result carries the list chosen above. publishResults assigns it on the main
                // thread.
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //Now we have to inform the adapter about the new list filtered

                dprDistWiseRadeDateClassList = (List<DPRDistWiseRadeDateClass>)results.values;
                // A full refresh is used because the list may shrink or grow in any way. It also
                // rebinds the click listeners to the new positions.
                notifyDataSetChanged();
            }
        };
    }


}
