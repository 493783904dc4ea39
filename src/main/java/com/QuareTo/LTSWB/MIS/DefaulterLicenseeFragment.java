/*
 * Shows a screen with a back button, a filter button and a list, plus a filter popup whose three
 * dropdowns (excise district, range and station) are filled from a web service one after another.
 * Picking a district stores its code and requests that district's ranges. Picking a range requests
 * stations for the district and range, and picking a station stores its code. The chosen codes sit
 * in fields shared by the popup listeners and the load methods, so each pick must set its code
 * before the next load reads it, and a pick at a higher level clears the codes below it. Network
 * failures, error responses and exceptions show a snackbar whose Retry replaces this screen with a
 * fresh instance.
 */
package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.StationClass;
import com.QuareTo.LTSWB.R;
import com.google.android.material.snackbar.Snackbar;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own back and filter buttons, routing both through onClick by
 * view id.
 */
public class DefaulterLicenseeFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag used whenever a message cannot be shown as a snackbar, or showing it throws.
     */
    private static final String TAG = "DefaulterLicenseeFragme";
    private ImageButton img_btn_back_from__defaulter_lic;
    private Button btn_filter_defaulter_lic;
    private RecyclerView recycler_view_defaulter_lic;
    private SwipeRefreshLayout swipe_refresh_layout_defaulter_lic;
    private LinearLayoutManager layoutManager;

    /**
     * Last district list received. Spinner positions in the district dropdown index straight into
     * it.
     */
    private List<ExciseDistClass> exciseDistClassList;
    /**
     * Spinner labels built from exciseDistClassList in the same order, one per element.
     */
    private String [] exc_dist_array_string;

    private List<ExciseRangeClass> exciseRangeClassList;
    private String [] exc_range_array_string;

    private List<StationClass> stationClassList;
    private String [] station_array_string;

    /**
     * Codes of the current choices. Null means that level has no valid choice. load_range_dropdown
     * and load_station_dropdown read them as request parameters, and the popup's filter button
     * checks them.
     */
    private String selected_exc_dist, selected_range, selected_station;


    //all method define here
    private void alertDialogMessage(String title, String msg) {

        // Builds a modal dialog with a title, a message and an OK button that only dismisses it.
        // The builder is set not cancelable before the dialog that is shown is created, so back or
        // an outside touch will not close that dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        AlertDialog alertDialog = builder.create();
        // Setting Dialog Title
        builder.setCancelable(false);
        builder.setTitle(title);
        // Setting Dialog Message
        builder.setMessage(msg);
        // Setting OK Button
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        // Showing Alert Message
        builder.create().show();

    }

    /**
     * Shows a long snackbar in the activity's container view. When the fragment has no activity,
     * the message only goes to the log.
     */
    public void SnackBarMessage(String msg){
        try {
            if (getActivity()!=null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), msg, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();

                View snackBarView = snackbar.getView();
                // show() has already run, so if this cast fails the snackbar still appears; only
                // the gravity change is skipped, and the catch logs the error.
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity =  Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            }else {
                Log.d(TAG, "SnackBarMessage: "+msg);
            }
        }catch (Exception e){
            Log.d(TAG, "SnackBarNull: "+e);
        }
    }

    /**
     * Same display as SnackBarMessage; only the log labels differ.
     */
    public void SnackBarNull(String exe){
        try {
            if (getActivity()!=null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), exe, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();

                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity =  Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            }else {
                Log.d(TAG, "SnackBarNull: "+exe);
            }
        }catch (Exception e){
            Log.d(TAG, "SnackBarNull: "+e);
        }
    }

    /**
     * Message text is "Exc: " + msg + the exception message with no separator, e.g. msg "exc_dist
     * ex" and message "timeout" give "Exc: exc_dist extimeout". LENGTH_INDEFINITE keeps it up
     * until Retry or a dismissal.
     */
    public void exceptionSnackBar(String msg ,Exception e){
        try {
            if (getActivity()!=null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Exc: " + msg + e.getMessage(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry swaps in a brand new instance rather than repeating the
                                // call, so the lists and selected codes start empty. Nothing loads
                                // until the user opens the filter popup again.
                                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container,new DefaulterLicenseeFragment(),null).commit();
                            }
                        });
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();

                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity =  Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            }else {
                Log.d(TAG, "Exception "+msg + e.getMessage());
            }
        }catch (Exception exe){
            Log.d(TAG, "onFailureSnackBar: "+exe);
        }
    }

    /**
     * Used from Retrofit onFailure callbacks, where there is no HTTP response, only a Throwable.
     * Text is "Failure: " + msg + its message, with the same Retry behaviour as exceptionSnackBar.
     */
    public void onFailureSnackBar(String msg,Throwable t){
        try {
            if (getActivity()!=null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Failure: " + msg + t.getMessage(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container,new DefaulterLicenseeFragment(),null).commit();
                            }
                        });
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();

                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity =  Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            }else {
                Log.d(TAG, "onFailure"+msg + t.getMessage());
            }
        }catch (Exception e){
            Log.d(TAG, "onFailureSnackBar: "+e);
        }
    }

    /**
     * Used for responses that arrived but were not successful. Reading the error body can throw;
     * the catch then only logs it and no snackbar appears.
     */
    public void responseSnackBar(String msg,Response response){
        try {
            if (getActivity()!=null) {
                // The text includes the error body the server returned, so the message length
                // depends on it.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), "Res: " + msg + response.errorBody().string(), Snackbar.LENGTH_INDEFINITE)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setActionTextColor(Color.parseColor("#FFFFFF"))
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container,new DefaulterLicenseeFragment(),null).commit();
                            }
                        });
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();

                View snackBarView = snackbar.getView();
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
                par.gravity =  Gravity.BOTTOM;
                snackBarView.setLayoutParams(par);
            }else {
                // Without an activity only the status message is logged, and the error body is
                // never read.
                Log.d(TAG, "Response"+msg + response.message());
            }
        }catch (Exception e){
            Log.d(TAG, "responseSnackBar: "+e);
        }
    }


    /**
     * Must run before onCreateView attaches listeners, since these view fields stay null until it
     * has run.
     */
    private void castDefaulterLincId(View view){

        //img btn
        img_btn_back_from__defaulter_lic = view.findViewById(R.id.img_btn_back_from__defaulter_lic);

        // btn
        btn_filter_defaulter_lic = view.findViewById(R.id.btn_filter_defaulter_lic);

        // recyclerView
        recycler_view_defaulter_lic= view.findViewById(R.id.recycler_view_defaulter_lic);

        // swipe
        swipe_refresh_layout_defaulter_lic = view.findViewById(R.id.swipe_refresh_layout_defaulter_lic);



    }

    // load exc dist dropdown


    private void load_exc_dist_dropdown(ProgressBar pBar, MaterialSpinner excise_dist_defaulter_licensee_filter){
        // hit api for loading exc dist
        try {
            // enqueue sends the request asynchronously, so this method returns at once and the
            // spinner fills later. Retrofit on Android delivers callbacks on the main thread, so
            // they can touch views directly.
            Call<List<ExciseDistClass>> call = MISActivity.MisTrackService.get_excise_district_defaulter();

            call.enqueue(new Callback<List<ExciseDistClass>>() {
                @Override
                public void onResponse(Call<List<ExciseDistClass>> call, Response<List<ExciseDistClass>> response) {
                    if (!isAdded()) {
                        // the answer came after the user left this screen
                        return;
                    }
                    // The progress bar is shared by all three loads. It shows from the start, and
                    // the districts' answer or failure hides it.
                    pBar.setVisibility(View.GONE);
                    if (response.isSuccessful()){
                        // The array below is sized from this list, so the spinner has exactly one
                        // entry per district, in list order.
                        exciseDistClassList = response.body();
                        // the spinner shows the district names
                        exc_dist_array_string = new String[exciseDistClassList.size()];
                        for (int i = 0; i < exciseDistClassList.size(); i++) {

                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_code();
                            exc_dist_array_string[i] = exciseDistClassList.get(i).getDistrict_name();
                        }

                        // getContext is only reached after the isAdded check, so the fragment is
                        // still attached here.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,exc_dist_array_string);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item );

                        // After this, a pick in the spinner reports a position that the district
                        // listener uses as an index into exciseDistClassList.
                        excise_dist_defaulter_licensee_filter.setAdapter(adapter);
                    }else {
                        // The progress bar is already hidden above, so an error response ends the
                        // waiting state and shows the server's error text.
                        responseSnackBar("exc_dist res",response);
                    }
                }

                @Override
                public void onFailure(Call<List<ExciseDistClass>> call, Throwable t) {
                    pBar.setVisibility(View.GONE);
                    // Hiding the bar here too means a failed district load does not leave the
                    // popup spinning.
                    onFailureSnackBar("exc_dist t",t);

                }
            });
        }catch (Exception exe){
            // Reached only if building or enqueuing the call throws, not for network errors, which
            // arrive in onFailure.
            exceptionSnackBar("exc_dist ex",exe);
        }
    }

    // load excise range dropdown for the selected district

    private void load_range_dropdown(ProgressBar pBar, MaterialSpinner rangeSpinner) {
        try {
            // The request uses selected_exc_dist, so the district listener sets it before calling
            // here. If districts are switched quickly, whichever response arrives last replaces
            // the list and the adapter.
            Call<List<ExciseRangeClass>> call = MISActivity.MisTrackService.get_excise_range_defaulter(selected_exc_dist);

            call.enqueue(new Callback<List<ExciseRangeClass>>() {
                @Override
                public void onResponse(Call<List<ExciseRangeClass>> call, Response<List<ExciseRangeClass>> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()){
                        // Here the bar is hidden only on success. An error response or failure
                        // leaves it as it was.
                        pBar.setVisibility(View.GONE);
                        exciseRangeClassList = response.body();
                        // the spinner shows the range descriptions
                        exc_range_array_string = new String[exciseRangeClassList.size()];
                        for (int i = 0; i < exciseRangeClassList.size(); i++) {

                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_code();
                            exc_range_array_string[i] = exciseRangeClassList.get(i).getRange_desc();
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, exc_range_array_string);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item );

                        rangeSpinner.setAdapter(adapter);
                    }else {
                        responseSnackBar("exc_range res",response);
                    }
                }

                @Override
                public void onFailure(Call<List<ExciseRangeClass>> call, Throwable t) {
                    // On failure the range spinner keeps whatever adapter it had before.
                    onFailureSnackBar("exc_range t",t);

                }
            });
        }catch (Exception exe){
            exceptionSnackBar("exc_range ex",exe);
        }
    }

    private void load_station_dropdown(ProgressBar pBar, MaterialSpinner stationSpinner) {
        try {
            // Sends both the district and range codes, so both must be set by the earlier
            // listeners first.
            Call<List<StationClass>> call = MISActivity.MisTrackService.get_excise_station_defaulter(selected_exc_dist, selected_range);

            call.enqueue(new Callback<List<StationClass>>() {
                @Override
                public void onResponse(Call<List<StationClass>> call, Response<List<StationClass>> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()){
                        pBar.setVisibility(View.GONE);
                        stationClassList = response.body();
                        // the spinner shows the station descriptions
                        station_array_string = new String[stationClassList.size()];
                        for (int i = 0; i < stationClassList.size(); i++) {

                            station_array_string[i] = stationClassList.get(i).getCircle_Code();
                            station_array_string[i] = stationClassList.get(i).getCircle_Desc();
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, station_array_string);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item );

                        stationSpinner.setAdapter(adapter);
                    }else {
                        responseSnackBar("station res",response);
                    }
                }

                @Override
                public void onFailure(Call<List<StationClass>> call, Throwable t) {
                    // On failure the station spinner keeps its previous adapter and
                    // stationClassList keeps its previous contents.
                    onFailureSnackBar("station t",t);

                }
            });
        }catch (Exception exe){
            exceptionSnackBar("station ex",exe);
        }
    }

    //pop up filter method
    private void popup_filter_defaulter_licensee(){

        // init popup view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_defaulter_licensee_layout,null);

        // init alertDialogue
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setView(view);

        // create alertDialogue
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // cast id
        TextView tv_not_found = view.findViewById(R.id.tv_not_found_defaulter_licensee);
        ProgressBar cyclicBar = view.findViewById(R.id.progressBar_cyclic_defaulter_licensee);
        ProgressBar pBar_popup_filter = view.findViewById(R.id.pBar_popup_filter_defaulter_licensee);


        MaterialSpinner excise_dist_defaulter_licensee_filter = view.findViewById(R.id.filter_exc_dist_defaulter_licensee_spinner);
        MaterialSpinner rangeSpinner = view.findViewById(R.id.filter_range_defaulter_licensee_spinner);
        MaterialSpinner stationSpinner = view.findViewById(R.id.filter_station_defaulter_licensee_spinner);


        // declare btn
        Button btn_popup_filter = view.findViewById(R.id.btn_popup_filter_defaulter_licensee);
        Button btn_cancel_popup_filter = view.findViewById(R.id.btn_popup_cancel_defaulter_licensee);


        //load dropdown
        load_exc_dist_dropdown(pBar_popup_filter,excise_dist_defaulter_licensee_filter);

        // load range dropdown listener
        excise_dist_defaulter_licensee_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position -1 is treated as no real item chosen. It clears the district code
                    // and hides the range spinner; the station spinner's visibility is left
                    // unchanged.
                    if (position==-1){
                        excise_dist_defaulter_licensee_filter.setError("Select Excise Dist");
                        selected_exc_dist = null;
                        rangeSpinner.setVisibility(View.GONE);
                        return;
                    }

                    // The spinner position maps straight back to the list because the adapter
                    // array was filled in list order, one entry per element. selected_exc_dist
                    // must be set before load_range_dropdown, which reads it as its request
                    // parameter. The range and station of another district no longer hold.
                    selected_exc_dist = exciseDistClassList.get(position).getDistrict_code();
                    selected_range = null;
                    selected_station = null;

                    // A district element whose code is null leaves no usable code, so no range
                    // request is sent.
                    if (selected_exc_dist != null){
                        load_range_dropdown(pBar_popup_filter,rangeSpinner);
                        rangeSpinner.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(getContext(), "Select Excise Dist", Toast.LENGTH_SHORT).show();
                        rangeSpinner.setVisibility(View.GONE);

                    }
                }catch (Exception exe){
                    exceptionSnackBar("exc_dist e :",exe);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Mirrors the district listener one level down: a range pick sets selected_range and then
        // requests stations.
        rangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position==-1){
                        rangeSpinner.setError("Select Range");
                        selected_range = null;
                        stationSpinner.setVisibility(View.GONE);
                        return;
                    }

                    // Indexes exciseRangeClassList, which is replaced by every range load. The
                    // spinner adapter is rebuilt from the same response, so positions stay
                    // aligned. The station of another range no longer holds.
                    selected_range = exciseRangeClassList.get(position).getRange_code();
                    selected_station = null;

                    // Both codes are checked because a district change or reset may have cleared
                    // selected_exc_dist since the ranges were loaded.
                    if (selected_exc_dist != null && selected_range != null){
                        load_station_dropdown(pBar_popup_filter,stationSpinner);
                        stationSpinner.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(getContext(), "Select excise district and range ", Toast.LENGTH_SHORT).show();

                        stationSpinner.setVisibility(View.GONE);

                    }
                }catch (Exception exe){
                    exceptionSnackBar("exc_range e :",exe);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        stationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position==-1){
                        stationSpinner.setError("Select Station");
                        selected_station = null;
                        return;
                    }

                    // Indexes stationClassList, which is replaced by every station load together
                    // with the spinner adapter, so positions stay aligned.
                    selected_station = stationClassList.get(position).getCircle_Code();

                    // The district or range code may have been cleared by a later pick above, so
                    // all three are checked again even after a station is chosen.
                    if (selected_exc_dist == null || selected_range == null || selected_station == null){
                        Toast.makeText(getContext(), "Select excise district, range and station", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception exe){
                    exceptionSnackBar("station e :",exe);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // filter btn listener
        btn_popup_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // All three codes must be set. Any null means a level was never picked, was reset
               // to position -1, or a level above it was picked again.
               if (selected_exc_dist == null || selected_range == null || selected_station == null){

                   Toast.makeText(getContext(), "select all filed", Toast.LENGTH_SHORT).show();
               }else {

                   // The codes are joined with no separator, e.g. "12", "3" and "45" show as
                   // "12345".
                   Toast.makeText(getContext(), "" + selected_exc_dist + selected_range+ selected_station, Toast.LENGTH_SHORT).show();

               }



            }
        });
        // cancel btn listener
        btn_cancel_popup_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog is not cancelable, this button is the only way the popup
                // closes.
                alertDialog.dismiss();
            }
        });

        // set cancel not able off
        alertDialog.setCancelable(false);
        // close options menu
        alertDialog.closeOptionsMenu();
        // set animation
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // show alert dialogue
        alertDialog.show();

    }

    @Override
    public void onClick(View v) {
        // The switch matches the ids of the two views registered with this listener in
        // onCreateView.
        int id = v.getId();
        switch (id){

            case R.id.btn_filter_defaulter_lic:{
               popup_filter_defaulter_licensee();
                break;
            }
            case R.id.img_btn_back_from__defaulter_lic:{
                // Replaces this screen with MISFragment through the activity's shared fragment
                // manager. No back-stack entry is added here.
                MISActivity.fragmentManager.beginTransaction().replace(R.id.mis_frame_layout_container,new MISFragment(),null).commit();

                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view  = inflater.inflate(R.layout.fragment_defaulter_licensee, container, false);

        // call method
        castDefaulterLincId(view);


        //swipe Listener
        swipe_refresh_layout_defaulter_lic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the refresh indicator at once; a swipe does not reload anything.
                swipe_refresh_layout_defaulter_lic.setRefreshing(false);
            }
        });

        //all listener
        img_btn_back_from__defaulter_lic.setOnClickListener(this);
        btn_filter_defaulter_lic.setOnClickListener(this);


        return view;
    }
}
