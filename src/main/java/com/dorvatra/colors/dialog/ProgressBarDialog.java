/*
 * A full-width dialog with a 0–100 progress bar and a close icon. Every dismissal, whether from
 * the icon or from code, also switches off ProgressTracker.enabled and clears
 * ProgressTracker.lastKey. That static state is shared with whatever else uses ProgressTracker.
 */
package com.dorvatra.colors.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ProgressTracker;

public class ProgressBarDialog extends Dialog {

    Context context;
    ProgressBar progressBar;
    ImageView closeButton;

    public ProgressBarDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);

        progressBar = view.findViewById(R.id.progress);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> dismiss());

        setContentView(view);
        // The custom drawable is applied after setContentView. A maximum of 100 means setProgress
        // takes a percentage.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.maintitle_progressbar));
        progressBar.setMax(100);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The tracker is reset after the window closes. It is reset even when dismiss is called on
        // a dialog that is not showing.
        ProgressTracker.enabled = false;
        ProgressTracker.lastKey = "";
    }

    /**
     * ProgressBar clamps the value to 0..100. For example, 120 shows as full.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

}
