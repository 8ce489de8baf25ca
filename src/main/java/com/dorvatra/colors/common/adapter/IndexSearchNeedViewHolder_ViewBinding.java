/*
 * Connects the eight views of a demand search row to the fields of an IndexSearchNeedViewHolder
 * and releases them on unbind. The constructor must run on the UI thread before bindData reads any
 * field. A second unbind throws.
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

public class IndexSearchNeedViewHolder_ViewBinding implements Unbinder {
    private IndexSearchNeedViewHolder target;

    @UiThread
    public IndexSearchNeedViewHolder_ViewBinding(IndexSearchNeedViewHolder target, View source) {
        this.target = target;

        target.v_search_top_holder = Utils.findRequiredView(source, R.id.v_search_top_holder, "field 'v_search_top_holder'");
        target.tv_search_top_title = Utils.findRequiredViewAsType(source, R.id.tv_search_top_title, "field 'tv_search_top_title'", TextView.class);
        target.iv_search_top_more = Utils.findRequiredViewAsType(source, R.id.iv_search_top_more, "field 'iv_search_top_more'", ImageView.class);
        target.v_item_holder = Utils.findRequiredView(source, R.id.v_item_holder, "field 'v_item_holder'");
        target.tv_search_p_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_title, "field 'tv_search_p_title'", TextView.class);
        target.tv_search_p_price = Utils.findRequiredViewAsType(source, R.id.tv_search_p_price, "field 'tv_search_p_price'", TextView.class);
        target.tv_search_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_search_p_desc, "field 'tv_search_p_desc'", TextView.class);
        target.tv_search_p_count = Utils.findRequiredViewAsType(source, R.id.tv_search_p_count, "field 'tv_search_p_count'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken and the field cleared first, so a repeat unbind fails the null
        // check while this call still reaches the holder.
        IndexSearchNeedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every reference the constructor stored, so the row's views can be freed while
        // the holder stays alive.
        target.v_search_top_holder = null;
        target.tv_search_top_title = null;
        target.iv_search_top_more = null;
        target.v_item_holder = null;
        target.tv_search_p_title = null;
        target.tv_search_p_price = null;
        target.tv_search_p_desc = null;
        target.tv_search_p_count = null;
    }
}
