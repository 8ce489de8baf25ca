package com.dorvatra.colors.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.dorvatra.colors.callback.ItemActionListener;

/**
 * Status bar height, and the copy menu shown on a long-pressed text.
 */
public class StatusBarUtils {

    /**
     * The system's status_bar_height dimension in pixels, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shows a "复制" menu at the anchor; choosing it hands the content to the listener's onItemClickCopy.
     */
    public static void showCopyMenu(Context context, ItemActionListener listener, String content, View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            listener.onItemClickCopy(content);
            return true;
        });
        menu.show();
    }
}
