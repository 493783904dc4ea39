/*
 * Shows licensee records as expandable list rows and filters them by a text query. The constructor
 * stores the caller's list as both the displayed list and the source list1. getFilter builds a
 * sub-list from list1 in performFiltering, and publishResults swaps that sub-list in as the
 * displayed list and refreshes. onBindViewHolder reads the displayed list by position, fills the
 * summary and detail views, and closes the three expandable sections. Each holder listens for taps
 * on its three header views and opens or closes the matching section with an animated transition.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.content.Context;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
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

import com.QuareTo.LTSWB.Models.LicenseeDetailsWithLocationClass;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class   RecyclerViewAdapterLicenseeDetailsWithLocation extends RecyclerView.Adapter<RecyclerViewAdapterLicenseeDetailsWithLocation.MyViewHolder> implements Filterable {

    private static final String TAG = "RecyclerViewAdapterLice";
    /**
     * This is the displayed list that getItemCount and onBindViewHolder read; the constructor
     * replaces the initial empty list, and publishResults replaces it again after each filter run.
     */
    private List<LicenseeDetailsWithLocationClass> licenseeDetailsWithLocationClassList=new ArrayList<>();

    private Context mContext;


    /**
     * Unfiltered source list; every query is matched against it, so typing "ab" and then "a"
     * searches the full list both times rather than narrowing the earlier result.
     */
    private List<LicenseeDetailsWithLocationClass> list1;




    /**
     * Only references are assigned, so both fields share the caller's list until a filter
     * publishes a different one, and changes the caller makes to that list show up here.
     */
    public RecyclerViewAdapterLicenseeDetailsWithLocation(List<LicenseeDetailsWithLocationClass> licenseeDetailsWithLocationClassList , Context mContext) {
        this.licenseeDetailsWithLocationClassList = licenseeDetailsWithLocationClassList;
        this.mContext = mContext;


        this.list1 = licenseeDetailsWithLocationClassList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_item_licensee_details_with_location_list, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view);


        return viewHolder;

    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The serial number is the 1-based position in the displayed list, so position 0 shows "1"
        // and rows are renumbered after filtering.
        holder.tv_sl_no.setText(String.valueOf(position+1));
        holder.tv_licensee_name.setText(licenseeDetailsWithLocationClassList.get(position).getLiname());
        // A recycled holder may have had sections expanded for another row, so each row starts
        // with all three closed.
        holder.linShowHide.setVisibility(View.GONE);
        holder.tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
        holder.linShowHide2.setVisibility(View.GONE);
        holder.tvHideDetails2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
        holder.linShowHide3.setVisibility(View.GONE);
        holder.tvHideDetails3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);

        // Only "Y" and "N" map to an image; for any other status this method sets no image.
        if (licenseeDetailsWithLocationClassList.get(position).getFunctioning_Status().equals("Y")){
            holder.imgCurrentStatus.setImageResource(R.drawable.functional_360);
        }
        if (licenseeDetailsWithLocationClassList.get(position).getFunctioning_Status().equals("N")){
            holder.imgCurrentStatus.setImageResource(R.drawable.non_functional_360);
        }


        holder.tv_licensee_id.setText(licenseeDetailsWithLocationClassList.get(position).getLicensee_id_no());

        holder.tv_lati.setText(String.valueOf(licenseeDetailsWithLocationClassList.get(position).getLatitude()));
        holder.tv_longi.setText(String.valueOf(licenseeDetailsWithLocationClassList.get(position).getLongitude()));


