/*
 * A bottom confirmation popup built on BasePopup. Delete reports action code 1 to the
 * DeleteListener, if one is set, and then dismisses the popup. Cancel only dismisses.
 */
package com.dorvatra.colors.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.popup.BasePopup;

public class DeletePopup extends BasePopup<DeletePopup> {

    TextView deleteButton;
    TextView cancelButton;

    DeleteListener listener;

    protected DeletePopup(Context context) {
        setContext(context);
    }

    public static DeletePopup create(Context context){
        return new DeletePopup(context);
    }

    @Override
    protected void initViews(View view, DeletePopup popup) {

        deleteButton = view.findViewById(R.id.tv_del);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // Code 1 is the only code this popup ever sends. Cancel sends none, so a
                    // listener cannot tell a cancel from a popup that was closed by touching
                    // outside it.
                    listener.onAction(1);
                }
                // The popup closes whether or not a listener is registered. Because this runs
                // after the callback, the listener sees the popup still showing.
                dismiss();
            }
        });

        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface DeleteListener {
        public void onAction(int code);
    }

    public DeleteListener getListener() {
        return listener;
    }

    @Override
    protected void initAttributes() {
        // It uses the popup_text layout. Focus and outside-touch handling, the bottom animation
        // and 50% dimming are the same as in the other bottom popups.
        setContentView(R.layout.popup_text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}
