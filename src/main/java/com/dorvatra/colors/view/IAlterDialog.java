/*
 * Shows a modal alert with a title, message and one or two buttons, configured through a fluent
 * Builder and created by build(). The private constructor copies the builder's settings, then
 * initView inflates the dialog_alert layout, fills the texts and wires the buttons. The dialog
 * cannot be dismissed by touching outside or by back, so only the button handlers close it. The
 * negative button dismisses by default or calls its listener, while the positive button always
 * calls its listener, so setPositive must receive a listener.
 */
package com.dorvatra.colors.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.colors.R;

public class IAlterDialog extends Dialog {
    boolean showNegative;
    String title;
    String content;
    String negativeStr;
    String positiveStr;
    IAlterDialog.OnClickListener negativeClickListener;
    IAlterDialog.OnClickListener positiveClickListener;
    TextView tv_title,tv_content,tv_cancel,tv_sure;
    View v_divider;

    /**
     * Entry point for callers; context, title, content and buttons are set on the returned builder
     * before build().
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * The builder's context is required here and in initView, so it must be supplied before
     * build().
     */
    private IAlterDialog(Builder builder) {
        super(builder.context, R.style.CustomDialog);
        this.title = builder.title;
        this.content = builder.conntent;
        this.negativeStr = builder.negativeStr;
        this.positiveStr = builder.positiveStr;
        this.negativeClickListener = builder.negativeClickListener;
        this.positiveClickListener = builder.positiveClickListener;
        this.showNegative = builder.showNegative;

        initView(builder.context);
    }

    /**
     * Texts and listeners are applied after setContentView on the views of the inflated layout.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        v_divider = view.findViewById(R.id.v_divider);
        setContentView(view);
        // 点击外边不消失
        setCanceledOnTouchOutside(false);
        // Together with the line above, blocks both outside touches and back-key cancelling.
        setCancelable(false);
        tv_title.setText(title);
        tv_content.setText(content);
        // Hiding the cancel button also hides the divider so the positive button stands alone.
        if(!showNegative){
            tv_cancel.setVisibility(View.GONE);
            v_divider.setVisibility(View.GONE);
        }
        // A null negative label falls back to a default text.
        if(negativeStr == null){
            tv_cancel.setText("取消");
        }else {
            tv_cancel.setText(negativeStr);
        }
        // Without a negative listener the button just dismisses; with one, the listener decides
        // whether to dismiss.
        if(negativeClickListener == null)
            tv_cancel.setOnClickListener(v -> dismiss());
        else
            tv_cancel.setOnClickListener(v -> negativeClickListener.onClick(IAlterDialog.this));
        tv_sure.setText(positiveStr);
        // The dialog stays open unless the positive listener dismisses it.
        tv_sure.setOnClickListener(v -> positiveClickListener.onClick(IAlterDialog.this));
    }

    public interface OnClickListener {
        void onClick(IAlterDialog dialog);
    }

    public static final class Builder {
        private String title;
        private String conntent;
        private String negativeStr;
        private String positiveStr;
        /**
         * The negative button is shown unless showNegative(false) is called.
         */
        private boolean showNegative = true;
        private Context context;
        private IAlterDialog.OnClickListener negativeClickListener;
        private IAlterDialog.OnClickListener positiveClickListener;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String conntent) {
            this.conntent = conntent;
            return this;
        }

        public Builder setNegative(String negativeStr, IAlterDialog.OnClickListener negativeClickListener) {
            this.negativeStr = negativeStr;
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        public Builder setPositive(String positiveStr, IAlterDialog.OnClickListener positiveClickListener) {
            this.positiveStr = positiveStr;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder showNegative(boolean showNegative) {
            this.showNegative = showNegative;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Each call creates a new dialog; the builder can be reused.
         */
        public IAlterDialog build() {
            return new IAlterDialog(this);
        }
    }
}
