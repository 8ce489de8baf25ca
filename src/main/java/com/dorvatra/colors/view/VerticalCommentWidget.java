/*
 * Rebuilds one text row per comment from each comment's prepared span and sends row taps and long
 * presses to a single listener by list index.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.view.span.TextMovementMethod;

import java.util.List;

/**
 * 竖向排列的评论列表，每条一行（已由CommentBean.build生成可点击的名字）。
 * 点击一行回调onItemClick，长按回调onDeleteClick（带评论id）。
 */
public class VerticalCommentWidget extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public VerticalCommentWidget(Context context) {
        this(context, null);
    }

    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addComments(List<CommentBean> comments) {
        // Each call replaces all rows, so a null list leaves the widget empty.
        removeAllViews();
        if (comments == null) {
            return;
        }
        // 2dp top and bottom padding per row, converted to pixels once for all rows.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < comments.size(); i++) {
            CommentBean comment = comments.get(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xff333333);
            textView.setPadding(0, padding, 0, padding);
            textView.setText(comment.getCommentSpan());
            textView.setMovementMethod(new TextMovementMethod());
            // index is captured per row so each listener reports its own position, not the loop's
            // last value.
            final int index = i;
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            });
            textView.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    // The comment's id is passed along with its index so the listener can identify
                    // it for deletion.
                    onItemClickListener.onDeleteClick(index, comment.getId());
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position, String id);
    }
}
