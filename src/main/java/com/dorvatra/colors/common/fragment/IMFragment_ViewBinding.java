/*
 * Fills IMFragment's three notice-row text views and attaches debounced listeners on iv_search and
 * rl_system_notice, both of which call onViewClicked. unbind nulls the fields and detaches both
 * listeners.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

/**
 * Binds the system notice row of IMFragment and routes iv_search and rl_system_notice clicks to onViewClicked.
 */
public class IMFragment_ViewBinding implements Unbinder {
  private IMFragment target;

  /**
   * Both clicked views are kept in fields so that unbind can detach their listeners.
   */
  private View viewSearch;

  private View viewSystemNotice;

  @UiThread
  public IMFragment_ViewBinding(final IMFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing, so the inflated layout must hold all three notice
    // views.
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeUnread = Utils.findRequiredViewAsType(source, R.id.tv_notice_unread, "field 'tvNoticeUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local is reused for the second view. Each listener still reaches the fragment
    // through the final target parameter.
    view = Utils.findRequiredView(source, R.id.rl_system_notice, "method 'onViewClicked'");
    viewSystemNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMFragment target = this.target;
    // A second unbind stops here, before it would use viewSearch, which the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeContent = null;
    target.tvNoticeTime = null;
    target.tvNoticeUnread = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSystemNotice.setOnClickListener(null);
    viewSystemNotice = null;
  }
}
