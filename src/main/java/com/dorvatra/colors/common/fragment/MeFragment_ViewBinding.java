/*
 * Fills forty view fields of MeFragment from its root view and gives thirty-four views, some of
 * which are also fields, debounced listeners that all call onViewClicked. The ids come in _1 and
 * _2 sets and every one is looked up as required, so the layout must hold both sets at the same
 * time or binding throws. unbind nulls all forty fields and detaches every listener, and a second
 * call throws.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of MeFragment (the class ButterKnife would generate for its @BindView and @OnClick).
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Filled in the same order as the id array in the constructor. unbind walks it to detach each
   * listener and then empties it.
   */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * Must run after MeFragment's view is inflated, because every lookup searches source.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // iv_head_1 is also in the click list, so it is a field and a click source at once.
    target.iv_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_head_1, "field 'iv_head_1'", ImageView.class);
    target.tv_certification_1 = Utils.findRequiredViewAsType(source, R.id.tv_certification_1, "field 'tv_certification_1'", TextView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_money_2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tv_money_2'", TextView.class);
    target.tv_points_1 = Utils.findRequiredViewAsType(source, R.id.tv_points_1, "field 'tv_points_1'", TextView.class);
    target.iv_head_2 = Utils.findRequiredViewAsType(source, R.id.iv_head_2, "field 'iv_head_2'", ImageView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    // tvMineFocus through tvMineNeed use camel-case field names while their ids use underscores.
    // The quoted text names the field in the error that a missing id raises.
    target.tvMineFocus = Utils.findRequiredViewAsType(source, R.id.tv_mine_focus, "field 'tvMineFocus'", TextView.class);
    target.tvMineCollect = Utils.findRequiredViewAsType(source, R.id.tv_mine_collect, "field 'tvMineCollect'", TextView.class);
    target.tvMineFoot = Utils.findRequiredViewAsType(source, R.id.tv_mine_foot, "field 'tvMineFoot'", TextView.class);
    target.tvMineModel = Utils.findRequiredViewAsType(source, R.id.tv_mine_model, "field 'tvMineModel'", TextView.class);
    target.tvMineNeed = Utils.findRequiredViewAsType(source, R.id.tv_mine_need, "field 'tvMineNeed'", TextView.class);
    // tv_order_1_x and tv_order_2_x give two sets of five text views, and all ten are required.
    target.tv_order_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_order_1_1, "field 'tv_order_1_1'", TextView.class);
    target.tv_order_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_1_2, "field 'tv_order_1_2'", TextView.class);
    target.tv_order_1_3 = Utils.findRequiredViewAsType(source, R.id.tv_order_1_3, "field 'tv_order_1_3'", TextView.class);
    target.tv_order_1_4 = Utils.findRequiredViewAsType(source, R.id.tv_order_1_4, "field 'tv_order_1_4'", TextView.class);
    target.tv_order_1_5 = Utils.findRequiredViewAsType(source, R.id.tv_order_1_5, "field 'tv_order_1_5'", TextView.class);
    target.tv_order_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_order_2_1, "field 'tv_order_2_1'", TextView.class);
    target.tv_order_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_2_2, "field 'tv_order_2_2'", TextView.class);
    target.tv_order_2_3 = Utils.findRequiredViewAsType(source, R.id.tv_order_2_3, "field 'tv_order_2_3'", TextView.class);
    target.tv_order_2_4 = Utils.findRequiredViewAsType(source, R.id.tv_order_2_4, "field 'tv_order_2_4'", TextView.class);
    target.tv_order_2_5 = Utils.findRequiredViewAsType(source, R.id.tv_order_2_5, "field 'tv_order_2_5'", TextView.class);
    // The four top-data text views are fields, while their ll_top_data_holder_2_x containers
    // appear only in the click list.
    target.tv_top_data_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_data_2_1, "field 'tv_top_data_2_1'", TextView.class);
    target.tv_top_data_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_data_2_2, "field 'tv_top_data_2_2'", TextView.class);
    target.tv_top_data_2_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_data_2_3, "field 'tv_top_data_2_3'", TextView.class);
    target.tv_top_data_2_4 = Utils.findRequiredViewAsType(source, R.id.tv_top_data_2_4, "field 'tv_top_data_2_4'", TextView.class);
    target.tv_mine_model_new_1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_model_new_1, "field 'tv_mine_model_new_1'", TextView.class);
    target.tv_mine_need_new_1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_need_new_1, "field 'tv_mine_need_new_1'", TextView.class);
    target.tv_mine_dynamic_new_1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_dynamic_new_1, "field 'tv_mine_dynamic_new_1'", TextView.class);
    target.tv_mine_circle_new_1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_circle_new_1, "field 'tv_mine_circle_new_1'", TextView.class);
    target.tv_mine_fans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tv_mine_fans'", TextView.class);
    // Typed as plain View. Holders 2_1 to 2_3 also appear in the click list, while 2_4 is bound
    // only as a field and gets no listener.
    target.ll_mid_data_holder_2_1 = Utils.findRequiredViewAsType(source, R.id.ll_mid_data_holder_2_1, "field 'll_mid_data_holder_2_1'", View.class);
    target.ll_mid_data_holder_2_2 = Utils.findRequiredViewAsType(source, R.id.ll_mid_data_holder_2_2, "field 'll_mid_data_holder_2_2'", View.class);
    target.ll_mid_data_holder_2_3 = Utils.findRequiredViewAsType(source, R.id.ll_mid_data_holder_2_3, "field 'll_mid_data_holder_2_3'", View.class);
    target.ll_mid_data_holder_2_4 = Utils.findRequiredViewAsType(source, R.id.ll_mid_data_holder_2_4, "field 'll_mid_data_holder_2_4'", View.class);
    // Bound only as fields, and neither view is clickable.
    target.v_mid_data_line_1 = Utils.findRequiredViewAsType(source, R.id.v_mid_data_line_1, "field 'v_mid_data_line_1'", View.class);
    target.v_mid_data_line_2 = Utils.findRequiredViewAsType(source, R.id.v_mid_data_line_2, "field 'v_mid_data_line_2'", View.class);
    // The buyer and designer holders are bound only as fields and get no listener.
    target.v_me_buyer_holder = Utils.findRequiredViewAsType(source, R.id.v_me_buyer_holder, "field 'v_me_buyer_holder'", View.class);
    target.v_me_designer_holder = Utils.findRequiredViewAsType(source, R.id.v_me_designer_holder, "field 'v_me_designer_holder'", View.class);
    // tv_me_exchange_1 is both a field and clickable, while tv_me_exchange_2 is only clickable.
    target.tv_me_exchange_1 = Utils.findRequiredViewAsType(source, R.id.tv_me_exchange_1, "field 'tv_me_exchange_1'", TextView.class);

    // Thirty-four ids share one handler, so onViewClicked has to branch on v.getId(). Any id
    // missing from the layout throws here, and the error names onViewClicked.
    for (int id : new int[]{R.id.iv_head_1, R.id.ll_focus_holder_1, R.id.ll_collect_holder_1, R.id.ll_foot_holder_1, R.id.ll_model_holder_1, R.id.ll_foot_need_1, R.id.ll_fans_holder_1, R.id.tv_all_order_list_1, R.id.v_cents_1, R.id.ll_top_data_holder_2_1, R.id.ll_top_data_holder_2_2, R.id.ll_top_data_holder_2_3, R.id.ll_top_data_holder_2_4, R.id.ll_mid_data_holder_2_1, R.id.ll_mid_data_holder_2_2, R.id.ll_mid_data_holder_2_3, R.id.tv_mine_model_new_1, R.id.tv_mine_need_new_1, R.id.tv_mine_dynamic_new_1, R.id.tv_mine_circle_new_1, R.id.tv_account_center_1, R.id.tv_me_exchange_1, R.id.tv_me_exchange_2, R.id.ll_me_person_info_2, R.id.tv_order_more_2, R.id.tv_money_list_2, R.id.ll_me_setting_1, R.id.ll_me_setting_2, R.id.ll_me_invoice_1, R.id.ll_me_address_1, R.id.ll_me_active_1, R.id.ll_me_about_1, R.id.ll_me_wechet_service_1, R.id.ll_me_feedback_1}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clickViews.add(view);
      // Debouncing makes a fast double tap on any of these views call onViewClicked only once.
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a repeat call into the exception above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old views alive.
    target.iv_head_1 = null;
    target.tv_certification_1 = null;
    target.tv_name_1 = null;
    target.tv_money_2 = null;
    target.tv_points_1 = null;
    target.iv_head_2 = null;
    target.tv_name_2 = null;
    target.tvMineFocus = null;
    target.tvMineCollect = null;
    target.tvMineFoot = null;
    target.tvMineModel = null;
    target.tvMineNeed = null;
    target.tv_order_1_1 = null;
    target.tv_order_1_2 = null;
    target.tv_order_1_3 = null;
    target.tv_order_1_4 = null;
    target.tv_order_1_5 = null;
    target.tv_order_2_1 = null;
    target.tv_order_2_2 = null;
    target.tv_order_2_3 = null;
    target.tv_order_2_4 = null;
    target.tv_order_2_5 = null;
    target.tv_top_data_2_1 = null;
    target.tv_top_data_2_2 = null;
    target.tv_top_data_2_3 = null;
    target.tv_top_data_2_4 = null;
    target.tv_mine_model_new_1 = null;
    target.tv_mine_need_new_1 = null;
    target.tv_mine_dynamic_new_1 = null;
    target.tv_mine_circle_new_1 = null;
    target.tv_mine_fans = null;
    target.ll_mid_data_holder_2_1 = null;
    target.ll_mid_data_holder_2_2 = null;
    target.ll_mid_data_holder_2_3 = null;
    target.ll_mid_data_holder_2_4 = null;
    target.v_mid_data_line_1 = null;
    target.v_mid_data_line_2 = null;
    target.v_me_buyer_holder = null;
    target.v_me_designer_holder = null;
    target.tv_me_exchange_1 = null;

    // Detaching removes each anonymous listener's reference to the fragment. clear then leaves the
    // list holding no views after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
