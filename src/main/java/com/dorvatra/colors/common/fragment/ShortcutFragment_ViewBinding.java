/*
 * ButterKnife binding that sets the fragment's two RecyclerView fields from the inflated view and
 * clears them again on unbind.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class ShortcutFragment_ViewBinding implements Unbinder {
  private ShortcutFragment target;

  @UiThread
  public ShortcutFragment_ViewBinding(ShortcutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view found is not
    // a RecyclerView.
    target.recyclerView_normal = Utils.findRequiredViewAsType(source, R.id.recyclerView_normal, "field 'recyclerView_normal'", RecyclerView.class);
    target.recyclerView_applet = Utils.findRequiredViewAsType(source, R.id.recyclerView_applet, "field 'recyclerView_applet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutFragment target = this.target;
    // A second unbind throws; after the first, both fields are null, which is why the fragment
    // null-checks them in its network callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_normal = null;
    target.recyclerView_applet = null;
  }
}
