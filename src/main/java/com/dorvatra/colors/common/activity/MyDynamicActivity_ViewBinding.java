package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

/**
 * Ties both tab labels, the list and the empty placeholder of MyDynamicActivity to views. Both
 * tabs call onViewClicked, which branches on the view id.
 */
public class MyDynamicActivity_ViewBinding implements Unbinder {
  private MyDynamicActivity target;

  private View viewPublish;

  private View viewCollect;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    // Searches the whole decor view. Any missing required id throws at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    // The tab views are kept here so unbind can remove their listeners after the fields are
    // nulled.
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onViewClicked'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView_dynamic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dynamic, "field 'recyclerView_dynamic'", RecyclerView.class);
    target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity target = this.target;
    // unbind works once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_publish = null;
    target.tv_collect = null;
    target.recyclerView_dynamic = null;
    target.tv_search_null = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
