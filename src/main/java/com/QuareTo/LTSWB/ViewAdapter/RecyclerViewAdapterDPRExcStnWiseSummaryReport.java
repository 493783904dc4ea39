/*
 * Backs a RecyclerView that lists report rows, one per station entry. Each row shows a serial
 * number, district, range and stations, plus a collapsible block of counts. The constructor stores
 * the caller's list twice: once as the displayed list and once as list1, the fixed source the
 * filter always reads from. onCreateViewHolder inflates the row and MyViewHolder caches its views
 * and owns the expand/collapse toggle. onBindViewHolder copies one element into those views and
 * resets the row to collapsed. getFilter builds a narrowed list from list1 off the main thread,
 * and publishResults swaps it in as the displayed list and redraws every row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.DPRExcStnWiseSummaryReportClass;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter reads positions, item count and row data from dprExcStnWiseSummaryReportClassList
 * only; list1 is touched only by the constructor and the filter.
 */
public class RecyclerViewAdapterDPRExcStnWiseSummaryReport extends RecyclerView.Adapter<RecyclerViewAdapterDPRExcStnWiseSummaryReport.MyViewHolder> implements Filterable {


    private Context mContext;

    /**
     * This is the list currently shown. The empty ArrayList is replaced in the constructor, and
     * publishResults replaces it again on each filter pass. getItemCount and onBindViewHolder must
     * both use this same reference, or positions would not match the count.
     */
    private List<DPRExcStnWiseSummaryReportClass>dprExcStnWiseSummaryReportClassList = new ArrayList<>();
    /**
     * This is the unfiltered source, set once in the constructor and never reassigned. Each filter
     * pass starts from it rather than from the current result, so widening a query works. For
     * example, typing "ab" and then deleting back to "a" brings back rows that "ab" had hidden.
     */
    private List<DPRExcStnWiseSummaryReportClass> list1;


    /**
     * This is the log tag used when the expand/collapse toggle throws.
     */
    private static final String TAG = "RecyclerViewAdapterDPRI";

    //========MONEY FORMATTER===========/
    private NumberFormat formatter = null;
    private double formatted_rupes;

    /**
     * The holder looks up every view once, when the row is created, so binding only sets text. It
     * listens for clicks itself, but registers only tvHideDetails, so no other view in the row
     * toggles the details.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout linn;


        /**
         * linHiddenFrom is the scene root handed to the transition, and linShowHide is the block
         * whose visibility is toggled. tvHideDetails is the clickable label whose arrow icon shows
         * the current state.
         */
        private LinearLayout linHiddenFrom, linShowHide;
        private TextView tvHideDetails;
        private TextView

                tv_sl_no_dpr_es_wise_summary, tv_dist_dpr_es_wise_summary, tv_range_dpr_es_wise_summary, tv_S_dpr_es_wise_summary,
                tv_popup_aluminium, tv_popup_beer, tv_popup_bhanga, tv_popup_C_S_liquor,
                tv_popup_carts, tv_popup_cough_syrup, tv_popup_cough_cycle, tv_popup_denatured_spirit,
                tv_popup_drums, tv_popup_duplicate_foreign_liquor, tv_popup_duplicate_abel_eal, tv_popup_earthen_pot,
                tv_popup_fermented_wash, tv_popup_foreign_liquor, tv_popup_ganja_cannabis, tv_popup_hemp_plant_cannabis_plant,
                tv_popup_heroin_brown_sugar, tv_popup_id_liquor, tv_popup_imfl, tv_popup_mohua_flower,
                tv_popup_molasses, tv_popup_mother_tube, tv_popup_motor_tube, tv_popup_no_of_cases_detected,
                tv_popup_no_of_female_person_arrested, tv_popup_no_of_male_person_arrested, tv_popup_non_duty_paid_liquor_os, tv_popup_os_liquor,
                tv_popup_opium_puppy,tv_popup_opium, tv_popup_pachwai, tv_popup_plastic_jari_bag,
                tv_popup_plastic_jerrrycan_drum, tv_popup_puppy_straw, tv_popup_rafts, tv_popup_rectified_spirit,
                tv_popup_rubber_bladder, tv_popup_rubber_blader,tv_popup_sealing_duplicate_bottling_caps, tv_popup_sealing_machine,
                tv_popup_tari, tv_popup_tincture_ginger_used_for_alcoholic_beverage,tv_popup_total_no_of_person_arrested, tv_popup_vehicl;

