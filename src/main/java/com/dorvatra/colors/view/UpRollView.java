/*
 * Vertically rolling ticker: a ViewFlipper that flips through caller-supplied views every Interval
 * milliseconds, 3000 by default, with the in and out animations, and reports each tap with the
 * tapped view's index.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.dorvatra.colors.R;

import java.util.List;

public class UpRollView extends ViewFlipper {
    private int Interval=3000;
    private OnItemClickListener   onItemClickListener;
    /**
     * Also updates the running flip interval, so it can be called before or after setViews.
     */
    public void setInterval(int interval) {
        Interval = interval;
        setFlipInterval(Interval);
    }
    public UpRollView(Context context) {
        super(context);
        init(context);

    }
    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        setFlipInterval(Interval);
        setInAnimation(context, R.anim.in);
        setOutAnimation(context, R.anim.out);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setViews(final List<View> list) {
        // Null or empty input returns early, leaving the current children and flipping as they
        // were.
        if (list==null||list.size()==0){
            return;
        }
        removeAllViews();
        for (int i=0;i<list.size();i++){
            // Copied into a final local so each click lambda keeps its own index.
            final int position=i;
            list.get(i).setOnClickListener(v -> {
                if ( onItemClickListener!=null){
                    onItemClickListener.onItemClick(position,list.get(position));
                }
            });
            addView(list.get(i));
        }
        startFlipping();
    }
    public interface OnItemClickListener{
        void onItemClick(int position,View views);
    }

}
