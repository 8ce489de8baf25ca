/*
 * Fills PayBridgeActivity's price, product, selection-icon and payment-row fields from a root
 * view. It also attaches debouncing click listeners to the five payment rows and the pay button,
 * and every listener forwards to onViewClicked. Each clickable view is also kept in a private
 * field so unbind can remove its listener. unbind clears the activity fields, detaches the
 * listeners, and throws IllegalStateException on a second call.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class PayBridgeActivity_ViewBinding implements Unbinder {
  private PayBridgeActivity target;

  /**
   * These references exist only so unbind can detach listeners. The pay button has no activity
   * field, so this class is the only place that holds it.
   */
  private View wechatView;
  private View aliView;
  private View cloudView;
  private View outlineView;
  private View goodsView;
  private View payButton;

  @UiThread
  public PayBridgeActivity_ViewBinding(PayBridgeActivity target) {
    // Binding against the decor view lets lookups reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBridgeActivity_ViewBinding(final PayBridgeActivity target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.iv_p_wechat = Utils.findRequiredViewAsType(source, R.id.iv_p_wechat, "field 'iv_p_wechat'", ImageView.class);
    target.iv_p_ali = Utils.findRequiredViewAsType(source, R.id.iv_p_ali, "", ImageView.class);
    target.iv_p_cloud = Utils.findRequiredViewAsType(source, R.id.iv_p_cloud, "field 'iv_p_cloud'", ImageView.class);
    target.iv_p_outline = Utils.findRequiredViewAsType(source, R.id.iv_p_outline, "field 'iv_p_outline'", ImageView.class);
    target.iv_p_goods = Utils.findRequiredViewAsType(source, R.id.iv_p_goods, "field 'iv_p_goods'", ImageView.class);
    // One local variable is reused for each clickable row. It is stored in the activity field and
    // in this class's own field before the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.v_wechat, "field 'v_wechat' and method 'onViewClicked'");
    target.v_wechat = view;
    wechatView = view;
    // The debouncing listener from ButterKnife ignores a rapid second tap, so one press does not
    // start onViewClicked, and a payment, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_wechat_line = Utils.findRequiredView(source, R.id.v_wechat_line, "field 'v_wechat_line'");
    view = Utils.findRequiredView(source, R.id.v_ali, "field 'v_ali' and method 'onViewClicked'");
    target.v_ali = view;
    aliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_ali_line = Utils.findRequiredView(source, R.id.v_ali_line, "field 'v_ali_line'");
    view = Utils.findRequiredView(source, R.id.v_cloud, "field 'v_cloud' and method 'onViewClicked'");
    target.v_cloud = view;
    cloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_cloud_line = Utils.findRequiredView(source, R.id.v_cloud_line, "field 'v_cloud_line'");
    view = Utils.findRequiredView(source, R.id.v_outline, "field 'v_outline' and method 'onViewClicked'");
    target.v_outline = view;
    outlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_outline_line = Utils.findRequiredView(source, R.id.v_outline_line, "field 'v_outline_line'");
    view = Utils.findRequiredView(source, R.id.v_goods, "field 'v_goods' and method 'onViewClicked'");
    target.v_goods = view;
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is looked up only to attach its click handler, and it shares onViewClicked
    // with the rows.
    view = Utils.findRequiredView(source, R.id.tv_pay_do, "method 'onViewClicked'");
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBridgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later handler that touches them would
    // fail.
    target.tv_price = null;
    target.tv_product = null;
    target.iv_p_wechat = null;
    target.iv_p_ali = null;
    target.iv_p_cloud = null;
    target.iv_p_outline = null;
    target.iv_p_goods = null;
    target.v_wechat = null;
    target.v_wechat_line = null;
    target.v_ali = null;
    target.v_ali_line = null;
    target.v_cloud = null;
    target.v_cloud_line = null;
    target.v_outline = null;
    target.v_outline_line = null;
    target.v_goods = null;

    // Detaching the listeners stops the views from keeping callbacks that refer to the activity;
    // the local target keeps the activity reachable for the fields cleared above.
    wechatView.setOnClickListener(null);
    wechatView = null;
    aliView.setOnClickListener(null);
    aliView = null;
    cloudView.setOnClickListener(null);
    cloudView = null;
    outlineView.setOnClickListener(null);
    outlineView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    payButton.setOnClickListener(null);
    payButton = null;
  }
}
