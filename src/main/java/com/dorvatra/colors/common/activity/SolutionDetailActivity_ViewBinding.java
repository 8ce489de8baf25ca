/*
 * Connects a SolutionDetailActivity to thirteen view fields in its layout and sends clicks from
 * four views to its onViewClicked. The constructor finds each required view by id and casts it.
 * The submit, add-file, close and add-file icon views get debounced listeners and are also kept in
 * private fields. unbind nulls every activity field, removes the four listeners, and throws if
 * called a second time.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SolutionDetailActivity_ViewBinding implements Unbinder {
  private SolutionDetailActivity activity;

  /**
   * These four references exist only so unbind can detach each listener. The close and icon views
   * have no field in the activity.
   */
  private View submitView;

  private View closeView;

  private View addFileView;

  private View addFileIconView;

  @UiThread
  public SolutionDetailActivity_ViewBinding(SolutionDetailActivity activity) {
    // Defaults the search root to the decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SolutionDetailActivity_ViewBinding(final SolutionDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.iv_top_image = Utils.findRequiredViewAsType(source, R.id.iv_top_image, "field 'iv_top_image'", ImageView.class);
    activity.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    activity.iv_mid_image = Utils.findRequiredViewAsType(source, R.id.iv_mid_image, "field 'iv_mid_image'", ImageView.class);
    activity.tv_mid_gust = Utils.findRequiredViewAsType(source, R.id.tv_mid_gust, "field 'tv_mid_gust'", TextView.class);
    activity.tv_mid_info = Utils.findRequiredViewAsType(source, R.id.tv_mid_info, "field 'tv_mid_info'", TextView.class);
    activity.et_need = Utils.findRequiredViewAsType(source, R.id.et_need, "field 'et_need'", EditText.class);
    activity.et_provider = Utils.findRequiredViewAsType(source, R.id.et_provider, "field 'et_provider'", EditText.class);
    activity.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    activity.et_person = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'et_person'", EditText.class);
    activity.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // Found as a plain View first, so the same object can be cast into the activity field and also
    // get the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    activity.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_file, "field 'tv_add_file' and method 'onViewClicked'");
    activity.tv_add_file = Utils.castView(view, R.id.tv_add_file, "field 'tv_add_file'", TextView.class);
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tv_add_name = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tv_add_name'", TextView.class);
    // The close view is bound only for its click. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_file, "method 'onViewClicked'");
    addFileIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionDetailActivity activity = this.activity;
    // A null activity means the bindings were already cleared, so repeating unbind is an error.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Marked as unbound before the fields are cleared, so any later call hits the check above.
    this.activity = null;

    activity.iv_top_image = null;
    activity.tv_top_title = null;
    activity.iv_mid_image = null;
    activity.tv_mid_gust = null;
    activity.tv_mid_info = null;
    activity.et_need = null;
    activity.et_provider = null;
    activity.et_phone = null;
    activity.et_person = null;
    activity.et_content = null;
    activity.tv_submit = null;
    activity.tv_add_file = null;
    activity.tv_add_name = null;

    // Each listener holds the activity, so removing it stops the views from keeping a reference to
    // it after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
    addFileView.setOnClickListener(null);
    addFileView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    addFileIconView.setOnClickListener(null);
    addFileIconView = null;
  }
}
