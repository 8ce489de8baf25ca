/*
 * Connects CreateDynamicActivity's many fields to the views of its layout: the text inputs, the
 * image and video pickers, the picture list, three label slots and the model and goods preview
 * cards. Six views get a debounced click listener, and all six call the same onViewClicked, so the
 * activity must tell them apart by the view it receives. Those six views are also kept in private
 * fields here so unbind can detach their listeners after clearing every activity field. Unbind
 * works once; calling it again throws because target is already null.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;

public class CreateDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CreateDynamicActivity target;

  /**
   * This field and the five below hold exactly the views that get click listeners, and exist only
   * so unbind can remove those listeners.
   */
  private View viewCircleImageHolder;

  private View viewCircleVideoHolder;

  private View viewImageDel;

  private View viewAddCircle;

  private View viewAddLabel;

  private View viewAddLink;

  @UiThread
  public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is absent from the layout or the view is not of the
    // requested class; the quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tv_desc_count'", TextView.class);
    target.v_image_video_select_holder = Utils.findRequiredView(source, R.id.v_image_video_select_holder, "field 'v_image_video_select_holder'");
    // This view is both an activity field and a click target, so it is written to target and to
    // the private field.
    view = Utils.findRequiredView(source, R.id.v_circle_image_holder, "field 'v_circle_image_holder' and method 'onViewClicked'");
    target.v_circle_image_holder = view;
    viewCircleImageHolder = view;
    // All listeners here forward to the same handler; a repeat click that comes in before the
    // previous one is handled is dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_circle_video_holder, "field 'v_circle_video_holder' and method 'onViewClicked'");
    target.v_circle_video_holder = view;
    viewCircleVideoHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView_pic'", RecyclerView.class);
    target.v_video_info_holder = Utils.findRequiredView(source, R.id.v_video_info_holder, "field 'v_video_info_holder'");
    target.iv_video_info = Utils.findRequiredViewAsType(source, R.id.iv_video_info, "field 'iv_video_info'", ImageView.class);
    // The view is found once as a plain View and then cast, so the same lookup feeds both the
    // ImageView field and the click listener; the field name differs from the id, and a wrong type
    // is reported under the field name.
    view = Utils.findRequiredView(source, R.id.iv_image_del, "field 'iv_image_del_video' and method 'onViewClicked'");
    target.iv_image_del_video = Utils.castView(view, R.id.iv_image_del, "field 'iv_image_del_video'", ImageView.class);
    viewImageDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The label slots come in three parallel sets (holder, text, delete icon), indexed 1 to 3 by
    // name; none of their delete icons gets a listener in this binding.
    target.v_label_holder = Utils.findRequiredView(source, R.id.v_label_holder, "field 'v_label_holder'");
    target.v_label_1 = Utils.findRequiredView(source, R.id.v_label_1, "field 'v_label_1'");
    target.v_label_2 = Utils.findRequiredView(source, R.id.v_label_2, "field 'v_label_2'");
    target.v_label_3 = Utils.findRequiredView(source, R.id.v_label_3, "field 'v_label_3'");
    target.tv_label_1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tv_label_1'", TextView.class);
    target.tv_label_2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tv_label_2'", TextView.class);
    target.tv_label_3 = Utils.findRequiredViewAsType(source, R.id.tv_label_3, "field 'tv_label_3'", TextView.class);
    target.tv_label_1_del = Utils.findRequiredViewAsType(source, R.id.tv_label_1_del, "field 'tv_label_1_del'", ImageView.class);
    target.tv_label_2_del = Utils.findRequiredViewAsType(source, R.id.tv_label_2_del, "field 'tv_label_2_del'", ImageView.class);
    target.tv_label_3_del = Utils.findRequiredViewAsType(source, R.id.tv_label_3_del, "field 'tv_label_3_del'", ImageView.class);
    target.v_model_holder = Utils.findRequiredView(source, R.id.v_model_holder, "field 'v_model_holder'");
    target.iv_model_cover = Utils.findRequiredViewAsType(source, R.id.iv_model_cover, "field 'iv_model_cover'", ImageView.class);
    target.iv_model_title = Utils.findRequiredViewAsType(source, R.id.iv_model_title, "field 'iv_model_title'", TextView.class);
    target.iv_model_d_head = Utils.findRequiredViewAsType(source, R.id.iv_model_d_head, "field 'iv_model_d_head'", ImageView.class);
    target.iv_model_d_name = Utils.findRequiredViewAsType(source, R.id.iv_model_d_name, "field 'iv_model_d_name'", TextView.class);
    target.iv_model_delete = Utils.findRequiredViewAsType(source, R.id.iv_model_delete, "field 'iv_model_delete'", ImageView.class);
    target.v_goods_holder = Utils.findRequiredView(source, R.id.v_goods_holder, "field 'v_goods_holder'");
    target.iv_goods_cover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'iv_goods_cover'", ImageView.class);
    target.iv_goods_title = Utils.findRequiredViewAsType(source, R.id.iv_goods_title, "field 'iv_goods_title'", TextView.class);
    target.iv_goods_desc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'iv_goods_desc'", TextView.class);
    target.iv_goods_price = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'iv_goods_price'", TextView.class);
    target.iv_goods_delete = Utils.findRequiredViewAsType(source, R.id.iv_goods_delete, "field 'iv_goods_delete'", ImageView.class);
    // These three views get a listener but are not stored on the activity, so their description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.v_add_circle, "method 'onViewClicked'");
    viewAddCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add_label, "method 'onViewClicked'");
    viewAddLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add_link, "method 'onViewClicked'");
    viewAddLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDynamicActivity target = this.target;
    // Guards against double unbinding; without it the listener removal below would fail on
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared in the same order they were bound, so adding a binding means
    // adding its null assignment here too.
    target.titleBar = null;
    target.tv_circle_name = null;
    target.et_desc = null;
    target.tv_desc_count = null;
    target.v_image_video_select_holder = null;
    target.v_circle_image_holder = null;
    target.v_circle_video_holder = null;
    target.recyclerView_pic = null;
    target.v_video_info_holder = null;
    target.iv_video_info = null;
    target.iv_image_del_video = null;
    target.v_label_holder = null;
    target.v_label_1 = null;
    target.v_label_2 = null;
    target.v_label_3 = null;
    target.tv_label_1 = null;
    target.tv_label_2 = null;
    target.tv_label_3 = null;
    target.tv_label_1_del = null;
    target.tv_label_2_del = null;
    target.tv_label_3_del = null;
    target.v_model_holder = null;
    target.iv_model_cover = null;
    target.iv_model_title = null;
    target.iv_model_d_head = null;
    target.iv_model_d_name = null;
    target.iv_model_delete = null;
    target.v_goods_holder = null;
    target.iv_goods_cover = null;
    target.iv_goods_title = null;
    target.iv_goods_desc = null;
    target.iv_goods_price = null;
    target.iv_goods_delete = null;

    // Each listener is removed before its reference is dropped, releasing the anonymous class's
    // hold on the activity.
    viewCircleImageHolder.setOnClickListener(null);
    viewCircleImageHolder = null;
    viewCircleVideoHolder.setOnClickListener(null);
    viewCircleVideoHolder = null;
    viewImageDel.setOnClickListener(null);
    viewImageDel = null;
    viewAddCircle.setOnClickListener(null);
    viewAddCircle = null;
    viewAddLabel.setOnClickListener(null);
    viewAddLabel = null;
    viewAddLink.setOnClickListener(null);
    viewAddLink = null;
  }
}