        /**
         * Each findViewById here depends on an id in the row layout inflated by
         * onCreateViewHolder. An id missing from that layout leaves its field null, and binding
         * would then fail for that view.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            linHiddenFrom =  itemView.findViewById(R.id.linHiddenFrom);
            linShowHide =  itemView.findViewById(R.id.linShowHide);
            tvHideDetails=itemView.findViewById(R.id.tvHideDetails);

            tv_sl_no_dpr_es_wise_summary =itemView.findViewById(R.id.tv_sl_no_dpr_es_wise_summary);
            tv_dist_dpr_es_wise_summary =itemView.findViewById(R.id.tv_dist_dpr_es_wise_summary);
            tv_range_dpr_es_wise_summary =itemView.findViewById(R.id.tv_range_dpr_es_wise_summary);
            tv_S_dpr_es_wise_summary =itemView.findViewById(R.id.tv_S_dpr_es_wise_summary);
            tv_popup_aluminium =itemView.findViewById(R.id.tv_popup_aluminium);
            tv_popup_beer =itemView.findViewById(R.id.tv_popup_beer);
            tv_popup_bhanga =itemView.findViewById(R.id.tv_popup_bhanga);
            tv_popup_C_S_liquor =itemView.findViewById(R.id.tv_popup_C_S_liquor);
            tv_popup_carts =itemView.findViewById(R.id.tv_popup_carts);
            tv_popup_cough_syrup =itemView.findViewById(R.id.tv_popup_cough_syrup);
            tv_popup_cough_cycle =itemView.findViewById(R.id.tv_popup_cough_cycle);
            tv_popup_denatured_spirit =itemView.findViewById(R.id.tv_popup_denatured_spirit);
            tv_popup_drums =itemView.findViewById(R.id.tv_popup_drums);
            tv_popup_duplicate_foreign_liquor =itemView.findViewById(R.id.tv_popup_duplicate_foreign_liquor);
            tv_popup_duplicate_abel_eal =itemView.findViewById(R.id.tv_popup_duplicate_abel_eal);
            tv_popup_earthen_pot =itemView.findViewById(R.id.tv_popup_earthen_pot);
            tv_popup_fermented_wash =itemView.findViewById(R.id.tv_popup_fermented_wash);
            tv_popup_foreign_liquor =itemView.findViewById(R.id.tv_popup_foreign_liquor);
            tv_popup_ganja_cannabis =itemView.findViewById(R.id.tv_popup_ganja_cannabis);
            tv_popup_hemp_plant_cannabis_plant =itemView.findViewById(R.id.tv_popup_hemp_plant_cannabis_plant);
            tv_popup_heroin_brown_sugar =itemView.findViewById(R.id.tv_popup_heroin_brown_sugar);
            tv_popup_id_liquor =itemView.findViewById(R.id.tv_popup_id_liquor);
            tv_popup_imfl =itemView.findViewById(R.id.tv_popup_imfl);
            tv_popup_mohua_flower =itemView.findViewById(R.id.tv_popup_mohua_flower);
            tv_popup_molasses =itemView.findViewById(R.id.tv_popup_molasses);
            tv_popup_mother_tube =itemView.findViewById(R.id.tv_popup_mother_tube);
            tv_popup_motor_tube =itemView.findViewById(R.id.tv_popup_motor_tube);
            tv_popup_no_of_cases_detected =itemView.findViewById(R.id.tv_popup_no_of_cases_detected);
            tv_popup_no_of_female_person_arrested =itemView.findViewById(R.id.tv_popup_no_of_female_person_arrested);
            tv_popup_no_of_male_person_arrested =itemView.findViewById(R.id.tv_popup_no_of_male_person_arrested);
            tv_popup_non_duty_paid_liquor_os =itemView.findViewById(R.id.tv_popup_non_duty_paid_liquor_os);
            tv_popup_os_liquor =itemView.findViewById(R.id.tv_popup_os_liquor);
            tv_popup_opium_puppy =itemView.findViewById(R.id.tv_popup_opium_puppy);
            tv_popup_opium =itemView.findViewById(R.id.tv_popup_opium);
            tv_popup_pachwai =itemView.findViewById(R.id.tv_popup_pachwai);
            tv_popup_plastic_jari_bag =itemView.findViewById(R.id.tv_popup_plastic_jari_bag);
            tv_popup_plastic_jerrrycan_drum =itemView.findViewById(R.id.tv_popup_plastic_jerrrycan_drum);
            tv_popup_puppy_straw =itemView.findViewById(R.id.tv_popup_puppy_straw);
            tv_popup_rafts =itemView.findViewById(R.id.tv_popup_rafts);
            tv_popup_rectified_spirit =itemView.findViewById(R.id.tv_popup_rectified_spirit);
            tv_popup_rubber_bladder =itemView.findViewById(R.id.tv_popup_rubber_bladder);
            tv_popup_rubber_blader =itemView.findViewById(R.id.tv_popup_rubber_blader);
            tv_popup_sealing_duplicate_bottling_caps =itemView.findViewById(R.id.tv_popup_sealing_duplicate_bottling_caps);
            tv_popup_sealing_machine =itemView.findViewById(R.id.tv_popup_sealing_machine);
            tv_popup_tari =itemView.findViewById(R.id.tv_popup_tari);
            tv_popup_tincture_ginger_used_for_alcoholic_beverage =itemView.findViewById(R.id.tv_popup_tincture_ginger_used_for_alcoholic_beverage);
            tv_popup_total_no_of_person_arrested =itemView.findViewById(R.id.tv_popup_total_no_of_person_arrested);
            tv_popup_vehicl =itemView.findViewById(R.id.tv_popup_vehicl);



            // The holder is the click listener for tvHideDetails, so onClick runs against this
            // holder's own views.
            tvHideDetails.setOnClickListener(this);






        }

        @Override
        public void onClick(View v) {


            try
            {

                // The decision rests only on current visibility. GONE expands the block, and any
                // other state, VISIBLE or INVISIBLE, collapses it to GONE. Because
                // onBindViewHolder always resets to GONE, the first click on a freshly bound row
                // always expands it.
                if ((linShowHide.getVisibility() == View.GONE)) {
                    // beginDelayedTransition must come before the visibility change. It records
                    // the scene under linHiddenFrom first and then animates the difference on the
                    // next layout. Called after the change, this step would have nothing to
                    // animate.
                    TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                    linShowHide.setVisibility(View.VISIBLE);
                    // The zeros clear the left, top and bottom drawables and leave only the
                    // right-hand arrow. An up arrow marks the block as open, and the else branch
                    // sets the down arrow to mark it closed.
                    tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);

                } else {
                    TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                    linShowHide.setVisibility(View.GONE);
                    tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);


                }
            } catch (Exception e) {

                // The exception is logged and swallowed, so a failed toggle leaves the row as it
                // was and does not crash the list.
                Log.e(TAG, "onBindViewHolder: " + e.getMessage());


            }


        }
    }


    @NonNull
    @Override
    public RecyclerViewAdapterDPRExcStnWiseSummaryReport.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params without adding the view. RecyclerView attaches the view itself when it places the
        // holder.
        View view1 = layoutInflater.inflate(R.layout.recycle_view_raid_es_wise_summary_report_list,parent,false);

        return new RecyclerViewAdapterDPRExcStnWiseSummaryReport.MyViewHolder(view1);
    }

    /**
     * Every call overwrites all text views and the expansion state, so a holder recycled from
     * another row keeps none of its old content.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterDPRExcStnWiseSummaryReport.MyViewHolder holder, int position) {

        // The serial number comes from the position, not from the data, so it always counts from 1
        // in the list currently shown. After filtering, an element that sat at index 4 in list1
        // but is now first is labeled "1".
        holder.    tv_sl_no_dpr_es_wise_summary.setText(String.valueOf(position+1));
        // District, range and stations are taken as strings directly, while the count fields below
        // go through String.valueOf. The element is fetched again for each view; each fetch uses
        // the same position, so all views show one element.
        holder.    tv_dist_dpr_es_wise_summary.setText(dprExcStnWiseSummaryReportClassList.get(position).getDist_name());
        holder.    tv_range_dpr_es_wise_summary.setText(dprExcStnWiseSummaryReportClassList.get(position).getRange_desc());
        holder.    tv_S_dpr_es_wise_summary.setText(dprExcStnWiseSummaryReportClassList.get(position).getStations());
        // A recycled holder may have been expanded for another row, so each row starts collapsed.
        holder.    linShowHide.setVisibility(View.GONE);
        // The arrow is reset to down together with the collapse above, so icon and block agree on
        // every bound row.
        holder.    tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
        holder.    tv_popup_aluminium.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getAluminium()));
        holder.    tv_popup_beer.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getBEER()));
        holder.    tv_popup_bhanga.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getBhanga()));
        holder.    tv_popup_C_S_liquor.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getC_S_Liquor()));
        holder.    tv_popup_carts.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getCarts()));
        holder.    tv_popup_cough_syrup.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getCough_Syrup()));
        holder.    tv_popup_cough_cycle.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getCycle()));
        holder.    tv_popup_denatured_spirit.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getDenatured_spirit()));
        holder.    tv_popup_drums.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getDrums()));
        holder.    tv_popup_duplicate_foreign_liquor.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getDuplicate_foreign_liquor()));
        holder.    tv_popup_duplicate_abel_eal.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getDuplicate_Label_EAL()));
        holder.    tv_popup_earthen_pot.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getEarthen_pot()));
        holder.    tv_popup_fermented_wash.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getFermented_Wash()));
        holder.    tv_popup_foreign_liquor.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getForeign_Liquor()));
        holder.    tv_popup_ganja_cannabis.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getGanja_Cannabis()));
        holder.    tv_popup_hemp_plant_cannabis_plant.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getHemp_Plant_Cannabis_Plant()));
        holder.    tv_popup_heroin_brown_sugar.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getHeroin_Brown_Sugar()));
        holder.    tv_popup_id_liquor.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getID_Liquor()));
        holder.    tv_popup_imfl.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getIMFL()));
        holder.    tv_popup_mohua_flower.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getMohua_Flower()));
        holder.    tv_popup_molasses.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getMolasses()));
        // tv_popup_mother_tube is filled from getMOTER_TUBE and tv_popup_motor_tube from
        // getMOTOR_TUBE. These are separate getters feeding separate views, so changing one leaves
        // the other's value untouched.
        holder.    tv_popup_mother_tube.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getMOTER_TUBE()));
        holder.    tv_popup_motor_tube.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getMOTOR_TUBE()));
        holder.    tv_popup_no_of_cases_detected.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getNo_of_Cases_Detected()));
        holder.    tv_popup_no_of_female_person_arrested.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getNo_of_Female_Person_Arrested()));
        holder.    tv_popup_no_of_male_person_arrested.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getNo_of_Male_Person_Arrested()));
        holder.    tv_popup_non_duty_paid_liquor_os.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getNon_Duty_Paid_Liquor()));
        holder.    tv_popup_os_liquor.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getO_S_Liquor()));
        holder.    tv_popup_opium_puppy.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getOpium_Puppy()));
        holder.    tv_popup_opium.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getOpium()));
        holder.    tv_popup_pachwai.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getPachwai()));
        holder.    tv_popup_plastic_jari_bag.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getPlastic_jari_bag()));
        holder.    tv_popup_plastic_jerrrycan_drum.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getPlastic_Jerrrycan_Drum()));
        holder.    tv_popup_puppy_straw.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getPuppy_straw()));
        holder.    tv_popup_rafts.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getRafts()));
        holder.    tv_popup_rectified_spirit.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getRectified_spirit()));
        // tv_popup_rubber_bladder and tv_popup_rubber_blader are likewise filled from two distinct
        // getters, getRubber_bladder and getRubber_Blader.
        holder.    tv_popup_rubber_bladder.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getRubber_bladder()));
        holder.    tv_popup_rubber_blader.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getRubber_Blader()));
        // The getter named getSealing_uplicate_bottling_caps is used as it stands; it fills the
        // sealing duplicate bottling caps view.
        holder.    tv_popup_sealing_duplicate_bottling_caps.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getSealing_uplicate_bottling_caps()));
        holder.    tv_popup_sealing_machine.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getSealing_Machine()));
        holder.    tv_popup_tari.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getTari()));
        holder.    tv_popup_tincture_ginger_used_for_alcoholic_beverage.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getTincture_Ginger_Used_for_alcoholic_beverage()));
        holder.    tv_popup_total_no_of_person_arrested.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getTotal_no_of_Person_Arrested()));
        holder.    tv_popup_vehicl.setText(String.valueOf(dprExcStnWiseSummaryReportClassList.get(position).getVehicle()));


    }

    /**
     * The count follows the displayed list, so after filtering only matching rows exist. A filter
     * with no matches gives 0, and the list shows no rows.
     */
    @Override
    public int getItemCount() {

        return dprExcStnWiseSummaryReportClassList.size();
    }

