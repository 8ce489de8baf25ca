/*
 * Connects the view fields of a DynamicCommentAdapter.ViewHolder to the children of its row view
 * and later releases them. The constructor fills each field by id from the source view, and unbind
 * clears the same fields so the holder no longer refers to those views. Binding must happen before
 * the holder is used, and unbind may run only once.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicCommentAdapter.ViewHolder target;

  @UiThread
  public DynamicCommentAdapter$ViewHolder_ViewBinding(DynamicCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // missing any of these nine views breaks here at bind time rather than on first use.
    target.ll_base_view = Utils.findRequiredView(source, R.id.ll_base_view, "field 'll_base_view'");
    target.iv_gap = Utils.findRequiredView(source, R.id.iv_gap, "field 'iv_gap'");
    // The typed lookup also casts the found view, so the view with this id must be a
    // CircleImageView, and the following ones TextViews or a RecyclerView.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.recyclerView_comment_sub = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment_sub, "field 'recyclerView_comment_sub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_base_view = null;
    target.iv_gap = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_like_num = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_reply = null;
    target.recyclerView_comment_sub = null;
  }
}
