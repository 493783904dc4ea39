package com.QuareTo.LTSWB.Models;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.QuareTo.LTSWB.R;

/**
 * A button drawn as a layout (see popup_new_version_apk: btnOfficialWebsite) holding a progress
 * bar and a label. buttonActivated shows the progress and tells the user the download has begun.
 */
public class ProgressButton {

    private final Context context;
    private final ProgressBar progressBar;
    private final TextView textView;

    public ProgressButton(Context context, View view) {
        this.context = context;
        progressBar = view.findViewById(R.id.progressBarProgressButton);
        textView = view.findViewById(R.id.tvProgressButton);
    }

    public void buttonActivated() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(context.getString(R.string.dashboard_downloading));
    }
}
