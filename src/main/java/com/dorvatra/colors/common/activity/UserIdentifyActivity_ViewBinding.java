/*
 * Butter Knife-style binder for UserIdentifyActivity. The constructor finds each bound view under
 * the given root, writes it into the activity's package-visible fields, and connects the six
 * clickable views to onViewClicked. unbind undoes all of this. Those six views are also kept in
 * private fields, so unbind can remove their listeners after the activity's fields have been
 * cleared.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserIdentifyActivity_ViewBinding implements Unbinder {
  private UserIdentifyActivity target;

  private View birthdayView;

  private View manView;

  private View womenView;

  private View frontView;

  private View backView;

  private View submitView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated when
   * this runs.
   */
  @UiThread
  public UserIdentifyActivity_ViewBinding(UserIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIdentifyActivity_ViewBinding(final UserIdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    // A clickable view is first found as a plain View so that one reference can be cast into the
    // field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // clicking after the previous one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheckMan = Utils.findRequiredViewAsType(source, R.id.iv_check_man, "field 'ivCheckMan'", ImageView.class);
    target.ivCheckWomen = Utils.findRequiredViewAsType(source, R.id.iv_check_women, "field 'ivCheckWomen'", ImageView.class);
    target.ivIdentifyFront = Utils.findRequiredViewAsType(source, R.id.iv_identify_front, "field 'ivIdentifyFront'", ImageView.class);
    target.ivIdentifyBack = Utils.findRequiredViewAsType(source, R.id.iv_identify_back, "field 'ivIdentifyBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'll_man' and method 'onViewClicked'");
    target.ll_man = Utils.castView(view, R.id.ll_man, "field 'll_man'", LinearLayout.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_women, "field 'll_women' and method 'onViewClicked'");
    target.ll_women = Utils.castView(view, R.id.ll_women, "field 'll_women'", LinearLayout.class);
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identify_front, "field 'rl_identify_front' and method 'onViewClicked'");
    target.rl_identify_front = Utils.castView(view, R.id.rl_identify_front, "field 'rl_identify_front'", RelativeLayout.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identify_back, "field 'rl_identify_back' and method 'onViewClicked'");
    target.rl_identify_back = Utils.castView(view, R.id.rl_identify_back, "field 'rl_identify_back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two camera icons are only bound so initData can hide them; they get no listener.
    target.iv_camera_1 = Utils.findRequiredViewAsType(source, R.id.iv_camera_1, "field 'iv_camera_1'", ImageView.class);
    target.iv_camera_2 = Utils.findRequiredViewAsType(source, R.id.iv_camera_2, "field 'iv_camera_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdentifyActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null releases the views, and any later use of them fails
    // with a NullPointerException.
    target.ivHead = null;
    target.tvUserName = null;
    target.etName = null;
    target.etIdNum = null;
    target.tvBirthday = null;
    target.ivCheckMan = null;
    target.ivCheckWomen = null;
    target.ivIdentifyFront = null;
    target.ivIdentifyBack = null;
    target.ll_man = null;
    target.ll_women = null;
    target.rl_identify_front = null;
    target.rl_identify_back = null;
    target.tv_submit = null;
    target.iv_camera_1 = null;
    target.iv_camera_2 = null;

    // Listeners are removed through the stored view references, because the activity's own fields
    // are already null at this point.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
