/*
 * A bottom popup built on BasePopup with two buttons, cancel and change. It overrides the
 * initAttributes hook to set the layout, animation and dimming, and the initViews hook to wire the
 * buttons. Cancel dismisses the popup. Change only calls the registered OnChangeListener and
 * leaves the popup open, so the listener has to dismiss it if that is wanted.
 */
package com.dorvatra.colors.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.popup.BasePopup;

public class ChangeCirclePopup extends BasePopup<ChangeCirclePopup> {

    Context context;
    TextView cancelButton;
    TextView changeButton;

    OnChangeListener listener;

    protected ChangeCirclePopup(Context context) {
        setContext(context);
        this.context = context;
    }

    public static ChangeCirclePopup create(Context context) {
        return new ChangeCirclePopup(context);
    }

    @Override
    protected void initViews(View view, ChangeCirclePopup popup) {
        cancelButton = view.findViewById(R.id.tv_cancel);
        // Cancel never notifies the listener.
        cancelButton.setOnClickListener(v -> dismiss());
        changeButton = view.findViewById(R.id.tv_change);
        changeButton.setOnClickListener(v -> {
            // With no listener set, tapping change does nothing at all.
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    @Override
    protected void initAttributes() {
        // The popup is full width and only as tall as its content. A dim value of 0.5 darkens the
        // screen behind it by half.
        setContentView(R.layout.popup_change_circle_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    public interface OnChangeListener {
        public void onClick();
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }
}
