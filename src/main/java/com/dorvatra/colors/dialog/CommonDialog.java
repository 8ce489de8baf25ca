/*
 * General-purpose modal dialog with a title, content, an OK button, an optional cancel button and
 * a close icon. It builds no behaviour of its own: callers fill in the texts and attach click
 * listeners after construction. Because it cannot be cancelled by the back key or by outside
 * touches, it only goes away when a caller-supplied listener dismisses it.
 */
package com.dorvatra.colors.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ScreenUtils;

public class CommonDialog extends Dialog {
    TextView titleView, contentView;
    TextView okView, cancelView;
    ImageView closeView;

    Context context;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null);

        okView = view.findViewById(R.id.tv_ok);
        cancelView = view.findViewById(R.id.tv_cancle);
        closeView = view.findViewById(R.id.iv_close);

        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);

        setContentView(view);
        // With both cancel paths disabled, a caller that sets no OK or close listener leaves the
        // dialog with no way to close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    /**
     * Text of 11 or more characters gets extra padding: 25dp left and right, 13dp top and bottom.
     * Shorter text keeps the layout's padding. A null text throws NullPointerException at
     * length().
     */
    public void setOkText(String text) {
        if (text.length() > 10) {
            okView.setPadding(ScreenUtils.dpToPx(25.0F), ScreenUtils.dpToPx(13.0F), ScreenUtils.dpToPx(25.0F), ScreenUtils.dpToPx(13.0F));
        }
        okView.setText(text);

    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setOkListener(View.OnClickListener listener) {
        okView.setOnClickListener(listener);
    }

    public void setOkBackground(int resId) {
        okView.setBackgroundResource(resId);
    }

    public void setOkTextColor(int color) {
        // The argument is a color resource id that is resolved through the context's resources,
        // not a ready ARGB value.
        okView.setTextColor(getContext().getResources().getColor(color));
    }

    public void setRichContent(SpannableStringBuilder stringBuilder) {
        // LinkMovementMethod is needed so that clickable spans in the builder react to taps. Plain
        // setText would show them as inert text.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(stringBuilder);
    }

    public void setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    public void setCancelText(String text) {
        // The cancel button is revealed here. It keeps its layout visibility until this method is
        // called.
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setText(text);
    }

    public void setCloseListener(View.OnClickListener listener) {
        // The close icon and the cancel text share this one listener, so both give the same
        // outcome.
        closeView.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);
    }


}
