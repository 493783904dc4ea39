/*
 * Shows excise offender records as RecyclerView rows, each with three photos and ten text fields,
 * and narrows the rows by a case-insensitive search on the offender name. The constructor stores
 * the caller's list as both the full source list and the displayed list. The Filter scans the full
 * list and hands back either that list or a new subset, then replaces the displayed list and
 * redraws every row. Binding and the item count read only the displayed list, so adapter positions
 * always index the current filtered view.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.ExciseOffenderClass;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.Services.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterExciseOffenderList extends RecyclerView.Adapter<RecyclerViewAdapterExciseOffenderList.MyViewHolder> implements Filterable {
    private static final String TAG = "RecyclerViewAdapterDPRI";

    private Context mContext;
    /**
     * Rows currently on screen; each filter result replaces this reference, and both binding and
     * getItemCount index into it.
     */
    private List<ExciseOffenderClass> exciseOffenderClassList;
    /**
     * Full source list that every filter pass scans; nothing in this class reassigns it, so an
     * empty query brings back all original rows.
     */
    private List<ExciseOffenderClass> list1;


    private NumberFormat formatter = null;
    private double formatted_rupes;

    /**
     * Both list fields end up referring to the caller's list object itself, with no copy taken.
     */
    public RecyclerViewAdapterExciseOffenderList(List<ExciseOffenderClass> exciseOffenderClassList, Context mContext) {
        this.exciseOffenderClassList= new ArrayList<>();
        this.exciseOffenderClassList = exciseOffenderClassList;
        this.mContext = mContext;
        this.list1 = exciseOffenderClassList;
    }

    private double moneyFormat(double rupees){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted_rupes = rupees;
        }


        return formatted_rupes;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; it keeps no state of its own, reading list1 and
        // writing exciseOffenderClassList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String CharString = charSequence.toString();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<ExciseOffenderClass> shown;
                // An empty query shows the full list object itself rather than a copy.
                if(CharString.isEmpty()){
                    shown =list1;
                }
                else{
                    List<ExciseOffenderClass> filtertexts = new ArrayList<>();
                    for (ExciseOffenderClass s: list1){
                        // Both sides are lowercased, so the match is a case-insensitive substring
                        // test: for example, the query "RAM" matches both "Ramesh" and "Shriram".
                        if(s.getOffender_Name().toLowerCase().contains(CharString.toLowerCase())){
                            filtertexts.add(s);
                        }
                    }
                    shown =filtertexts;

                }

                FilterResults results = new FilterResults();

                results.values = shown;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because performFiltering only ever stores a List of
                // ExciseOffenderClass in values.
                exciseOffenderClassList = (List<ExciseOffenderClass>) filterResults.values;
                // The whole list is swapped at once, so no finer-grained change notification is
                // available and every row is rebound.
                notifyDataSetChanged();


            }
        };
    }


    /**
     * Looks up each row's child views once when the row is inflated, so binding only sets their
     * content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_sl_no, tv_off_name, tv_off_age;
        private   ImageView imgL, imgF, imgR;
        private   TextView tvOffName, tvOffNickName, tvOffAge, tvOffFName, tvOffFAdd, tvOffPhyDesc, tvOffId, tvCrimeType, tvCrimeZone, tvPlaceOfDetection;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgL = itemView.findViewById(R.id.imgL);
            imgF = itemView.findViewById(R.id.imgF);
            imgR = itemView.findViewById(R.id.imgR);
            tvOffName = itemView.findViewById(R.id.tvOffName);
            tvOffNickName = itemView.findViewById(R.id.tvOffNickName);
            tvOffAge = itemView.findViewById(R.id.tvOffAge);
            tvOffFName = itemView.findViewById(R.id.tvOffFName);
            tvOffFAdd = itemView.findViewById(R.id.tvOffFAdd);
            tvOffPhyDesc = itemView.findViewById(R.id.tvOffPhyDesc);
            tvOffId = itemView.findViewById(R.id.tvOffId);
            tvCrimeType = itemView.findViewById(R.id.tvCrimeType);
            tvCrimeZone = itemView.findViewById(R.id.tvCrimeZone);
            tvPlaceOfDetection = itemView.findViewById(R.id.tvPlaceOfDetection);
        }


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_offender, parent, false);
        MyViewHolder holder = new MyViewHolder(v);

        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each photo URL is the API client's base URL plus "offender_url/" plus the stored file
        // name, so a base ending in "/" and a photo "a.jpg" give "<base>offender_url/a.jpg". Any
        // exception while building these requests is logged, and binding goes on, so the text
        // fields are still filled.
        try {
            Picasso.with(mContext).load(ApiClient.getClient().baseUrl() + "offender_url/" + exciseOffenderClassList.get(position).getPhotoL()).placeholder(R.drawable.progress_animation).error(R.drawable.ic_broken_image).into(holder.imgL);
            Picasso.with(mContext).load(ApiClient.getClient().baseUrl() + "offender_url/" + exciseOffenderClassList.get(position).getPhotoF()).placeholder(R.drawable.progress_animation).error(R.drawable.ic_broken_image).into(holder.imgF);
            Picasso.with(mContext).load(ApiClient.getClient().baseUrl() + "offender_url/" + exciseOffenderClassList.get(position).getPhotoR()).placeholder(R.drawable.progress_animation).error(R.drawable.ic_broken_image).into(holder.imgR);
        }catch (Exception e){
            Log.e(TAG, "onBindViewHolder: " + e.getMessage());
        }


        holder.tvOffName.setText(exciseOffenderClassList.get(position).getOffender_Name());
        holder.tvOffNickName.setText(exciseOffenderClassList.get(position).getNickName());
        // The age passes through String.valueOf so setText receives text; a bare int given to
        // setText would be read as a string resource id.
        holder.tvOffAge.setText(String.valueOf(exciseOffenderClassList.get(position).getApproxAge()));
        holder.tvOffFName.setText(exciseOffenderClassList.get(position).getFather_Name());
        holder.tvOffFAdd.setText(exciseOffenderClassList.get(position).getFull_Addr());
        holder.tvOffPhyDesc.setText(exciseOffenderClassList.get(position).getPhy_Desc());
        holder.tvOffId.setText(exciseOffenderClassList.get(position).getOffender_ID());
        holder.tvCrimeType.setText(exciseOffenderClassList.get(position).getCrimeTypeDesc());
        holder.tvCrimeZone.setText(exciseOffenderClassList.get(position).getCrimeTypeZone());
        holder.tvPlaceOfDetection.setText(exciseOffenderClassList.get(position).getPsName());

    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks and grows with each search.
        return exciseOffenderClassList.size();
    }


}
