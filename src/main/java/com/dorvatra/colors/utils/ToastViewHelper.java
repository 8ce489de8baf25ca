package com.dorvatra.colors.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a custom view as a centred toast. A new toast replaces the one still showing.
 */
public class ToastViewHelper {

    private static Toast toast;

    /**
     * duration is in milliseconds: up to 2000 gives a short toast, more a long one.
     */
    public static void show(View view, int duration) {
        // callers on other threads (download listeners) are shown on the main thread, where toasts live
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(view, duration));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(view.getContext().getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
