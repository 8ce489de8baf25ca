/*
 * Builds a transparent dialog anchored to the top of the screen that shows a permission message.
 * The last dialog built is kept in a static field so dismissDialog can close it from anywhere.
 */
package com.dorvatra.colors.common.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvatra.colors.R;

public class PermissionDialog extends Dialog {
    /**
     * Each createDialog call overwrites this field, so dismissDialog reaches only the most
     * recently created dialog.
     */
    private static PermissionDialog currentDialog;


    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only builds the dialog; it is not displayed until the caller calls show() on the returned
     * instance.
     */
    public static PermissionDialog show(final Context context, String content) {
        return createDialog(context, false, content);
    }

    public static PermissionDialog createDialog(Context context, boolean focusable, String content) {
        currentDialog = new PermissionDialog(context, R.style.transparentDialog);
        currentDialog.setContentView(R.layout.dialog_permission_dialog);
        Window dialogWindow = currentDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP;
        currentDialog.setCanceledOnTouchOutside(true);

        TextView tv_relation_star = currentDialog.findViewById(R.id.tv_permission_content);
        tv_relation_star.setText(content);
        return currentDialog;
    }

    public static void dismissDialog() {
        // Does nothing when no dialog has been created yet or the last one is not showing.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }
}
