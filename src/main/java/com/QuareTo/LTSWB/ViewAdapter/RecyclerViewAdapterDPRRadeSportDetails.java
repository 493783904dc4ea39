/*
 * Fills the spot raid details popup: each row shows a one-based serial number and the range,
 * circle, ps and spot names of one DPRDistWiseRadeSpotDetailsClass entry.
 * RecyclerViewAdapterDPRRadeDate builds one of these per successful response and passes the
 * response body, which is read directly by binding and counting with no copying or filtering.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.content.Context;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.DPRDistWiseRadeSpotDetailsClass;
import com.QuareTo.LTSWB.R;

import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterDPRRadeSportDetails extends  RecyclerView.Adapter<RecyclerViewAdapterDPRRadeSportDetails.MyViewHolder>{
    private static final String TAG = "RecyclerViewAdapterDPRR";
    /**
     * Kept by reference, so edits to the caller's list show on the next bind or notify. It must
     * not be null, because getItemCount reads its size.
     */
    private List<DPRDistWiseRadeSpotDetailsClass> dprDistWiseRadeSpotDetailsClassList;
    private NumberFormat formatter = null;
    private double formatted_rupes;

    public RecyclerViewAdapterDPRRadeSportDetails(List<DPRDistWiseRadeSpotDetailsClass> dprDistWiseRadeSpotDetailsClassList, Context mContext) {
        this.dprDistWiseRadeSpotDetailsClassList = dprDistWiseRadeSpotDetailsClassList;
        this.mContext = mContext;
    }



    private Context mContext;

    public class MyViewHolder extends  RecyclerView.ViewHolder{
        private TextView tv_sl_no_popup;
        private TextView tv_range_popup;

        private TextView tv_station_popup;
        private TextView tv_ps_popup;
        private TextView sport_name;
        public MyViewHolder( View itemView) {
            super(itemView);
            tv_sl_no_popup = itemView.findViewById(R.id.tv_sl_no_popup);
            tv_range_popup = itemView.findViewById(R.id.tv_range_popup);

            tv_station_popup = itemView.findViewById(R.id.tv_station_popup);
            tv_ps_popup = itemView.findViewById(R.id.tv_ps_popup);
            sport_name = itemView.findViewById(R.id.sport_name);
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
                .inflate(R.layout.recycle_view_popup_sport_raid_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Numbers start at 1: position 0 shows "1".
        holder.tv_sl_no_popup.setText(String.valueOf((position+1)));
        holder.tv_range_popup.setText(dprDistWiseRadeSpotDetailsClassList.get(position).getRange_Desc());

        // The station view is filled from the circle description.
        holder.tv_station_popup.setText(dprDistWiseRadeSpotDetailsClassList.get(position).getCircle_Desc());
        holder.tv_ps_popup.setText(dprDistWiseRadeSpotDetailsClassList.get(position).getPs_name());

        holder.sport_name.setText(dprDistWiseRadeSpotDetailsClassList.get(position).getSpots_name());
    }

    @Override
    public int getItemCount() {
        // Row count equals the response list size, so an empty body shows an empty popup.
        return dprDistWiseRadeSpotDetailsClassList.size();
    }



}
