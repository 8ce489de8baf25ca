/*
 * Confirmation dialog with cancel and submit buttons, built from its own layout. Its title and
 * message views are looked up, but their text stays as the layout defines it. Submit calls the
 * registered DraftConfirmListener before dismissing. Cancel only dismisses.
 */
package com.dorvatra.colors.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvatra.colors.R;

@SuppressLint("ValidFragment")
public class DraftAlertDialog extends Dialog implements View.OnClickListener {

    Activity activity;

    public DraftAlertDialog(@NonNull Activity activity, int type) {
        super(activity, R.style.UpdateDialog);
        this.activity = activity;
        this.type = type;
        initViews();
    }

    TextView titleView;
    TextView messageView;

    TextView cancelView;
    TextView submitView;


    int type;

    private void initViews() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_draft_alert, null);
        setContentView(view);


        // These references are kept for callers in the same package. Nothing in this class sets
        // their text.
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);


        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        submitView = view.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    DraftConfirmListener listener;

    public DraftConfirmListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // A missing listener makes submit the same as cancel. When a listener is set, it
                // runs while the dialog is still visible.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setListener(DraftConfirmListener listener) {
        this.listener = listener;
    }

    public interface DraftConfirmListener {
        void onConfirm();
    }
}
