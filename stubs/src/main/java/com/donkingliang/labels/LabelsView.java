// Stand-in for LabelsView (com.donkingliang.labels, donkingliang LabelsView, not served by any registry). Shows one
// TextView label per item, laid left to right in rows by the FlowLayout stand-in; the text of each label comes
// from the LabelTextProvider and a tap goes to the OnLabelClickListener with the label's item and position. A label's
// selected state (which the caller sets) is drawn in the accent colour.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class LabelsView extends FlowLayout {
    private static final int SELECTED_COLOR = 0xFF277BEF;
    private static final int NORMAL_TEXT_COLOR = 0xFF222222;
    private static final int NORMAL_BACKGROUND = 0xFFF5F5F5;

    private final float density;
    private OnLabelClickListener labelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final T item = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int h = Math.round(12 * density);
            int v = Math.round(5 * density);
            label.setPadding(h, v, h, v);
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFFFFFFFF, NORMAL_TEXT_COLOR}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, roundRect(SELECTED_COLOR));
            background.addState(new int[]{}, roundRect(NORMAL_BACKGROUND));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, position, item));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(label, item, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(14 * density);
        return drawable;
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
