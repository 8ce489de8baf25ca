/*
 * Connects a ShareCircleActivity to five views from its layout. The constructors look each view up
 * by id and store it in the activity's field, and unbind sets those fields back to null. The
 * binding is single use: after one unbind, a second call throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ScrollEditText;
import com.dorvatra.colors.view.ToolBar;

public class ShareCircleActivity_ViewBinding implements Unbinder {
  private ShareCircleActivity activity;

  @UiThread
  public ShareCircleActivity_ViewBinding(ShareCircleActivity activity) {
    // With no explicit source, views are searched under the window's decor view, so the content
    // view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareCircleActivity_ViewBinding(ShareCircleActivity activity, View source) {
    this.activity = activity;

    // The description string is only used in the exception thrown when the id is missing or the
    // view has a different type.
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ToolBar.class);
    activity.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ScrollEditText.class);
    activity.tv_cover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tv_cover'", ImageView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCircleActivity activity = this.activity;
    // A null activity means unbind already ran once, so a repeated call fails instead of silently
    // doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titlebar = null;
    activity.et_content = null;
    activity.tv_cover = null;
    activity.tv_title = null;
    activity.tv_time = null;
  }
}
