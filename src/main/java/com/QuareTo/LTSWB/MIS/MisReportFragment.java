/*
 * Gives each report screen one way to show server results: a dialog that only its OK button can
 * close, and snackbars anchored to R.id.mis_frame_layout_container. The plain message uses a long
 * fixed duration. The exception, failure and response variants build an indefinite snackbar whose
 * Retry action runs the listener passed in for that kind. Each snackbar method checks getActivity
 * first and only logs under the subclass's tag when the fragment is detached. It also catches and
 * logs any exception thrown while building or showing the snackbar.
 */
package com.QuareTo.LTSWB.MIS;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.QuareTo.LTSWB.R;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;

/**
 * What the MIS report screens built on LicenseeReportFragment and the enforcement reports' DateRangeReportFragment
 * share: the message dialog and the blue snackbars at the bottom of the MIS container. Each screen passes its own
 * listeners: the message dialog's OK button and the three Retry actions.
 */
public abstract class MisReportFragment extends Fragment {

    /**
     * Log tag supplied by the subclass and used for every fallback and caught-exception log line.
     */
    protected final String tag;
    private final DialogInterface.OnClickListener okListener;
    /**
     * Set once in the constructor and never replaced, so each error kind always retries with the
     * listener given there.
     */
    private final View.OnClickListener exceptionRetry, failureRetry, responseRetry;

    protected MisReportFragment(String tag, DialogInterface.OnClickListener okListener, View.OnClickListener exceptionRetry,
                                View.OnClickListener failureRetry, View.OnClickListener responseRetry) {
        this.tag = tag;
        this.okListener = okListener;
        this.exceptionRetry = exceptionRetry;
        this.failureRetry = failureRetry;
        this.responseRetry = responseRetry;
    }

    protected void alertDialogMessage(String title, String msg) {
        // requireContext throws when the fragment is detached; unlike the snackbar methods, this
        // method has no getActivity check.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        // Back press and outside taps cannot close the dialog, so the OK button, which runs
        // okListener, is the only way out.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("OK", okListener);
        builder.create().show();
    }

    public void SnackBarMessage(String msg) {
        try {
            if (getActivity() != null) {
                showAtBottom(Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), msg, Snackbar.LENGTH_LONG));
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
                // The caller's text and the exception message are joined with no separator, e.g.
                // msg "load-" and message "timeout" give "Exc: load-timeout".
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
                // Reads the error body stream. If the body is absent or reading fails, the
                // exception is caught below and only logged, so no snackbar appears. The detached
                // branch logs response.message() instead.
                retrySnackBar("Res: " + msg + response.errorBody().string(), responseRetry);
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
        // getActivity is not checked again here, because every caller checks it before calling.
        showAtBottom(Snackbar.make(getActivity().findViewById(R.id.mis_frame_layout_container), text, Snackbar.LENGTH_INDEFINITE)
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setActionTextColor(Color.parseColor("#FFFFFF"))
                .setAction("Retry", retry));
    }

    private static void showAtBottom(Snackbar snackbar) {
        // Both snackbar kinds pass through here, so both get the same blue background.
        snackbar.getView().setBackgroundColor(Color.parseColor("#0091EA"));
        snackbar.show();
        View snackBarView = snackbar.getView();
        // The layout gravity is changed after show(). If the view's params are not FrameLayout
        // params, this cast throws, and the public caller catches and logs it after the snackbar
        // is already visible.
        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
        par.gravity = Gravity.BOTTOM;
        snackBarView.setLayoutParams(par);
    }
}
