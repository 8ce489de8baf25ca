/*
 * Looks up the main screen's pager, bottom bar layout, two bottom bar tabs and middle tab image in
 * a view tree, and stores them in the fields of a MainActivity. unbind later sets those fields
 * back to null. The one-argument constructor searches the activity window's decor view, so the
 * activity's content view must already be set when it runs. Binding is one-shot: after unbind, a
 * second unbind throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.BottomBar;
import com.dorvatra.colors.view.BottomBarLayout;
import com.dorvatra.colors.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full screen content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used only in that error message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
    target.bbNews = Utils.findRequiredViewAsType(source, R.id.bb_news, "field 'bbNews'", BottomBar.class);
    target.bbCircle = Utils.findRequiredViewAsType(source, R.id.bb_circle, "field 'bbCircle'", BottomBar.class);
    target.iv_mid_tab = Utils.findRequiredViewAsType(source, R.id.iv_mid_tab, "field 'iv_mid_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeated unbind fail at the null
    // check above rather than run twice.
    this.target = null;

    target.viewpager = null;
    target.bbl = null;
    target.bbNews = null;
    target.bbCircle = null;
    target.iv_mid_tab = null;
  }
}
