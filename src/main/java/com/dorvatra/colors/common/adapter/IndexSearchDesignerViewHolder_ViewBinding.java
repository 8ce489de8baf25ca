/*
 * Connects the views of one designer search row to the fields of an IndexSearchDesignerViewHolder,
 * and later releases them under ButterKnife's Unbinder contract. The constructor looks up fifteen
 * view ids in the inflated row and stores each one in a field of the holder. unbind must then be
 * called exactly once to drop those references. A second call throws.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class IndexSearchDesignerViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled. unbind sets this to null, which marks the binding as
     * spent and stops this object from keeping the holder reachable.
     */
    private IndexSearchDesignerViewHolder target;

    /**
     * Must run on the UI thread and finish before any code reads the holder's view fields. Each
     * lookup searches source by id. The quoted string only names the field in ButterKnife's error
     * when the view is absent. The typed lookups also cast, so a layout that lacks an id or uses
     * another view class fails here instead of later.
     */
    @UiThread
    public IndexSearchDesignerViewHolder_ViewBinding(IndexSearchDesignerViewHolder target, View source) {
        this.target = target;

        target.v_search_top_holder = Utils.findRequiredView(source, R.id.v_search_top_holder, "field 'v_search_top_holder'");
        target.tv_search_top_title = Utils.findRequiredViewAsType(source, R.id.tv_search_top_title, "field 'tv_search_top_title'", TextView.class);
        target.iv_search_top_more = Utils.findRequiredViewAsType(source, R.id.iv_search_top_more, "field 'iv_search_top_more'", ImageView.class);
        target.v_item_holder = Utils.findRequiredView(source, R.id.v_item_holder, "field 'v_item_holder'");
        target.iv_search_p_logo = Utils.findRequiredViewAsType(source, R.id.iv_search_p_logo, "field 'iv_search_p_logo'", ImageView.class);
        target.tv_search_p_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_title, "field 'tv_search_p_title'", TextView.class);
        target.iv_search_p_level = Utils.findRequiredViewAsType(source, R.id.iv_search_p_level, "field 'iv_search_p_level'", ImageView.class);
        target.iv_search_p_level_2 = Utils.findRequiredViewAsType(source, R.id.iv_search_p_level_2, "field 'iv_search_p_level_2'", ImageView.class);
        target.tv_search_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_search_p_desc, "field 'tv_search_p_desc'", TextView.class);
        target.tv_search_p_count = Utils.findRequiredViewAsType(source, R.id.tv_search_p_count, "field 'tv_search_p_count'", TextView.class);
        target.tv_search_p_focus = Utils.findRequiredViewAsType(source, R.id.tv_search_p_focus, "field 'tv_search_p_focus'", TextView.class);
        target.v_search_p_holder = Utils.findRequiredView(source, R.id.v_search_p_holder, "field 'v_search_p_holder'");
        target.iv_search_p_desc1 = Utils.findRequiredViewAsType(source, R.id.iv_search_p_desc1, "field 'iv_search_p_desc1'", ImageView.class);
        target.iv_search_p_desc2 = Utils.findRequiredViewAsType(source, R.id.iv_search_p_desc2, "field 'iv_search_p_desc2'", ImageView.class);
        target.iv_search_p_desc3 = Utils.findRequiredViewAsType(source, R.id.iv_search_p_desc3, "field 'iv_search_p_desc3'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // holder.
        IndexSearchDesignerViewHolder target = this.target;
        // After the first unbind no holder is left, so a repeat call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, so the views and their context can be
        // freed while the holder object lives on.
        target.v_search_top_holder = null;
        target.tv_search_top_title = null;
        target.iv_search_top_more = null;
        target.v_item_holder = null;
        target.iv_search_p_logo = null;
        target.tv_search_p_title = null;
        target.iv_search_p_level = null;
        target.iv_search_p_level_2 = null;
        target.tv_search_p_desc = null;
        target.tv_search_p_count = null;
        target.tv_search_p_focus = null;
        target.v_search_p_holder = null;
        target.iv_search_p_desc1 = null;
        target.iv_search_p_desc2 = null;
        target.iv_search_p_desc3 = null;
    }
}
