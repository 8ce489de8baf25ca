/*
 * A centred loading dialog whose message and spinner visibility can be changed while it is
 * showing. Everything is set up in the constructor, so the setters work at once. A dismiss that
 * throws is swallowed, so callers can close it without guarding the call.
 */
package com.dorvatra.colors.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvatra.colors.R;

public class LoadingDialog extends Dialog {
    private Context context;
    private TextView messageText;
    private WindowManager.LayoutParams windowParams;
    private ProgressBar progressBar;
    private LayoutInflater inflater;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's layout params, so the window attributes
        // set below decide the placement.
        View view = inflater.inflate(R.layout.dialog_loading, null);
        this.messageText = view.findViewById(R.id.loading_text);
        this.progressBar = view.findViewById(R.id.loading_bar);
        setContentView(view);
        // Touching outside does not close the dialog. The back key is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        this.windowParams = this.getWindow().getAttributes();
        this.windowParams.gravity = Gravity.CENTER;
        // A dimAmount of 0 leaves the screen behind fully visible. Alpha 1.0 keeps the dialog
        // itself opaque.
        this.windowParams.dimAmount = 0f;
        this.windowParams.alpha = 1.0f;
        this.getWindow().setAttributes(windowParams);
    }

    public void setMessage(String message) {
        // A null message keeps the text that was already shown.
        if (message != null) {
            messageText.setText(message);
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is printed and dropped instead of reaching the
        // caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setProgressVisibility(int visibility) {
        this.progressBar.setVisibility(visibility);
    }
}
