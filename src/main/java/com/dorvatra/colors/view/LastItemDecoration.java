/*
 * Draws a divider after every list item except the one at the adapter's last position, either
 * below items (vertical) or to their right (otherwise). getItemOffsets reserves the divider's
 * intrinsic size as a gap and onDraw paints the drawable into that gap, so both rely on isLast and
 * must agree; with no drawable set both do nothing.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线，与DividerItemDecoration相同，但最后一项后面不画分割线
 */
public class LastItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared with LinearLayout.VERTICAL; any other value is drawn as horizontal.
     */
    private final int orientation;
    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public LastItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.mDivider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // With no adapter every child counts as last, so no divider is drawn or reserved.
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (orientation == LinearLayout.VERTICAL) {
                // Adding the translation keeps the divider moving with an item while it animates.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                // The divider spans the parent's width inside its padding and ends at the item's
                // bottom edge, filling the offset made in getItemOffsets.
                mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
