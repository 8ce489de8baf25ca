/*
 * Binds each widget field of MakeCircleAdapter.ViewHolder to its view in an inflated row layout,
 * and later clears those fields. The constructor looks up every field by resource id inside the
 * given source view and assigns the result onto the target holder. unbind drops the holder
 * reference and nulls the same set of fields. Construction must come before unbind, and unbind can
 * succeed only once per instance, because a second call finds the target already cleared and
 * throws.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MakeCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind resets it to null, and
   * unbind treats that null as the sign that the bindings are already gone.
   */
  private MakeCircleAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the source view's hierarchy for one id. The
   * quoted string names the field, so a failed lookup reports which field could not be bound.
   */
  @UiThread
  public MakeCircleAdapter$ViewHolder_ViewBinding(MakeCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_base_view = Utils.findRequiredView(source, R.id.ll_base_view, "field 'll_base_view'");
    target.v_top_divider = Utils.findRequiredView(source, R.id.v_top_divider, "field 'v_top_divider'");
    // The AsType lookups also cast the found view to the field's declared type, so a layout whose
    // view has another class fails here rather than at first use. Plain View fields such as the
    // holders and the divider need no cast.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.view_circle_label_holder = Utils.findRequiredView(source, R.id.view_circle_label_holder, "field 'view_circle_label_holder'");
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.tv_label_1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tv_label_1'", TextView.class);
    target.tv_label_2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tv_label_2'", TextView.class);
    target.tv_label_3 = Utils.findRequiredViewAsType(source, R.id.tv_label_3, "field 'tv_label_3'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.recyclerView_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView_pic'", RecyclerView.class);
    target.v_model_holder = Utils.findRequiredView(source, R.id.v_model_holder, "field 'v_model_holder'");
    target.iv_model_cover = Utils.findRequiredViewAsType(source, R.id.iv_model_cover, "field 'iv_model_cover'", ImageView.class);
    target.iv_model_title = Utils.findRequiredViewAsType(source, R.id.iv_model_title, "field 'iv_model_title'", TextView.class);
    target.iv_model_d_head = Utils.findRequiredViewAsType(source, R.id.iv_model_d_head, "field 'iv_model_d_head'", CircleImageView.class);
    target.iv_model_d_name = Utils.findRequiredViewAsType(source, R.id.iv_model_d_name, "field 'iv_model_d_name'", TextView.class);
    target.v_goods_holder = Utils.findRequiredView(source, R.id.v_goods_holder, "field 'v_goods_holder'");
    target.iv_goods_cover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'iv_goods_cover'", ImageView.class);
    target.iv_goods_title = Utils.findRequiredViewAsType(source, R.id.iv_goods_title, "field 'iv_goods_title'", TextView.class);
    target.iv_goods_desc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'iv_goods_desc'", TextView.class);
    target.iv_goods_price = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'iv_goods_price'", TextView.class);
    target.v_info_holder = Utils.findRequiredView(source, R.id.v_info_holder, "field 'v_info_holder'");
    target.iv_info_cover = Utils.findRequiredViewAsType(source, R.id.iv_info_cover, "field 'iv_info_cover'", ImageView.class);
    target.iv_info_title = Utils.findRequiredViewAsType(source, R.id.iv_info_title, "field 'iv_info_title'", TextView.class);
    target.iv_info_desc = Utils.findRequiredViewAsType(source, R.id.iv_info_desc, "field 'iv_info_desc'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.v_comment_holder = Utils.findRequiredView(source, R.id.v_comment_holder, "field 'v_comment_holder'");
    target.tv_comment_1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_1, "field 'tv_comment_1'", TextView.class);
    target.tv_comment_2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_2, "field 'tv_comment_2'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. It reads the target into a local first, so the
   * check and the clearing work on one snapshot. It clears this.target before touching the fields,
   * so a repeated call hits the IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MakeCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are released in the same order they were bound. A field added to the holder needs a
    // line both here and in the constructor, or the holder keeps that view reference after unbind.
    target.ll_base_view = null;
    target.v_top_divider = null;
    target.iv_head = null;
    target.tv_name = null;
    target.view_circle_label_holder = null;
    target.tv_circle_name = null;
    target.tv_label_1 = null;
    target.tv_label_2 = null;
    target.tv_label_3 = null;
    target.tv_content = null;
    target.iv_delete = null;
    target.recyclerView_pic = null;
    target.v_model_holder = null;
    target.iv_model_cover = null;
    target.iv_model_title = null;
    target.iv_model_d_head = null;
    target.iv_model_d_name = null;
    target.v_goods_holder = null;
    target.iv_goods_cover = null;
    target.iv_goods_title = null;
    target.iv_goods_desc = null;
    target.iv_goods_price = null;
    target.v_info_holder = null;
    target.iv_info_cover = null;
    target.iv_info_title = null;
    target.iv_info_desc = null;
    target.tv_date = null;
    target.tv_like_num = null;
    target.tv_comment_num = null;
    target.tv_share = null;
    target.v_comment_holder = null;
    target.tv_comment_1 = null;
    target.tv_comment_2 = null;
  }
}
