/*
 * Connects the eight views of a model search card to the fields of an IndexSearchModelViewHolder
 * and releases them on unbind. The constructor must complete on the UI thread before bindData uses
 * the fields. unbind is allowed only once per binding.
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

public class IndexSearchModelViewHolder_ViewBinding implements Unbinder {
    private IndexSearchModelViewHolder target;

    @UiThread
    public IndexSearchModelViewHolder_ViewBinding(IndexSearchModelViewHolder target, View source) {
        this.target = target;

        target.v_base_holder = Utils.findRequiredView(source, R.id.v_base_holder, "field 'v_base_holder'");
        target.v_search_top_holder = Utils.findRequiredView(source, R.id.v_search_top_holder, "field 'v_search_top_holder'");
        target.tv_search_top_title = Utils.findRequiredViewAsType(source, R.id.tv_search_top_title, "field 'tv_search_top_title'", TextView.class);
        target.iv_search_top_more = Utils.findRequiredViewAsType(source, R.id.iv_search_top_more, "field 'iv_search_top_more'", ImageView.class);
        target.iv_search_p_logo = Utils.findRequiredViewAsType(source, R.id.iv_search_p_logo, "field 'iv_search_p_logo'", ImageView.class);
        target.tv_search_p_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_title, "field 'tv_search_p_title'", TextView.class);
        target.iv_search_p_head = Utils.findRequiredViewAsType(source, R.id.iv_search_p_head, "field 'iv_search_p_head'", ImageView.class);
        target.tv_search_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_search_p_desc, "field 'tv_search_p_desc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is cleared before the views are released, so a second unbind finds null and
        // throws.
        IndexSearchModelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same eight fields the constructor filled, so the card's views can be freed
        // even though the holder is still referenced.
        target.v_base_holder = null;
        target.v_search_top_holder = null;
        target.tv_search_top_title = null;
        target.iv_search_top_more = null;
        target.iv_search_p_logo = null;
        target.tv_search_p_title = null;
        target.iv_search_p_head = null;
        target.tv_search_p_desc = null;
    }
}
