/*
 * Payment confirmation dialog that can only be created from a PayBridgeActivity. Cancel simply
 * dismisses it. Submit dismisses it and then asks the activity to confirm the offline payment, so
 * the dialog keeps no payment state of its own.
 */
package com.dorvatra.colors.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.activity.PayBridgeActivity;

@SuppressLint("ValidFragment")
public class PayGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * The concrete activity type is needed so that submit can call confirmOfflinePay() directly.
     */
    PayBridgeActivity activity;

    public PayGoodsDialog(@NonNull PayBridgeActivity activity) {
        super(activity, R.style.UpdateDialog);
        this.activity = activity;
        initViews();
    }

    TextView cancelView;
    TextView submitView;

    private void initViews() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_goods, null);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        submitView = view.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);


        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // The dialog is dismissed before the activity continues, so whatever
                // confirmOfflinePay opens or shows is not covered by this dialog.
                dismiss();
                activity.confirmOfflinePay();
                break;
        }
    }
}
