/*
 * Shows a list of DPRPSWiseSummaryReportClass rows in a RecyclerView. Each item shows a serial
 * number, a district and a PS name, plus a hidden panel of per-item counts that the item's arrow
 * opens and closes. The adapter keeps two list references: list1 is the full list from the
 * constructor, and dprpsWiseSummaryReportClassList is what is currently shown, which is all that
 * getItemCount and onBindViewHolder read. getFilter builds a subset of list1 by matching a query
 * against district and PS names, and publishResults swaps that subset in and redraws. Whether a
 * panel is open is held only in each holder's views, so every bind resets it.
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

import com.QuareTo.LTSWB.Models.DPRPSWiseSummaryReportClass;
import com.QuareTo.LTSWB.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementing Filterable lets a caller run getFilter().filter(query). Matching happens on a
 * worker thread, and the Filter framework delivers the result to publishResults on the main
 * thread.
 */
public class RecyclerViewAdapterDPRPSWiseSummaryReport extends RecyclerView.Adapter<RecyclerViewAdapterDPRPSWiseSummaryReport.MyViewHolder> implements Filterable {
    /**
     * Used only by the log call in the holder's click handler.
     */
    private static final String TAG="RecyclerViewAdapterDPRI";

    private Context mContext;
    /**
     * The list currently displayed. The constructor replaces the empty starting list, and
     * publishResults replaces it after every filter pass. Adapter positions index into this list,
     * not into list1, so position 0 is the first visible row after filtering.
     */
    private List<DPRPSWiseSummaryReportClass> dprpsWiseSummaryReportClassList = new ArrayList<>();
    /**
     * The unfiltered list. Every filter pass starts from it, so an empty query brings back every
     * row. Until the first result is published, it is the same list object as the displayed field.
     */
    private List<DPRPSWiseSummaryReportClass> list1;
    private NumberFormat formatter = null;
    private double formatted_rupes;

    /**
     * Both list fields are assigned the same reference, so the adapter shows exactly the caller's
     * list until a filter result replaces the displayed one.
     */
    public RecyclerViewAdapterDPRPSWiseSummaryReport(List<DPRPSWiseSummaryReportClass> dprpsWiseSummaryReportClassList, Context mContext) {
        this.dprpsWiseSummaryReportClassList = dprpsWiseSummaryReportClassList;
        this.mContext = mContext;
        list1 = dprpsWiseSummaryReportClassList;
    }



