/*
 * Binds the search field, both no-link labels and the recycler view of a ModelGoodsListActivity,
 * and routes clicks on the two labels and the back button to its onViewClicked. The clickable
 * views are also kept in this object's own fields, so unbind can remove their listeners after
 * nulling the activity's fields. unbind may run only once.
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

public class ModelGoodsListActivity_ViewBinding implements Unbinder {
  private ModelGoodsListActivity target;

  /**
   * These three references exist only so unbind can detach the click listeners; the activity has
   * no field for the back button.
   */
  private View viewNoLinkModel;

  private View viewNoLinkGoods;

  private View viewBack;

  @UiThread
  public ModelGoodsListActivity_ViewBinding(ModelGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelGoodsListActivity_ViewBinding(final ModelGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks the class, and
    // the longer message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_no_link_model, "field 'tv_no_link_model' and method 'onViewClicked'");
    target.tv_no_link_model = Utils.castView(view, R.id.tv_no_link_model, "field 'tv_no_link_model'", TextView.class);
    viewNoLinkModel = view;
    // ButterKnife's debouncing listener suppresses a rapid second click, so a double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so it keeps calling the activity until unbind
        // removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_link_goods, "field 'tv_no_link_goods' and method 'onViewClicked'");
    target.tv_no_link_goods = Utils.castView(view, R.id.tv_no_link_goods, "field 'tv_no_link_goods'", TextView.class);
    viewNoLinkGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back button is looked up only to attach a listener. Its message names just the method
    // because no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    ModelGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_no_link_model = null;
    target.tv_no_link_goods = null;
    target.recyclerView = null;

    // Setting the listeners to null drops the anonymous classes that hold the activity, after
    // which the stored views are released too.
    viewNoLinkModel.setOnClickListener(null);
    viewNoLinkModel = null;
    viewNoLinkGoods.setOnClickListener(null);
    viewNoLinkGoods = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
