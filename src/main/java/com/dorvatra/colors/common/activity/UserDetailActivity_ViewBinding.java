/*
 * Connects UserDetailActivity's fields to views in its layout and routes taps on five views to
 * onViewClicked. The constructor looks up each id in the source view, casts it to the field's type
 * and stores it on the target. It keeps its own references to the clickable views so unbind can
 * detach their listeners later. unbind then clears every field and may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private UserDetailActivity target;

  private View viewCircle;

  private View viewBack;

  private View viewContact;

  private View viewDynamic;

  private View viewFocus;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // With no source given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field in the error raised when the id is missing or of
    // the wrong type.
    target.iv_back_ground = Utils.findRequiredViewAsType(source, R.id.iv_back_ground, "field 'iv_back_ground'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focus_num = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tv_focus_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.v_user_action_holder = Utils.findRequiredView(source, R.id.v_user_action_holder, "field 'v_user_action_holder'");
    // tv_dynamic is both a bound field and a click target, so it is found once as a plain View,
    // then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onViewClicked'");
    target.tv_dynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    viewDynamic = view;
    // DebouncingOnClickListener drops taps that follow too quickly after another, so rapid taps do
    // not repeat a tab switch or a follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tv_circle' and method 'onViewClicked'");
    target.tv_circle = Utils.castView(view, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    viewCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'onViewClicked'");
    target.tv_focus = Utils.castView(view, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView_dynamic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dynamic, "field 'recyclerView_dynamic'", RecyclerView.class);
    target.recyclerView_circle = Utils.findRequiredViewAsType(source, R.id.recyclerView_circle, "field 'recyclerView_circle'", RecyclerView.class);
    // iv_back and tv_contact have no fields; they are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    viewContact = view;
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
    UserDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_ground = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_focus_num = null;
    target.tv_fans_num = null;
    target.tv_like_num = null;
    target.v_user_action_holder = null;
    target.tv_dynamic = null;
    target.tv_circle = null;
    target.tv_focus = null;
    target.recyclerView_dynamic = null;
    target.recyclerView_circle = null;

    // Detaching the listeners drops their references to the activity held by the views.
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
