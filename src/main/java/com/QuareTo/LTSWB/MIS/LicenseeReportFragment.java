package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.R;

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
 * spinners and the list of rows searched by the typed text, beside MisReportFragment's message
 * dialog and snackbars.
 */
abstract class LicenseeReportFragment extends MisReportFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    AlertDialog alertDialog;
    TextView tv_not_found;
    /**
     * The adapter of the rows shown; null while none are.
     */
    private Filterable shownList;

    LicenseeReportFragment(String tag, DialogInterface.OnClickListener okListener, View.OnClickListener exceptionRetry,
                           View.OnClickListener failureRetry, View.OnClickListener responseRetry) {
        super(tag, okListener, exceptionRetry, failureRetry, responseRetry);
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
     * Answer of a list request: hides the given progress bar and on success hands the rows on; a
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
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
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
