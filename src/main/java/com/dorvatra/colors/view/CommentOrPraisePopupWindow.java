/*
 * Builds a dark rounded popup in code with two text buttons and places it beside an anchor view.
 * Callers set the listener and the list position through the chained setters before showing, since
 * both are read only when a button is tapped. Each button dismisses the popup before calling the
 * listener.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvatra.colors.callback.IndexListener;

/**
 * 朋友圈条目右侧的“赞 / 评论”弹窗，显示在按钮左边。
 * 点赞（或取消赞）回调onIndexSelected，评论回调onIndexRemoved，参数为当前条目位置。
 */
public class CommentOrPraisePopupWindow extends PopupWindow {

    private final TextView praiseText;
    private final int gap;
    private IndexListener listener;
    private int currentPosition;

    public CommentOrPraisePopupWindow(Context context) {
        super(context);
        // gap must be set before addItem runs, because addItem pads each label with it; 8dp is
        // 24px on a 3x screen.
        gap = dp(context, 8);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xff4c5154);
        background.setCornerRadius(dp(context, 4));
        layout.setBackground(background);

        praiseText = addItem(layout, "赞");
        TextView commentText = addItem(layout, "评论");
        praiseText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onIndexSelected(currentPosition);
            }
        });
        commentText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onIndexRemoved(currentPosition);
            }
        });

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null background together let a tap outside or a
        // back press close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView addItem(LinearLayout layout, String text) {
        TextView textView = new TextView(layout.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(gap * 2, gap, gap * 2, gap);
        layout.addView(textView);
        return textView;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 已赞时显示“取消”
     */
    public void setIsPraise(boolean isPraise) {
        praiseText.setText(isPraise ? "取消" : "赞");
    }

    public CommentOrPraisePopupWindow setOnPraiseOrCommentClickListener(IndexListener listener) {
        this.listener = listener;
        return this;
    }

    public CommentOrPraisePopupWindow setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public void showPopupWindow(View anchor) {
        View content = getContentView();
        // The content is measured unconstrained before it is shown, since its size is needed to
        // place it and it has not been laid out yet.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: anchor left edge at 600px, content 200px wide and gap 24px give x = 600 - 200 -
        // 24 = 376, so the popup's right edge sits one gap left of the anchor.
        int x = location[0] - content.getMeasuredWidth() - gap;
        // Centres vertically: anchor top 1000, anchor 60px high and content 90px high give y =
        // 1000 + (60 - 90) / 2 = 985.
        int y = location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
