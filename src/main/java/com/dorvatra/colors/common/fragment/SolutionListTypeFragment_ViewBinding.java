/*
 * ButterKnife binding that sets the fragment's close view, search box and list from the inflated
 * layout and clears all three on unbind.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SolutionListTypeFragment_ViewBinding implements Unbinder {
  private SolutionListTypeFragment target;

  @UiThread
  public SolutionListTypeFragment_ViewBinding(SolutionListTypeFragment target, View source) {
    this.target = target;

    // iv_close is looked up as a plain View, so any view type fits; the other two lookups throw
    // unless the views are an EditText and a RecyclerView.
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionListTypeFragment target = this.target;
    // Unbinding twice throws; after the first call the fields are null, which the fragment's
    // callbacks check before using the list.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.et_search = null;
    target.recyclerView = null;
  }
}