//............................Popup Window;.......................................
        holder.tv_licensee_name_header.setText(licenseeDetailsWithLocationClassList.get(position).getLiname());
        holder.tv_popup_dist_name .setText(licenseeDetailsWithLocationClassList.get(position).getDistrict_name());

        holder.tv_popup_lic_category .setText(licenseeDetailsWithLocationClassList.get(position).getLicensee_cat_desc());
        holder.tv_popup_lic_type.setText(licenseeDetailsWithLocationClassList.get(position).getLicensee_type_desc());


        // License nature codes map "P" to "Regular" and "T" to "Temporary"; any other value shows
        // "N.A.".
        if (licenseeDetailsWithLocationClassList.get(position).getLicense_Nature().equals("P")){
            holder.tv_popup_license_nature.setText("Regular");
        }else if (licenseeDetailsWithLocationClassList.get(position).getLicense_Nature().equals("T")){
            holder.tv_popup_license_nature.setText("Temporary");
        }else {
            holder.tv_popup_license_nature.setText("N.A.");
        }

        try
        {
            // An English-India currency format gives rupee styling, so a fee of 12500 shows as
            // "₹12,500.00". Any exception is only logged, and the fee view keeps its earlier text.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            holder.tv_popup_monthly_license_fee.setText(numberFormat.format(licenseeDetailsWithLocationClassList.get(position).getLicensee_fee()));
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: " + e.getMessage());
        }

        holder.tv_popup_pan_no .setText(licenseeDetailsWithLocationClassList.get(position).getPan_no());
        holder.tv_popup_mobile_no .setText(licenseeDetailsWithLocationClassList.get(position).getMobile_No());
        holder.tv_popup_email .setText(licenseeDetailsWithLocationClassList.get(position).getEmail_ID());

        holder.tv_popup_establishment_name .setText(licenseeDetailsWithLocationClassList.get(position).getLiname());
        holder.tv_popup_ps_name .setText(licenseeDetailsWithLocationClassList.get(position).getPs_name());

        holder.tv_popup_exc_range .setText(licenseeDetailsWithLocationClassList.get(position).getRange_Desc());
        holder.tv_popup_mouza .setText(licenseeDetailsWithLocationClassList.get(position).getMouza_name());

        holder.tv_popup_exc_station .setText(licenseeDetailsWithLocationClassList.get(position).getCircle_desc());
        holder.tv_popup_panchayat_area .setText(licenseeDetailsWithLocationClassList.get(position).getArea_desc());

        holder.tv_popup_road .setText(licenseeDetailsWithLocationClassList.get(position).getRoad_name());
        // The pin is appended straight after the site address and the literal "Pin :", so address
        // "Main Road, " with pin 123456 shows as "Main Road, Pin :123456".
        holder.tv_popup_site_add .setText(licenseeDetailsWithLocationClassList.get(position).getSite_Add()+ "Pin :"+licenseeDetailsWithLocationClassList.get(position).getPin_code());

        holder.tv_popup_land_details .setText(licenseeDetailsWithLocationClassList.get(position).getLand_Details());

        // The four quantity fields are turned into text with String.valueOf, without number
        // formatting.
        holder.tv_popup_mgq_bl .setText(String.valueOf(licenseeDetailsWithLocationClassList.get(position).getMgq_bl()));
        holder.tv_popup_mgq_lpl .setText(String.valueOf(licenseeDetailsWithLocationClassList.get(position).getMGQ_LPL()));

        holder.tv_popup_mgq_quintal .setText(String.valueOf(licenseeDetailsWithLocationClassList.get(position).getMGQ_Quintal()));
        holder.tv_popup_deck_capacity .setText(String.valueOf(licenseeDetailsWithLocationClassList.get(position).getDeck_Capacity_Liter()));





    }
    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering it reports only the matches.
        return licenseeDetailsWithLocationClassList.size();
    }
    @Override
    public Filter getFilter() {
        // Every call returns a new Filter object, but each one reads list1 and writes the same
        // displayed-list field.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lower-cased here once, so each record comparison below only
                // lower-cases the record fields.
                String search = charSequence.toString().toLowerCase();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<LicenseeDetailsWithLocationClass> shown;

                // An empty query publishes list1 itself, which restores the full list without
                // copying it.
                if (search.isEmpty()) {
                    shown = list1;
                } else {
                    List<LicenseeDetailsWithLocationClass> filterList = new ArrayList<>();

                    // The lower-cased query is matched against the lower-cased name and licensee
                    // ID, so the search ignores case.
                    for (LicenseeDetailsWithLocationClass detailsWithLocationClass : list1) {
                        // A record matches when the query is a substring of either its name or its
                        // licensee ID. For example, "ab" matches the name "Abc Bar" once both
                        // sides are lower-case.
                        if (detailsWithLocationClass.getLiname().toLowerCase().contains(search) || detailsWithLocationClass.getLicensee_id_no().toLowerCase().contains(search) ) {
                            filterList.add(detailsWithLocationClass);
                        }
                    }

                    shown = filterList;
                }

                FilterResults filterResults = new FilterResults();
                // publishResults reads only values, so the count field is left unset.
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores a List in values.
                // notifyDataSetChanged then rebinds every visible row against the new list.
                licenseeDetailsWithLocationClassList = (List<LicenseeDetailsWithLocationClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Holds one row's view references and acts as the click listener for its three header views.
     * The adapter's bind step and this listener work on the same section views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


//...................................popup window.......................................
        private LinearLayout linHiddenFrom,linShowHide,linHiddenFrom2,linShowHide2,linHiddenFrom3,linShowHide3;
        private TextView tv_sl_no;
        private TextView tv_licensee_name;

        private TextView tv_licensee_name_header;
        /**
         * Expanded or collapsed state lives on these views, not on the item. Binding a row closes
         * every section, so a recycled holder does not keep the state it had for an earlier row.
         */
        public final ImageView imgCurrentStatus;
        private TextView tvHideDetails,tvHideDetails2,tvHideDetails3;


        private TextView tv_licensee_id;
        private TextView tv_lati;
        private TextView tv_longi;


        private TextView tv_popup_dist_name ;
        private TextView tv_popup_lic_category ;
        private TextView tv_popup_lic_type;
        private TextView tv_popup_license_nature;
        private TextView tv_popup_monthly_license_fee;
        private TextView tv_popup_pan_no;
        private TextView tv_popup_mobile_no;
        private TextView tv_popup_email;
        private TextView tv_popup_establishment_name;
        private TextView tv_popup_ps_name;
        private TextView tv_popup_exc_range;
        private TextView tv_popup_mouza;
        private TextView tv_popup_exc_station;
        private TextView tv_popup_panchayat_area;
        private TextView tv_popup_road;
        private TextView tv_popup_site_add;
        private TextView tv_popup_land_details;
        private TextView tv_popup_mgq_bl;
        private TextView tv_popup_mgq_lpl;
        private TextView tv_popup_mgq_quintal;
        private TextView tv_popup_deck_capacity;



        private TextView tv_popup_lic_id;
        private TextView tv_popup_lic_name;


        /**
         * Every view is looked up once when the holder is created, so binding a recycled row needs
         * no findViewById calls.
         */
        public MyViewHolder(@NonNull View itemView) {


            super(itemView);




            linHiddenFrom = itemView.findViewById(R.id.linHiddenFrom);
            linShowHide = itemView.findViewById(R.id.linShowHide);
            tvHideDetails = itemView.findViewById(R.id.tvHideDetails);

            linHiddenFrom2 = itemView.findViewById(R.id.linHiddenFrom2);
            linShowHide2 = itemView.findViewById(R.id.linShowHide2);
            tvHideDetails2 = itemView.findViewById(R.id.tvHideDetails2);

            linHiddenFrom3 = itemView.findViewById(R.id.linHiddenFrom3);
            linShowHide3 = itemView.findViewById(R.id.linShowHide3);
            tvHideDetails3 = itemView.findViewById(R.id.tvHideDetails3);



    tv_sl_no = itemView.findViewById(R.id.tv_sl_no);
    tv_licensee_name = itemView.findViewById(R.id.tv_licensee_name);

        tv_licensee_name_header = itemView.findViewById(R.id.tv_licensee_name_header);

        imgCurrentStatus = itemView.findViewById(R.id.img_view_current_status);



            tv_licensee_id = itemView.findViewById(R.id.tv_licensee_id);
            tv_lati = itemView.findViewById(R.id.tv_lati);
            tv_longi = itemView.findViewById(R.id.tv_longi);

            tv_popup_dist_name = itemView.findViewById(R.id.tv_popup_dist_name);
            tv_popup_lic_category = itemView.findViewById(R.id.tv_popup_lic_category);
            tv_popup_lic_type = itemView.findViewById(R.id.tv_popup_lic_type);
            tv_popup_license_nature = itemView.findViewById(R.id.tv_popup_license_nature);
            tv_popup_monthly_license_fee = itemView.findViewById(R.id.tv_popup_monthly_license_fee);
            tv_popup_pan_no = itemView.findViewById(R.id.tv_popup_pan_no);
            tv_popup_mobile_no = itemView.findViewById(R.id.tv_popup_mobile_no);

            tv_popup_email = itemView.findViewById(R.id.tv_popup_email);
            tv_popup_establishment_name = itemView.findViewById(R.id.tv_popup_establishment_name);
            tv_popup_ps_name = itemView.findViewById(R.id.tv_popup_ps_name);

            tv_popup_exc_range = itemView.findViewById(R.id.tv_popup_exc_range);
            tv_popup_mouza = itemView.findViewById(R.id.tv_popup_mouza);
            tv_popup_exc_station = itemView.findViewById(R.id.tv_popup_exc_station);
            tv_popup_panchayat_area = itemView.findViewById(R.id.tv_popup_panchayat_area);
            tv_popup_road = itemView.findViewById(R.id.tv_popup_road);

            tv_popup_site_add = itemView.findViewById(R.id.tv_popup_site_add);
            tv_popup_land_details = itemView.findViewById(R.id.tv_popup_land_details);
            tv_popup_mgq_bl = itemView.findViewById(R.id.tv_popup_mgq_bl);
            tv_popup_mgq_lpl = itemView.findViewById(R.id.tv_popup_mgq_lpl);
            tv_popup_mgq_quintal = itemView.findViewById(R.id.tv_popup_mgq_quintal);
            tv_popup_deck_capacity = itemView.findViewById(R.id.tv_popup_deck_capacity);

            // One listener serves all three headers, and onClick tells them apart by view ID.
            tvHideDetails.setOnClickListener(this);
            tvHideDetails2.setOnClickListener(this);
            tvHideDetails3.setOnClickListener(this);

}

        @Override
        public void onClick(View v) {
            switch (v.getId()) {


                case R.id.tvHideDetails:
                    try {


                        // The current visibility decides the toggle. GONE opens the section and
                        // shows the up arrow; any other state closes it and shows the down arrow.
                        if (linShowHide.getVisibility() == View.GONE) {

                            // beginDelayedTransition has to run before the visibility change so it
                            // records the starting layout and animates the change. If it ran
                            // afterwards, the section would jump without animation.
                            TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                            linShowHide.setVisibility(View.VISIBLE);
                            tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                        } else {

                            TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                            linShowHide.setVisibility(View.GONE);
                            tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                        }

                    } catch (Exception e) {
                        // Any exception while toggling is only logged, so a tap that fails leaves
                        // the row without a crash.
                        Log.e(TAG, "onBindViewHolder: " + e.getMessage());

                    }
                    break;



                // The second section uses the same toggle with its own container, section and
                // header.
                case R.id.tvHideDetails2:
                    try {


                        if (linShowHide2.getVisibility() == View.GONE) {

                            TransitionManager.beginDelayedTransition(linHiddenFrom2, new AutoTransition());
                            linShowHide2.setVisibility(View.VISIBLE);
                            tvHideDetails2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                        } else {

                            TransitionManager.beginDelayedTransition(linHiddenFrom2, new AutoTransition());
                            linShowHide2.setVisibility(View.GONE);
                            tvHideDetails2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "onBindViewHolder: " + e.getMessage());

                    }
                    break;

                // The third section uses the same toggle with its own container, section and
                // header.
                case R.id.tvHideDetails3:
                    try {


                        if (linShowHide3.getVisibility() == View.GONE) {

                            TransitionManager.beginDelayedTransition(linHiddenFrom3, new AutoTransition());
                            linShowHide3.setVisibility(View.VISIBLE);
                            tvHideDetails3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                        } else {

                            TransitionManager.beginDelayedTransition(linHiddenFrom3, new AutoTransition());
                            linShowHide3.setVisibility(View.GONE);
                            tvHideDetails3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "onBindViewHolder: " + e.getMessage());

                    }
                    break;

            }
        }
    }
}
