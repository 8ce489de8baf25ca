/*
 * Finds each view the index fragment needs in the inflated layout, stores it in the fragment's
 * fields and wires click listeners that forward to IndexFragment.onViewClicked. The constructor
 * does every lookup in one pass against the given source view. A missing id or a wrong view class
 * stops binding with an exception whose message carries the quoted field or method description.
 * Views that get a click listener are also kept in this object's own fields, because unbind must
 * reach them to detach the listeners, even where the fragment has no field for them. unbind is the
 * single teardown step and may run only once per instance.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.UpRollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unbinder whose lifecycle is construction on the UI thread followed by at most one unbind call; a
 * null target marks the already-unbound state.
 */
public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private IndexFragment target;

    /**
     * Clickable views are held here only so unbind can clear their listeners; the fragment fields
     * alone would not cover the views listed further down.
     */
    private View captureView;

    private View notifyView;

    private View searchView;

    private View topView;

    private View findMasterView;

    private View mainSignView;

    /**
     * This and the remaining "more" and publish views have no field in the fragment, so this
     * object holds their only reference and is the only way unbind can remove their listeners.
     */
    private View appSceneMoreView;

    private View newsInfoMoreView;

    private View publishNeedView;

    private View findModelMoreView;

    private View solutionMoreView;

    private View threeDMoreView;

    private View zdsMoreView;

    private View appParkMoreView;

    private View wenChuangMoreView;

    private View courseMoreView;

    /**
     * Must run on the UI thread after a layout containing every listed id has been inflated into
     * source. If an id is not found, IllegalStateException is raised and the fragment is left
     * partly bound, because fields assigned before the failure stay set.
     */
    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is first fetched untyped so that the same
        // instance can be cast into the fragment field, kept in a field here and given a listener.
        View view;
        // Plain fields use findRequiredViewAsType, which looks up and casts in one call; the
        // quoted text only feeds the exception message.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'ivTopLogo'", ImageView.class);
        // The description names both the field and the click method, so a lookup failure points at
        // both bindings.
        view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the same kind of
        // exception if the layout uses a different class at this id.
        target.ivCapture = Utils.castView(view, R.id.iv_capture, "field 'ivCapture'", ImageView.class);
        captureView = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // fragment reachable until unbind sets the listener to null. DebouncingOnClickListener
        // drops repeated clicks that arrive before it re-enables itself, and its enabled flag is
        // static, so a click on one bound view briefly blocks clicks on the others.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views route to the same handler, and the only input that tells
                // them apart is v itself.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notify, "field 'ivNotify' and method 'onViewClicked'");
        target.ivNotify = Utils.castView(view, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
        notifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The unread counter is bound only as a field, with no listener, so it has no entry among
        // the views unbind detaches.
        target.tvNotifyUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_notify_unreadNum, "field 'tvNotifyUnreadNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        // The field name and the id differ here; the lookup uses R.id.nsv, and the quoted name
        // only appears in errors.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nestedScrollView'", NestedScrollView.class);
        // Same pattern as the capture icon: the view goes into the fragment field, is retained for
        // unbind and gets a forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gvIcon = Utils.findRequiredViewAsType(source, R.id.gv_icon, "field 'gvIcon'", GridView.class);
        target.gvIconDown = Utils.findRequiredViewAsType(source, R.id.gv_icon_down, "field 'gvIconDown'", GridView.class);
        // UpRollView is this app's own view class and is bound by type like any platform view, so
        // the cast fails if the layout declares something else at this id.
        target.uproll = Utils.findRequiredViewAsType(source, R.id.uproll, "field 'uproll'", UpRollView.class);
        target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
        target.v_need_indicator_parent = Utils.findRequiredViewAsType(source, R.id.v_need_indicator_parent, "field 'v_need_indicator_parent'", LinearLayout.class);
        // Indicator views are bound as plain View with findRequiredView, so no cast check happens
        // and any view class at these ids is accepted.
        target.v_need_indicator_1 = Utils.findRequiredView(source, R.id.v_need_indicator_1, "field 'v_need_indicator_1'");
        target.v_need_indicator_2 = Utils.findRequiredView(source, R.id.v_need_indicator_2, "field 'v_need_indicator_2'");
        target.v_need_indicator_3 = Utils.findRequiredView(source, R.id.v_need_indicator_3, "field 'v_need_indicator_3'");
        target.v_need_indicator_4 = Utils.findRequiredView(source, R.id.v_need_indicator_4, "field 'v_need_indicator_4'");
        target.v_need_indicator_5 = Utils.findRequiredView(source, R.id.v_need_indicator_5, "field 'v_need_indicator_5'");
        target.rvSignIn = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'rvSignIn'", RecyclerView.class);
        // Layout containers can be clickable too; the listener is set on the LinearLayout itself,
        // not on its children.
        view = Utils.findRequiredView(source, R.id.ll_find_master, "field 'llFindMaster' and method 'onViewClicked'");
        target.llFindMaster = Utils.castView(view, R.id.ll_find_master, "field 'llFindMaster'", LinearLayout.class);
        findMasterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Eight avatar slots, each bound from its own id; the fragment holds separate fields
        // rather than an array, so each needs its own lookup and its own null in unbind.
        target.iv_head_ds_1 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_1, "field 'iv_head_ds_1'", CircleImageView.class);
        target.iv_head_ds_2 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_2, "field 'iv_head_ds_2'", CircleImageView.class);
        target.iv_head_ds_3 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_3, "field 'iv_head_ds_3'", CircleImageView.class);
        target.iv_head_ds_4 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_4, "field 'iv_head_ds_4'", CircleImageView.class);
        target.iv_head_ds_5 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_5, "field 'iv_head_ds_5'", CircleImageView.class);
        target.iv_head_ds_6 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_6, "field 'iv_head_ds_6'", CircleImageView.class);
        target.iv_head_ds_7 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_7, "field 'iv_head_ds_7'", CircleImageView.class);
        target.iv_head_ds_8 = Utils.findRequiredViewAsType(source, R.id.iv_head_ds_8, "field 'iv_head_ds_8'", CircleImageView.class);
        target.rvFindModel = Utils.findRequiredViewAsType(source, R.id.rv_find_model, "field 'rvFindModel'", RecyclerView.class);
        target.rvAppScenarios = Utils.findRequiredViewAsType(source, R.id.rv_app_scenarios, "field 'rvAppScenarios'", RecyclerView.class);
        target.v_scenarios_indicator_parent = Utils.findRequiredViewAsType(source, R.id.v_scenarios_indicator_parent, "field 'v_scenarios_indicator_parent'", LinearLayout.class);
        target.v_scenarios_indicator_1 = Utils.findRequiredView(source, R.id.v_scenarios_indicator_1, "field 'v_scenarios_indicator_1'");
        target.v_scenarios_indicator_2 = Utils.findRequiredView(source, R.id.v_scenarios_indicator_2, "field 'v_scenarios_indicator_2'");
        target.v_scenarios_indicator_3 = Utils.findRequiredView(source, R.id.v_scenarios_indicator_3, "field 'v_scenarios_indicator_3'");
        target.v_scenarios_indicator_4 = Utils.findRequiredView(source, R.id.v_scenarios_indicator_4, "field 'v_scenarios_indicator_4'");
        target.v_scenarios_indicator_5 = Utils.findRequiredView(source, R.id.v_scenarios_indicator_5, "field 'v_scenarios_indicator_5'");
        target.rvAppPark = Utils.findRequiredViewAsType(source, R.id.rv_app_park, "field 'rvAppPark'", RecyclerView.class);
        target.rvAppParkMini = Utils.findRequiredViewAsType(source, R.id.rv_app_park_mini, "field 'rvAppParkMini'", RecyclerView.class);
        target.rvAppSolution = Utils.findRequiredViewAsType(source, R.id.rv_app_solution, "field 'rvAppSolution'", RecyclerView.class);
        target.rv_app_wen_chuang = Utils.findRequiredViewAsType(source, R.id.rv_app_wen_chuang, "field 'rv_app_wen_chuang'", RecyclerView.class);
        target.rv_app_course = Utils.findRequiredViewAsType(source, R.id.rv_app_course, "field 'rv_app_course'", RecyclerView.class);
        target.rvNewsInformation = Utils.findRequiredViewAsType(source, R.id.rv_news_information, "field 'rvNewsInformation'", RecyclerView.class);
        // This is the last view that is both a fragment field and clickable; every view bound
        // after it is clickable only.
        view = Utils.findRequiredView(source, R.id.iv_main_sign, "field 'iv_main_sign' and method 'onViewClicked'");
        target.iv_main_sign = Utils.castView(view, R.id.iv_main_sign, "field 'iv_main_sign'", ImageView.class);
        mainSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description mentions only the method because no fragment field is assigned; the view
        // is kept in appSceneMoreView alone.
        view = Utils.findRequiredView(source, R.id.iv_app_scene_more, "method 'onViewClicked'");
        appSceneMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_info_more, "method 'onViewClicked'");
        newsInfoMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_need, "method 'onViewClicked'");
        publishNeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_app_find_model_more, "method 'onViewClicked'");
        findModelMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_app_solution_more, "method 'onViewClicked'");
        solutionMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_3d_more, "method 'onViewClicked'");
        threeDMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zds_more, "method 'onViewClicked'");
        zdsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_app_park_more, "method 'onViewClicked'");
        appParkMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_app_wen_chuang_more, "method 'onViewClicked'");
        wenChuangMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Final binding. Once the constructor returns, every view field that unbind dereferences
        // is non-null, which unbind depends on because it calls setOnClickListener on them without
        // null checks.
        view = Utils.findRequiredView(source, R.id.iv_app_course_more, "method 'onViewClicked'");
        courseMoreView = view;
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
        IndexFragment target = this.target;
        // A second call fails fast here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so if a later step threw, a retry would stop at the
        // check above rather than run partway again.
        this.target = null;

        // Nulling the fragment fields lets the old view hierarchy be collected while the fragment
        // instance lives on; fragment code that reads these fields after unbind sees null.
        target.rlTop = null;
        target.ivTopLogo = null;
        target.ivCapture = null;
        target.ivNotify = null;
        target.tvNotifyUnreadNum = null;
        target.llSearch = null;
        target.ivSearch = null;
        target.tvSearch = null;
        target.flTitle = null;
        target.swipeRefresh = null;
        target.nestedScrollView = null;
        target.ivTop = null;
        target.gvIcon = null;
        target.gvIconDown = null;
        target.uproll = null;
        target.rvActivity = null;
        target.v_need_indicator_parent = null;
        target.v_need_indicator_1 = null;
        target.v_need_indicator_2 = null;
        target.v_need_indicator_3 = null;
        target.v_need_indicator_4 = null;
        target.v_need_indicator_5 = null;
        target.rvSignIn = null;
        target.llFindMaster = null;
        target.iv_head_ds_1 = null;
        target.iv_head_ds_2 = null;
        target.iv_head_ds_3 = null;
        target.iv_head_ds_4 = null;
        target.iv_head_ds_5 = null;
        target.iv_head_ds_6 = null;
        target.iv_head_ds_7 = null;
        target.iv_head_ds_8 = null;
        target.rvFindModel = null;
        target.rvAppScenarios = null;
        target.v_scenarios_indicator_parent = null;
        target.v_scenarios_indicator_1 = null;
        target.v_scenarios_indicator_2 = null;
        target.v_scenarios_indicator_3 = null;
        target.v_scenarios_indicator_4 = null;
        target.v_scenarios_indicator_5 = null;
        target.rvAppPark = null;
        target.rvAppParkMini = null;
        target.rvAppSolution = null;
        target.rv_app_wen_chuang = null;
        target.rv_app_course = null;
        target.rvNewsInformation = null;
        target.iv_main_sign = null;

        // Setting the listener to null drops the anonymous listener and, with it, the captured
        // fragment reference; the view reference held here is then cleared as well.
        captureView.setOnClickListener(null);
        captureView = null;
        notifyView.setOnClickListener(null);
        notifyView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        topView.setOnClickListener(null);
        topView = null;
        findMasterView.setOnClickListener(null);
        findMasterView = null;
        mainSignView.setOnClickListener(null);
        mainSignView = null;
        appSceneMoreView.setOnClickListener(null);
        appSceneMoreView = null;
        newsInfoMoreView.setOnClickListener(null);
        newsInfoMoreView = null;
        publishNeedView.setOnClickListener(null);
        publishNeedView = null;
        findModelMoreView.setOnClickListener(null);
        findModelMoreView = null;
        solutionMoreView.setOnClickListener(null);
        solutionMoreView = null;
        threeDMoreView.setOnClickListener(null);
        threeDMoreView = null;
        zdsMoreView.setOnClickListener(null);
        zdsMoreView = null;
        appParkMoreView.setOnClickListener(null);
        appParkMoreView = null;
        wenChuangMoreView.setOnClickListener(null);
        wenChuangMoreView = null;
        courseMoreView.setOnClickListener(null);
        courseMoreView = null;
    }
}
