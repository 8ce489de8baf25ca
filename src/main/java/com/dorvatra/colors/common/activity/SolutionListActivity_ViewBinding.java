/*
 * Connects SolutionListActivity's annotated fields to views in its layout and routes clicks on
 * iv_close to onViewClicked. The constructor looks up each view under the given root and fails if
 * a required id is missing or has the wrong type. unbind later nulls those fields and detaches the
 * click listener; it may run only once per binding, and a second call throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SolutionListActivity_ViewBinding implements Unbinder {
  private SolutionListActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View closeView;

  @UiThread
  public SolutionListActivity_ViewBinding(SolutionListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionListActivity_ViewBinding(final SolutionListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in a quick burst after the first one, so
    // rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.tv_search_null = null;
    target.et_search = null;
    target.recyclerView = null;
    target.tv_title = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
