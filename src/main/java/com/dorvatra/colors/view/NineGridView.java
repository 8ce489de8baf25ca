/*
 * Lays out adapter-supplied views as a grid of equal square cells separated by a fixed gap.
 * setAdapter syncs the child list with the adapter and wires clicks by index; onMeasure and
 * onLayout then derive the same cell size and column count from the width and child count, so the
 * two must stay in step. Height grows with the row count while the width is whatever the parent
 * offers.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 九宫格图片：最多显示9张，1张时放大显示，4张时排成2x2，其余每行3张
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int gap;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridAdapter adapter) {
        // Adapter counts above nine are cut, so extra items are never shown.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        // Views already added are handed back to the adapter for reuse.
        for (int i = getChildCount() - 1; i >= count; i--) {
            removeViewAt(i);
        }
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, old);
            // When the adapter returns a new view instead of the one passed in, the old child at
            // that index is replaced so child order matches positions.
            if (child != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(child, i, generateDefaultLayoutParams());
            }
            final int position = i;
            child.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int width, int count) {
        // Cells are always a third of the inner width less two gaps: width 300 and gap 4 give (300
        // - 8) / 3 = 97, and a single image gets 97 * 2 + 4 = 198.
        int cell = (width - gap * 2) / 3;
        // a single picture takes the room of two cells
        return count == 1 ? cell * 2 + gap : cell;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            // With no children only the padding is taken as height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width, count);
        // Ceiling division: five children in three columns give (5 + 2) / 3 = 2 rows, so with cell
        // 97 and gap 4 the height is 2 * 97 + 4 plus padding.
        int rows = (count + columns(count) - 1) / columns(count);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight(), count);
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            // Index 4 with three columns lands in row 1, column 1, each step offset by a cell plus
            // a gap.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int position);

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
