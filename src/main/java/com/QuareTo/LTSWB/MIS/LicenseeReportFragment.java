package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.R;
import com.google.android.material.snackbar.Snackbar;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the licensee report screens (LicenseeDetailsWithLocationFragment,
 * LicenseeRenewalMonthlyFragment, LicenseeRenewalDistWiseFragment) share: the filter dialog, its
 * spinners, the list of rows searched by the typed text, the message dialog and the snackbars.
 * Each screen passes its own $N listeners: the message dialog's OK button and the three Retry
 * actions.
 */
abstract class LicenseeReportFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private final String tag;
    private final DialogInterface.OnClickListener okListener;
    private final View.OnClickListener exceptionRetry, failureRetry, responseRetry;

    AlertDialog alertDialog;
    TextView tv_not_found;
    /**
     * The adapter of the rows shown; null while none are.
     */
    private Filterable shownList;

    LicenseeReportFragment(String tag, DialogInterface.OnClickListener okListener, View.OnClickListener exceptionRetry,
                           View.OnClickListener failureRetry, View.OnClickListener responseRetry) {
        this.tag = tag;
        this.okListener = okListener;
        this.exceptionRetry = exceptionRetry;
        this.failureRetry = failureRetry;
        this.responseRetry = responseRetry;
    }

    /**
     * The district fixed by the user's type: a licensee's (01) own office district, "99" (free)
     * for the state level (03), else the officer's district.
     */
    static String fixedDist() {
        String type = MISActivity.SessionUserTypeCode;
        if (type.equals("01")) {
            return MISActivity.LcOffDstCode;
        } else if (type.equals("03")) {
            return "99";
        } else {
            return MISActivity.SessionDistCode;
        }
    }

    static boolean isFixed(String code) {
        return code != null && !code.isEmpty() && !code.equals("null") && !code.equals("99");
    }

    /**
     * Fills a hinted spinner with a label for each row.
     */
    <T> void fillSpinner(MaterialSpinner spinner, List<T> rows, Column<T> label) {
        List<String> labels = new ArrayList<>();
        for (T row : rows) {
            labels.add(label.of(row));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Fills a hinted spinner; when the level is fixed, selects the row with that code (position
     * + 1, after the hint) and locks the spinner.
     */
    <T> void fillSpinner(MaterialSpinner spinner, List<T> rows, Column<T> label, Column<T> code, String fixedCode) {
        fillSpinner(spinner, rows, label);
        spinner.setEnabled(true);
        if (isFixed(fixedCode)) {
            List<String> codes = new ArrayList<>();
            for (T row : rows) {
                codes.add(code.of(row));
            }
            int index = codes.indexOf(fixedCode);
            if (index >= 0) {
                spinner.setSelection(index + 1);
                spinner.setEnabled(false);
            }
        }
    }

    /**
     * Makes the filter dialog from the layout, its cancel button closing it, and returns the
     * dialog's view.
     */
    View filterDialog(int layout, int cancelId) {
        View view = LayoutInflater.from(getContext()).inflate(layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(view);
        alertDialog = builder.create();

        tv_not_found = view.findViewById(R.id.tv_not_found);
        Button btn_popup_cancel = view.findViewById(cancelId);
        btn_popup_cancel.setOnClickListener(v -> alertDialog.dismiss());
        return view;
    }

    void showFilterDialog() {
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }

    /**
     * Shows the rows of a report after clearing the search text. With rows the dialog closes;
     * with none the list empties and the dialog stays open showing tv_not_found.
     */
    <T, A extends RecyclerView.Adapter<?> & Filterable> void showRows(List<T> list, EditText search, RecyclerView recyclerView, AdapterMaker<T, A> maker) {
        search.setText("");
        if (list.size() > 0) {
            alertDialog.dismiss();
            A adapter = maker.make(list);
            shownList = adapter;
            recyclerView.setAdapter(adapter);
        } else {
            shownList = null;
            recyclerView.setAdapter(null);
            tv_not_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    void alertDialogMessage(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("OK", okListener);
        builder.create().show();
    }

    public void SnackBarMessage(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), msg, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
                snackbar.show();
                bottom(snackbar);
            } else {
                Log.d(tag, "SnackBarMessage: " + msg);
            }
        } catch (Exception e) {
            Log.d(tag, "SnackBarMessage: " + e);
        }
    }

    public void exceptionSnackBar(String msg, Exception e) {
        try {
            if (getActivity() != null) {
                retrySnackBar("Exc: " + msg + e.getMessage(), exceptionRetry);
            } else {
                Log.d(tag, "Exception " + msg + e.getMessage());
            }
        } catch (Exception exe) {
            Log.d(tag, "exceptionSnackBar: " + exe);
        }
    }

    public void onFailureSnackBar(String msg, Throwable t) {
        try {
            if (getActivity() != null) {
                retrySnackBar("Failure: " + msg + t.getMessage(), failureRetry);
            } else {
                Log.d(tag, "onFailure" + msg + t.getMessage());
            }
        } catch (Exception e) {
            Log.d(tag, "onFailureSnackBar: " + e);
        }
    }

    public void responseSnackBar(String msg, Response<?> response) {
        try {
            if (getActivity() != null) {
                retrySnackBar("Res: " + msg + response.errorBody().source().toString(), responseRetry);
            } else {
                Log.d(tag, "Response" + msg + response.message());
            }
        } catch (Exception e) {
            Log.d(tag, "responseSnackBar: " + e);
        }
    }

    /**
     * An error snackbar that stays until the user taps Retry or another snackbar replaces it.
     */
    private void retrySnackBar(String text, View.OnClickListener retry) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), text, Snackbar.LENGTH_INDEFINITE)
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setActionTextColor(Color.parseColor("#FFFFFF"))
                .setAction("Retry", retry);
        snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
        snackbar.show();
        bottom(snackbar);
    }

    private static void bottom(Snackbar snackbar) {
        View snackBarView = snackbar.getView();
        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
        par.gravity = Gravity.BOTTOM;
        snackBarView.setLayoutParams(par);
    }

    /**
     * A spinner label or code of a row.
     */
    interface Column<T> {
        String of(T row);
    }

    /**
     * Makes the adapter of a report's rows.
     */
    interface AdapterMaker<T, A> {
        A make(List<T> list);
    }

    /**
     * Receives the rows of a successful answer.
     */
    interface ListReceiver<T> {
        void receive(List<T> list);
    }

    /**
     * Answer of a list request: on success hides the given progress bar and hands the rows on; a
     * null body, an error status, a failure or an exception while showing the rows each show
     * their snackbar.
     */
    class ListCallback<T> implements Callback<List<T>> {
        private final String label;
        private final ProgressBar progressBar;
        private final ListReceiver<T> receiver;

        ListCallback(String label, ProgressBar progressBar, ListReceiver<T> receiver) {
            this.label = label;
            this.progressBar = progressBar;
            this.receiver = receiver;
        }

        @Override
        public void onResponse(@NotNull Call<List<T>> call, @NotNull Response<List<T>> response) {
            try {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        receiver.receive(response.body());
                    } else {
                        SnackBarMessage(label + "Null");
                    }
                } else {
                    responseSnackBar(label + " res ", response);
                }
            } catch (Exception e) {
                exceptionSnackBar(label + " e ", e);
            }
        }

        @Override
        public void onFailure(@NotNull Call<List<T>> call, @NotNull Throwable t) {
            progressBar.setVisibility(View.GONE);
            onFailureSnackBar(label + " t ", t);
        }
    }

    /**
     * Filters the shown rows by the typed text.
     */
    class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (shownList != null) {
                shownList.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
