/*
 * Shows a confirmation dialog whose title and message are picked by the constructor's type. A
 * cancel tap only dismisses it, and a submit tap notifies the registered CircleConfirmListener and
 * then dismisses it. The texts are set once during construction, so the type must be passed to the
 * constructor and cannot be changed later. The listener is read at click time, so it can be set
 * any time before the user taps.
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
public class CircleAlertDialog extends Dialog implements View.OnClickListener {

    Activity activity;

    /**
     * The type has to be assigned before initViews() runs, because initViews() reads it to choose
     * the texts.
     */
    public CircleAlertDialog(@NonNull Activity activity,int type) {
        super(activity, R.style.UpdateDialog);
        this.activity = activity;
        this.type = type;
        initViews();
    }

    TextView titleView;
    TextView messageView;
    TextView cancelView;
    TextView submitView;

    int type;//1退出社群，2解散社群

    private void initViews() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_circle_alert, null);
        setContentView(view);


        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        // Any type other than 1 or 2 leaves whatever title and message the layout already holds.
        if (type == 1) {
            titleView.setText("退出圈子");
            messageView.setText("确定要退出该圈子吗？退出后将不再收到该圈子动态");
        } else if (type == 2) {
            titleView.setText("解散圈子");
            messageView.setText("确定要解散该圈子吗？解散圈子将无法恢复该圈子");
        }


        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        submitView = view.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);

        // The width and height are set after setContentView, so the dialog spans the full screen
        // width and is as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    CircleConfirmListener listener;

    public CircleConfirmListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // With no listener set, submit behaves like cancel. When a listener is set,
                // onConfirm runs while the dialog is still showing.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setListener(CircleConfirmListener listener) {
        this.listener = listener;
    }

    public interface CircleConfirmListener {
        void onConfirm();
    }
}
