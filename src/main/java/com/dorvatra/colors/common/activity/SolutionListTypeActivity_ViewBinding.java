/*
 * Binds SolutionListTypeActivity's view fields from its layout and sends clicks on iv_close to
 * onViewClicked. The constructor finds each required view under the given root and fails if one is
 * missing or has the wrong type. unbind nulls the fields and removes the click listener, and it
 * throws if the binding was already cleared.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SolutionListTypeActivity_ViewBinding implements Unbinder {
  private SolutionListTypeActivity target;

  /**
   * Held so that unbind can detach the listener it set.
   */
  private View closeView;

  @UiThread
  public SolutionListTypeActivity_ViewBinding(SolutionListTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionListTypeActivity_ViewBinding(final SolutionListTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    SolutionListTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tv_search_null = null;
    target.et_search = null;
    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