    //==========CONSTRUCTOR================================//
    public RecyclerViewAdapterDPRExcStnWiseSummaryReport(List<DPRExcStnWiseSummaryReportClass> dprExcStnWiseSummaryReportClassList, Context mContext) {
        // No copy is made, so at first both fields and the caller all hold one list object, and
        // later changes by the caller show through. A null list would make getItemCount throw a
        // NullPointerException on size().
        this.dprExcStnWiseSummaryReportClassList = dprExcStnWiseSummaryReportClassList;
        this.mContext = mContext;
        // list1 keeps this reference permanently, while the displayed field is replaced by later
        // filter passes.
        this.list1 = dprExcStnWiseSummaryReportClassList;
    }
    //===============MONEY FORMATTER====================//
    private double moneyFormat(double amount) {

        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        }
        if (sdk >= Build.VERSION_CODES.N) {
            this.formatted_rupes = amount;

        }
        return formatted_rupes;
    }

    //==========FILTER====================//

    @Override
    public Filter getFilter() {
        // A new Filter is returned on every call. It keeps no state of its own and reads list1 and
        // writes the displayed list through the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The whole query string decides the result. Earlier queries play no part, since
                // filtering always starts again from list1.
                String charString = charSequence.toString();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<DPRExcStnWiseSummaryReportClass> shown;
                // An empty query shows list1 itself rather than a copy, which restores every row
                // in its original order.
                if (charString.isEmpty()) {

                    shown = list1;
                }
                else {
                    // The query and both fields are lowercased in the default locale, so matching
                    // ignores case. For example, the query "Nor" becomes "nor" and matches a
                    // station named "NORTH" once that is lowered to "north".
                    String query = charString.toLowerCase();
                    List<DPRExcStnWiseSummaryReportClass> filteredList = new ArrayList<>();
                    // Rows are scanned in list1 order and added in that order, so filtered rows
                    // keep their relative order and serial numbers are reassigned from 1.
                    for (DPRExcStnWiseSummaryReportClass row : list1) {

                        // match on range description or station name


                        if ((row.getRange_desc().toLowerCase().contains(query))
                                || (row.getStations().toLowerCase().contains(query)))
                        {
                            // A row is added once even when both range and stations match, because
                            // the two tests sit in one condition joined by OR.
                            filteredList.add(row);

                        }
                    }

                    shown = filteredList;}
                // FilterResults.count is not set here; publishResults reads only values.
                FilterResults filterResults = new FilterResults();
                // values carries the list chosen above, whether that is list1 or the new filtered
                // list.
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the main thread and only swaps the displayed reference, leaving
                // list1 untouched. The cast relies on performFiltering always storing a list of
                // the model type in values.
                dprExcStnWiseSummaryReportClassList = (List<DPRExcStnWiseSummaryReportClass>) filterResults.values;
                // notifyDataSetChanged rebinds every visible row. Because binding resets each row
                // to collapsed, any expanded details close after each filter pass.
                notifyDataSetChanged();
            }
        };
    }


}
