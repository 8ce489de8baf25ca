/*
 * Fills MakerCircleFragment's two lists, its refresh layout and its publish icon, and routes taps
 * on four views to onViewClicked. unbind reverses both steps and throws if called twice.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of MakerCircleFragment (the class ButterKnife would generate for its @BindView and @OnClick).
 */
public class MakerCircleFragment_ViewBinding implements Unbinder {
  private MakerCircleFragment target;

  /**
   * Every view that gets a listener, in array order, so unbind can detach them all in one loop.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public MakerCircleFragment_ViewBinding(final MakerCircleFragment target, View source) {
    this.target = target;

    target.recyclerView_circle = Utils.findRequiredViewAsType(source, R.id.recyclerView_circle, "field 'recyclerView_circle'", RecyclerView.class);
    target.recyclerView_dynamic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dynamic, "field 'recyclerView_dynamic'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    // iv_publish_dynamic is bound here and looked up again in the click loop below, and both
    // lookups return the same view.
    target.iv_publish_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_publish_dynamic, "field 'iv_publish_dynamic'", ImageView.class);

    // v_my_circle, v_top_search and iv_find_circle have no field, so here they serve only as click
    // sources. The shared handler has to branch on v.getId().
    for (int id : new int[]{R.id.v_my_circle, R.id.v_top_search, R.id.iv_find_circle, R.id.iv_publish_dynamic}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MakerCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.recyclerView_circle = null;
    target.recyclerView_dynamic = null;
    target.swipeRefresh = null;
    target.iv_publish_dynamic = null;

    // The anonymous listeners reference the fragment, so detaching them keeps the views from
    // holding it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
