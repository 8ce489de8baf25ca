/*
 * Binds ParkDetailActivity's annotated view fields to views found in a source view, and wires the
 * news "more" click to onViewClicked. The constructor must run before the activity touches those
 * fields, and unbind reverses every assignment. A missing required view throws from the
 * Butterknife lookup instead of leaving a null field.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class ParkDetailActivity_ViewBinding implements Unbinder {
    private ParkDetailActivity target;

    private View newsMoreView;

    /**
     * Searches the activity's decor view, so the content layout must already be set.
     */
    @UiThread
    public ParkDetailActivity_ViewBinding(ParkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkDetailActivity_ViewBinding(final ParkDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_part_top = Utils.findRequiredViewAsType(source, R.id.iv_part_top, "field 'iv_part_top'", ImageView.class);
        target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
        target.iv_image_play = Utils.findRequiredView(source, R.id.iv_image_play, "field 'iv_image_play'");
        target.tv_part_desc = Utils.findRequiredViewAsType(source, R.id.tv_part_desc, "field 'tv_part_desc'", TextView.class);
        target.v_dynamic_title_holder = Utils.findRequiredView(source, R.id.v_dynamic_title_holder, "field 'v_dynamic_title_holder'");
        // This view serves as both a field and a click target; it is kept in newsMoreView so that
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_news_more, "field 'tv_news_more' and method 'onViewClicked'");
        target.tv_news_more = Utils.castView(view, R.id.tv_news_more, "field 'tv_news_more'", TextView.class);
        newsMoreView = view;
        // Butterknife's debouncing listener drops taps that arrive while an earlier one is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv_park_detail_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_park_detail_dynamic, "field 'rv_park_detail_dynamic'", RecyclerView.class);
        target.v_vr_title_holder = Utils.findRequiredView(source, R.id.v_vr_title_holder, "field 'v_vr_title_holder'");
        target.iv_vr_source = Utils.findRequiredViewAsType(source, R.id.iv_vr_source, "field 'iv_vr_source'", ImageView.class);
        target.v_enterprise_title_holder = Utils.findRequiredView(source, R.id.v_enterprise_title_holder, "field 'v_enterprise_title_holder'");
        target.rv_park_detail_enterprise = Utils.findRequiredViewAsType(source, R.id.rv_park_detail_enterprise, "field 'rv_park_detail_enterprise'", RecyclerView.class);
    }

    /**
     * A second call throws, because target is cleared on the first call. The fields are nulled and
     * the click listener removed so the activity is no longer referenced.
     */
    @Override
    @CallSuper
    public void unbind() {
        ParkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_part_top = null;
        target.v_mask = null;
        target.iv_image_play = null;
        target.tv_part_desc = null;
        target.v_dynamic_title_holder = null;
        target.tv_news_more = null;
        target.rv_park_detail_dynamic = null;
        target.v_vr_title_holder = null;
        target.iv_vr_source = null;
        target.v_enterprise_title_holder = null;
        target.rv_park_detail_enterprise = null;

        newsMoreView.setOnClickListener(null);
        newsMoreView = null;
    }
}
