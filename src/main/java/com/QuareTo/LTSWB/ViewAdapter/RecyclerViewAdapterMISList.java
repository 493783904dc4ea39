/*
 * Shows each element of an untyped list as one row, using the element's toString as the row title.
 * There is one row per element, and each holder looks up its text views once.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.R;

import java.util.ArrayList;

public class RecyclerViewAdapterMISList extends RecyclerView.Adapter<RecyclerViewAdapterMISList.MyViewHolder> {
    private static final String TAG = "RecyclerViewAdapterMIS";
    /**
     * The list is raw, so it can hold any element type; the only thing used from an element is its
     * toString.
     */
    private ArrayList arrayListMis;
    private Context mContext;

  /**
   * The caller's list is kept by reference, so later changes to it show up only after the adapter
   * is notified.
   */
  public RecyclerViewAdapterMISList(ArrayList arrayListMis, Context mContext) {
    this.arrayListMis = arrayListMis;
    this.mContext = mContext;


  }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mis_report_list, parent, false);

        RecyclerViewAdapterMISList.MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;

    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterMISList.MyViewHolder holder, int position) {
// Only the title is set here. A null element would throw on toString.
holder.tvTitleMIS.setText(arrayListMis.get(position).toString());


    }

    @Override
    public int getItemCount() {
        // Returns one row for each list element.
        return arrayListMis.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvSlNoMIS,tvTitleMIS;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSlNoMIS = itemView.findViewById(R.id.tv_sl_no_mis_report);
            tvTitleMIS = itemView.findViewById(R.id.tv_title_mis_report);

        }
    }
}
