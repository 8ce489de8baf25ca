/*
 * Item decoration that reserves a 0.5 dp gap below every item; it draws nothing, so the gap shows
 * whatever lies behind the items.
 */
package com.dorvatra.colors.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.utils.ScreenUtils;

public class FriendsCircleAdapterDivideLine extends RecyclerView.ItemDecoration{

    private int mDivideHeight = ScreenUtils.dpToPx(0.5f);
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivideHeight);
    }
}