    private double moneyFormat(double rupees) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted_rupes = rupees;
        }
        return formatted_rupes;
    }

    /**
     * Inflates one item layout per holder with attachToRoot false, because RecyclerView attaches
     * the view itself. Inflating from the parent's context gives the item the parent's theme.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // The holder constructor looks up every child view once here, so binding never repeats
        // findViewById.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_raid_ps_wise_summary_report_list, parent, false);
        return new MyViewHolder(v);
    }


    /**
     * Reads the row at position from the displayed list and writes each value into its view as
     * text. The serial number is position+1, so numbering follows the filtered list: if a filter
     * leaves three rows, they show 1, 2 and 3, whatever their places in list1.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        //setting Text to TextView
        holder.tv_sl_no_dpr_ps_wise_summary.setText(String.valueOf(position+1));
        // Uses the same getters that the filter lowercases and matches against, so visible names
        // and search keys always agree.
        holder.tv_dist_dpr_ps_wise_summary.setText(dprpsWiseSummaryReportClassList.get(position).getDist_name());
        holder.tv_PS_dpr_ps_wise_summary.setText(dprpsWiseSummaryReportClassList.get(position).getPs_name());
        // A recycled holder may have been expanded for another row, so each row starts collapsed.
        holder.linShowHide.setVisibility(View.GONE);
        // The down arrow must match the collapsed panel set just above, and it is the same icon
        // onClick uses for the closed state. Without it, a recycled holder could show an up arrow
        // over a closed panel.
        holder.tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);

        
        // All detail values are filled in even while the panel is hidden, so opening it needs no
        // rebinding. String.valueOf turns each getter's result into display text, whether it
        // returns a number or an object.
        holder.tv_popup_aluminium.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getAluminium()));
        holder.tv_popup_beer.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getBEER()));
        holder.tv_popup_bhanga.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getBhanga()));
        holder.tv_popup_C_S_liquor.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getC_S_Liquor()));
        holder.tv_popup_carts.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getCarts()));
        holder.tv_popup_cough_syrup.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getCough_Syrup()));
        holder.tv_popup_cough_cycle.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getCycle()));
        holder.tv_popup_denatured_spirit.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getDenatured_spirit()));
        holder.tv_popup_drums.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getDrums()));
        holder.tv_popup_duplicate_foreign_liquor.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getDuplicate_foreign_liquor()));
        holder.tv_popup_duplicate_abel_eal.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getDuplicate_Label_EAL()));
        holder.tv_popup_earthen_pot.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getEarthen_pot()));
        holder.tv_popup_fermented_wash.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getFermented_Wash()));
        holder.tv_popup_foreign_liquor.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getForeign_Liquor()));
        holder.tv_popup_ganja_cannabis.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getGanja_Cannabis()));
        holder.tv_popup_hemp_plant_cannabis_plant.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getHemp_Plant_Cannabis_Plant()));
        holder.tv_popup_heroin_brown_sugar.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getHeroin_Brown_Sugar()));
        holder.tv_popup_id_liquor.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getID_Liquor()));
        holder.tv_popup_imfl.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getIMFL()));
        holder.tv_popup_mohua_flower.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getMohua_Flower()));
        holder.tv_popup_molasses.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getMolasses()));
        holder.tv_popup_mother_tube.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getMOTER_TUBE()));
        holder.tv_popup_motor_tube.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getMOTOR_TUBE()));
        holder.tv_popup_no_of_cases_detected.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getNo_of_Cases_Detected()));
        holder.tv_popup_no_of_female_person_arrested.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getNo_of_Female_Person_Arrested()));
        holder.tv_popup_no_of_male_person_arrested.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getNo_of_Male_Person_Arrested()));
        holder.tv_popup_non_duty_paid_liquor_os.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getNon_Duty_Paid_Liquor()));
        holder.tv_popup_os_liquor.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getO_S_Liquor()));
        holder.tv_popup_opium_puppy.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getOpium_Puppy()));
        holder.tv_popup_opium.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getOpium()));
        holder.tv_popup_pachwai.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getPachwai()));
        holder.tv_popup_plastic_jari_bag.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getPlastic_jari_bag()));
        holder.tv_popup_plastic_jerrrycan_drum.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getPlastic_Jerrrycan_Drum()));
        holder.tv_popup_puppy_straw.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getPuppy_straw()));
        holder.tv_popup_rafts.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getRafts()));
        holder.tv_popup_rectified_spirit.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getRectified_spirit()));
        holder.tv_popup_rubber_bladder.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getRubber_bladder()));
        holder.tv_popup_rubber_blader.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getRubber_Blader()));
        holder.tv_popup_sealing_duplicate_bottling_caps.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getSealing_uplicate_bottling_caps()));
        holder.tv_popup_sealing_machine.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getSealing_Machine()));
        holder.tv_popup_tari.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getTari()));
        holder.tv_popup_tincture_ginger_used_for_alcoholic_beverage.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getTincture_Ginger_Used_for_alcoholic_beverage()));
        // The total is shown exactly as the row holds it. It is not added up here from the male
        // and female counts above.
        holder.tv_popup_total_no_of_person_arrested.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getTotal_no_of_Person_Arrested()));
        holder.tv_popup_vehicl.setText(String.valueOf(dprpsWiseSummaryReportClassList.get(position).getVehicle()));






    }

    /**
     * Counts only the displayed list. A filter that matches nothing makes this 0 and empties the
     * view, and an empty query brings it back to the size of list1.
     */
    @Override
    public int getItemCount() {
        return dprpsWiseSummaryReportClassList.size();
    }

    /**
     * An inner holder that keeps references to one item's views and acts as the click listener for
     * that item's arrow. It reaches the adapter's TAG for logging.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The arrow text view. Tapping it toggles the panel, and its right-hand drawable shows
         * whether the panel is open.
         */
        private TextView tvHideDetails;
        private LinearLayout linn;
        /**
         * The collapsible panel holding the detail counts. GONE means closed, and onBindViewHolder
         * sets GONE on every bind.
         */
        private LinearLayout linShowHide;
        /**
         * The container passed to TransitionManager, so layout changes inside it are animated when
         * the panel opens or closes.
         */
        private LinearLayout linHiddenFrom;


        private TextView tv_popup_ps_name;
        private TextView tv_popup_dist_name;

        
        private TextView tv_popup_aluminium;
        private TextView tv_popup_beer;
        private TextView tv_popup_bhanga;
        private TextView tv_popup_C_S_liquor;
        private TextView tv_popup_carts;
        private TextView tv_popup_cough_syrup;
        private TextView tv_popup_cough_cycle;
        private TextView tv_popup_denatured_spirit;
        private TextView tv_popup_drums;
        private TextView tv_popup_duplicate_foreign_liquor;
        private TextView tv_popup_duplicate_abel_eal;
        private TextView tv_popup_earthen_pot;
        private TextView tv_popup_fermented_wash;
        private TextView tv_popup_foreign_liquor;
        private TextView tv_popup_ganja_cannabis;
        private TextView tv_popup_hemp_plant_cannabis_plant;
        private TextView tv_popup_heroin_brown_sugar;
        private TextView tv_popup_id_liquor;
        private TextView tv_popup_imfl;
        private TextView tv_popup_mohua_flower;
        private TextView tv_popup_molasses;
        private TextView tv_popup_mother_tube;
        private TextView tv_popup_motor_tube;
        private TextView tv_popup_no_of_cases_detected;
        private TextView tv_popup_no_of_female_person_arrested;
        private TextView tv_popup_no_of_male_person_arrested;
        private TextView tv_popup_non_duty_paid_liquor_os;
        private TextView tv_popup_os_liquor;
        private TextView tv_popup_opium_puppy;
        private TextView tv_popup_opium;
        private TextView tv_popup_pachwai;
        private TextView tv_popup_plastic_jari_bag;
        private TextView tv_popup_plastic_jerrrycan_drum;
        private TextView tv_popup_puppy_straw;
        private TextView tv_popup_rafts;
        private TextView tv_popup_rectified_spirit;
        private TextView tv_popup_rubber_bladder;
        private TextView tv_popup_rubber_blader;
        private TextView tv_popup_sealing_duplicate_bottling_caps;
        private TextView tv_popup_sealing_machine;
        private TextView tv_popup_tari;
        private TextView tv_popup_tincture_ginger_used_for_alcoholic_beverage;
        private TextView tv_popup_total_no_of_person_arrested;
        private TextView tv_popup_vehicl;


        private TextView tv_sl_no_dpr_ps_wise_summary;
        private TextView tv_dist_dpr_ps_wise_summary;
        private TextView tv_PS_dpr_ps_wise_summary;



        /**
         * The item layout must contain every id looked up here, because onBindViewHolder calls
         * setText on each field with no null check.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            linHiddenFrom = itemView.findViewById(R.id.linHiddenFrom);
            linShowHide = itemView.findViewById(R.id.linShowHide);
            tvHideDetails = itemView.findViewById(R.id.tvHideDetails);

            tv_sl_no_dpr_ps_wise_summary = itemView.findViewById(R.id.tv_sl_no_dpr_ps_wise_summary);
            tv_dist_dpr_ps_wise_summary = itemView.findViewById(R.id.tv_dist_dpr_ps_wise_summary);
            tv_PS_dpr_ps_wise_summary = itemView.findViewById(R.id.tv_PS_dpr_ps_wise_summary);



            tv_popup_aluminium = itemView.findViewById(R.id.tv_popup_aluminium);
            tv_popup_beer = itemView.findViewById(R.id.tv_popup_beer);
            tv_popup_bhanga = itemView.findViewById(R.id.tv_popup_bhanga);
            tv_popup_C_S_liquor = itemView.findViewById(R.id.tv_popup_C_S_liquor);
            tv_popup_carts = itemView.findViewById(R.id.tv_popup_carts);
            tv_popup_cough_syrup = itemView.findViewById(R.id.tv_popup_cough_syrup);
            tv_popup_cough_cycle = itemView.findViewById(R.id.tv_popup_cough_cycle);
            tv_popup_denatured_spirit = itemView.findViewById(R.id.tv_popup_denatured_spirit);
            tv_popup_drums = itemView.findViewById(R.id.tv_popup_drums);
            tv_popup_duplicate_foreign_liquor = itemView.findViewById(R.id.tv_popup_duplicate_foreign_liquor);
            tv_popup_duplicate_abel_eal = itemView.findViewById(R.id.tv_popup_duplicate_abel_eal);
            tv_popup_earthen_pot = itemView.findViewById(R.id.tv_popup_earthen_pot);
            tv_popup_fermented_wash = itemView.findViewById(R.id.tv_popup_fermented_wash);
            tv_popup_foreign_liquor = itemView.findViewById(R.id.tv_popup_foreign_liquor);
            tv_popup_ganja_cannabis = itemView.findViewById(R.id.tv_popup_ganja_cannabis);
            tv_popup_hemp_plant_cannabis_plant = itemView.findViewById(R.id.tv_popup_hemp_plant_cannabis_plant);
            tv_popup_heroin_brown_sugar = itemView.findViewById(R.id.tv_popup_heroin_brown_sugar);
            tv_popup_id_liquor = itemView.findViewById(R.id.tv_popup_id_liquor);
            tv_popup_imfl = itemView.findViewById(R.id.tv_popup_imfl);
            tv_popup_mohua_flower = itemView.findViewById(R.id.tv_popup_mohua_flower);
            tv_popup_molasses = itemView.findViewById(R.id.tv_popup_molasses);
            tv_popup_mother_tube = itemView.findViewById(R.id.tv_popup_mother_tube);
            tv_popup_motor_tube = itemView.findViewById(R.id.tv_popup_motor_tube);
            tv_popup_no_of_cases_detected = itemView.findViewById(R.id.tv_popup_no_of_cases_detected);
            tv_popup_no_of_female_person_arrested = itemView.findViewById(R.id.tv_popup_no_of_female_person_arrested);
            tv_popup_no_of_male_person_arrested = itemView.findViewById(R.id.tv_popup_no_of_male_person_arrested);
            tv_popup_non_duty_paid_liquor_os = itemView.findViewById(R.id.tv_popup_non_duty_paid_liquor_os);
            tv_popup_os_liquor = itemView.findViewById(R.id.tv_popup_os_liquor);
            tv_popup_opium_puppy = itemView.findViewById(R.id.tv_popup_opium_puppy);
            tv_popup_opium = itemView.findViewById(R.id.tv_popup_opium);
            tv_popup_pachwai = itemView.findViewById(R.id.tv_popup_pachwai);
            tv_popup_plastic_jari_bag = itemView.findViewById(R.id.tv_popup_plastic_jari_bag);
            tv_popup_plastic_jerrrycan_drum = itemView.findViewById(R.id.tv_popup_plastic_jerrrycan_drum);
            tv_popup_puppy_straw = itemView.findViewById(R.id.tv_popup_puppy_straw);
            tv_popup_rafts = itemView.findViewById(R.id.tv_popup_rafts);
            tv_popup_rectified_spirit = itemView.findViewById(R.id.tv_popup_rectified_spirit);
            tv_popup_rubber_bladder = itemView.findViewById(R.id.tv_popup_rubber_bladder);
            tv_popup_rubber_blader = itemView.findViewById(R.id.tv_popup_rubber_blader);
            tv_popup_sealing_duplicate_bottling_caps = itemView.findViewById(R.id.tv_popup_sealing_duplicate_bottling_caps);
            tv_popup_sealing_machine = itemView.findViewById(R.id.tv_popup_sealing_machine);
            tv_popup_tari = itemView.findViewById(R.id.tv_popup_tari);
            tv_popup_tincture_ginger_used_for_alcoholic_beverage = itemView.findViewById(R.id.tv_popup_tincture_ginger_used_for_alcoholic_beverage);
            tv_popup_total_no_of_person_arrested = itemView.findViewById(R.id.tv_popup_total_no_of_person_arrested);
            tv_popup_vehicl = itemView.findViewById(R.id.tv_popup_vehicl);

            // Only the arrow view gets the listener, so taps elsewhere on the item do not toggle
            // the panel.
            tvHideDetails.setOnClickListener(this);


        }

        /**
         * Decides which way to toggle by reading the panel's current visibility rather than a
         * stored flag: GONE opens it, and anything else closes it.
         */
        @Override
        public void onClick(View view) {

            try{
                // The open or closed state lives only in this holder's views; onBindViewHolder
                // closes it for each row it binds.
                if (linShowHide.getVisibility() == View.GONE) {
                    // beginDelayedTransition has to run before the visibility change. It records
                    // the current layout of linHiddenFrom, and the AutoTransition then animates
                    // the change. Called afterwards, the panel would just jump.
                    TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                    linShowHide.setVisibility(View.VISIBLE);
                    // The up arrow marks the open state, and only the right-hand drawable slot is
                    // set. The other three are cleared with 0.
                    tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                } else {
                    // Same ordering as in the opening branch: start the transition first, then
                    // hide the panel, so the collapse is animated too.
                    TransitionManager.beginDelayedTransition(linHiddenFrom, new AutoTransition());
                    linShowHide.setVisibility(View.GONE);
                    tvHideDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                }
            }catch(Exception e){
                // Any exception from the toggle is logged at debug level and swallowed, so a
                // failed toggle leaves the item as it was instead of ending the app.
                Log.d(TAG, "onBindViewHolder: "+e);
            }
        }
    }


    /**
     * Each call returns a new Filter. Every filter reads list1, and every published result
     * overwrites the displayed list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The query is lowercased once here, and each name is lowercased before comparing,
                // so matching ignores case. Both use the device's default locale.
                final String query = charSequence.toString().toLowerCase();
                // The result is built here, off the main thread, and only publishResults shows it.
                List<DPRPSWiseSummaryReportClass> shown;

               
                // An empty query returns list1 itself, not a copy, so the displayed list becomes
                // the full list again. For example, deleting the last search character brings back
                // every row.
                if (query.isEmpty()) {
                    shown = list1;
                } else {
                    List<DPRPSWiseSummaryReportClass> filteredList = new ArrayList<>();
                    // Rows are visited in list1 order, so matches keep their original relative
                    // order. Every row must have a non-null district and PS name, because both are
                    // lowercased with no check.
                    for (DPRPSWiseSummaryReportClass row : list1) {


                            // The names and the query are both lowercased. A row matches if either
                            // its district or its PS name contains the query, and each row is added
                            // once even when both match.
                            if (row.getDist_name().toLowerCase().contains(query)||row.getPs_name().toLowerCase().contains(query)) {
                            // Example: with the query "nor", a row with district "North" and PS
                            // "Central" matches on its district. The query "tral" matches the same
                            // row on its PS name, and "xyz" matches neither, so that row is left
                            // out.
                            filteredList.add(row);
                        }

                    }
                    // A new list is built on each non-empty pass, so later filters never narrow an
                    // earlier result. They always search the whole of list1.
                    shown = filteredList;
                }


                // The displayed field is left alone here; publishResults stores the result in it.
                final FilterResults filterResults = new FilterResults();
                // Only values is filled in. The count is left unset because publishResults reads
                // nothing but values.
                filterResults.values = shown;
                return filterResults;


            }

            // Runs on the main thread after performFiltering returns. It is the only place,
            // besides the constructor, that changes what the adapter displays.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast holds because performFiltering only ever stores a List of
                // DPRPSWiseSummaryReportClass in values.
                dprpsWiseSummaryReportClassList = (List<DPRPSWiseSummaryReportClass>) results.values;
                // A full refresh rebinds every visible holder, which also closes any open detail
                // panels, because each bind sets the panel to GONE.
                notifyDataSetChanged();
            }
        };
    }

}
