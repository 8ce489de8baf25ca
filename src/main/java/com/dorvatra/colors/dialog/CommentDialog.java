/*
 * Bottom-anchored comment input dialog that raises the soft keyboard when shown and hides it when
 * dismissed. show() and dismiss() are overridden so that every open and close also drives the
 * keyboard through InputMethodManager. The send button passes the typed text to a
 * CommentSendListener. Because the hint is only set in the constructor, it stays fixed for the
 * life of the instance.
 */
package com.dorvatra.colors.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvatra.colors.R;

public class CommentDialog extends Dialog {

    public CommentDialog(@NonNull Context context, String hint) {
        super(context, R.style.CommentDialog);
        initViews(hint);
    }

    private EditText inputView;
    private TextView sendView;

    private void initViews(String hint) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comment_panel, null);
        inputView = view.findViewById(R.id.edit_text);
        inputView.setHint(hint);

        sendView = view.findViewById(R.id.tv_send);
        // Dismissing first also hides the keyboard. The text is read after dismiss, which only
        // closes the window and does not clear the field.
        sendView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                String content = inputView.getText().toString();
                // Empty text is still passed on, so the listener has to reject blank comments
                // itself.
                listener.onSend(content);
                // The field is cleared only when a listener took the text. With no listener, the
                // draft stays in place for the next show().
                inputView.setText("");
            }
        });
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && inputView != null) {
            // The 100 ms delay gives the freshly shown window time to take focus. Without a
            // focused, attached view, showSoftInput is likely to have no effect.
            inputView.postDelayed(() -> {
                inputView.requestFocus();
                imm.showSoftInput(inputView, 0);
            }, 100);
        }

    }

    @Override
    public void dismiss() {
        // The window token of inputView is still used after super.dismiss() to hide the keyboard.
        super.dismiss();
        hideKeyboard();
    }

    @Override
    public void show() {
        super.show();
        showKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && inputView != null) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }


    CommentSendListener listener;

    public void setListener(CommentSendListener listener) {
        this.listener = listener;
    }

    public interface CommentSendListener {
        void onSend(String content);
    }
}
