/*
 * A two-button dialog that asks whether to save a draft. Each button first dismisses the dialog
 * and then calls onCancel or onSubmit on the DraftActionListener, if one is set. Closing it any
 * other way, such as with the back key, calls neither method.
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
public class SaveDraftDialog extends Dialog implements View.OnClickListener {

    TextView cancelButton;
    TextView submitButton;
    Activity activity;

    /**
     * It may be null, in which case the buttons only close the dialog.
     */
    DraftActionListener listener;

    public SaveDraftDialog(@NonNull Activity context) {
        super(context, R.style.UpdateDialog);
        this.activity = context;
        initViews();
    }

    private void initViews() {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_draft, null);

        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        submitButton = view.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);

        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DraftActionListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the callback, so a listener that shows another dialog or finishes
        // the activity finds this one already closed.
        switch (view.getId()) {
            case R.id.tv_cancel:
                //点击取消按钮
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_submit:
                dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
                break;
        }
    }

    public void setListener(DraftActionListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of the two methods is called for each button tap.
     */
    public static interface DraftActionListener {
        public void onSubmit();
        public void onCancel();
    }

}
