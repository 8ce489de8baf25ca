/*
 * Shows a code in a dialog with a copy button and a close icon. Copying puts the text currently
 * displayed into the system clipboard and shows a toast, while the dialog stays open. The close
 * icon is the only control in the dialog that dismisses it. setCode works right after construction
 * because the views are bound in the constructor.
 */
package com.dorvatra.colors.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToastIos;

@SuppressLint("ValidFragment")
public class CopyCodeDialog extends Dialog implements View.OnClickListener {

    Context context;

    public CopyCodeDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private TextView codeView;
    private TextView copyView;

    public void setCode(String code) {
        codeView.setText(code);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // The copied text is whatever codeView displays at tap time. If setCode was never
                // called, that is the layout's default text.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", codeView.getText());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                //toast
                ToastIos.getInstance().show("复制成功");
                break;
        }
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift, null);

        ImageView closeView = view.findViewById(R.id.iv_close);
        codeView = view.findViewById(R.id.tv_code);
        copyView = view.findViewById(R.id.tv_copy);

        // Copying does not close the dialog, so this icon is its only in-dialog dismiss path.
        closeView.setOnClickListener(v -> {
            dismiss();
        });
        copyView.setOnClickListener(this);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
