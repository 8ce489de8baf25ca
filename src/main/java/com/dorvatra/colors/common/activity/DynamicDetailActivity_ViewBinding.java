/*
 * Binds the views of the dynamic detail layout into DynamicDetailActivity's fields and sends seven
 * clickable views to its single onViewClicked(View) handler. The constructor looks up each id
 * under a source view, casts it to the field's type, and attaches a debouncing click listener
 * where one is needed. The clickable views are also kept in this object's own fields. unbind()
 * reverses the work: it nulls every activity field it set, then removes the listeners from the
 * kept views. The binding must be created after the activity's content view exists, and unbind()
 * may run only once because a second call throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind(), and that null is how a repeated
     * unbind() is detected.
     */
    private DynamicDetailActivity target;

    /**
     * Kept only so unbind() can detach its listener. The comment-count holder has no field on the
     * activity.
     */
    private View commentNumHolderView;

    /**
     * Also kept only for listener removal. The publish-comment holder is bound for its click
     * alone.
     */
    private View publishCommentHolderView;

    /**
     * References to the remaining clickable views. They are held apart from the activity's fields
     * so unbind() can still clear their listeners after those fields are nulled.
     */
    private View ivCollectView;

    private View tvLikeView;

    private View tvContactView;

    private View tvFocusView;

    private View tvCircleNameView;

    /**
     * Uses the window's decor view as the search root, so any id inside the activity's content
     * view is found. The content view must already be set when this runs.
     */
    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target,
                                             View source) {
        // The target is stored first so unbind() has something to clear. Utils.findRequiredView
        // throws IllegalStateException with the given description when an id is missing, so a
        // layout that lacks any of these views fails here.
        this.target = target;

        View view;
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // For clickable views the plain View is found once, then cast for the field and given the
        // listener, so the field and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tv_focus' and method 'onViewClicked'");
        target.tv_focus = Utils.castView(view, R.id.tv_focus, "field 'tv_focus'", TextView.class);
        tvFocusView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread handles its next
        // posted message, so a quick double tap calls onViewClicked once. All seven listeners call
        // the same method, so it must tell the views apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onViewClicked'");
        target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle_name, "field 'tv_circle_name' and method 'onViewClicked'");
        target.tv_circle_name = Utils.castView(view, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
        tvCircleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_label_1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tv_label_1'", TextView.class);
        target.tv_label_2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tv_label_2'", TextView.class);
        target.tv_label_3 = Utils.findRequiredViewAsType(source, R.id.tv_label_3, "field 'tv_label_3'", TextView.class);
        target.tv_comment_num_top = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_top, "field 'tv_comment_num_top'", TextView.class);
        // The four holder views (user action, model, goods, info) are bound as plain View, so no
        // type check is made on them.
        target.v_user_action_holder = Utils.findRequiredView(source, R.id.v_user_action_holder, "field 'v_user_action_holder'");
        target.recyclerView_pic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView_pic'", RecyclerView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.v_model_holder = Utils.findRequiredView(source, R.id.v_model_holder, "field 'v_model_holder'");
        target.iv_model_cover = Utils.findRequiredViewAsType(source, R.id.iv_model_cover, "field 'iv_model_cover'", ImageView.class);
        target.iv_model_title = Utils.findRequiredViewAsType(source, R.id.iv_model_title, "field 'iv_model_title'", TextView.class);
        target.iv_model_d_head = Utils.findRequiredViewAsType(source, R.id.iv_model_d_head, "field 'iv_model_d_head'", CircleImageView.class);
        target.iv_model_d_name = Utils.findRequiredViewAsType(source, R.id.iv_model_d_name, "field 'iv_model_d_name'", TextView.class);
        target.v_goods_holder = Utils.findRequiredView(source, R.id.v_goods_holder, "field 'v_goods_holder'");
        target.iv_goods_cover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'iv_goods_cover'", ImageView.class);
        target.iv_goods_title = Utils.findRequiredViewAsType(source, R.id.iv_goods_title, "field 'iv_goods_title'", TextView.class);
        target.iv_goods_desc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'iv_goods_desc'", TextView.class);
        target.iv_goods_price = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'iv_goods_price'", TextView.class);
        target.v_info_holder = Utils.findRequiredView(source, R.id.v_info_holder, "field 'v_info_holder'");
        target.iv_info_cover = Utils.findRequiredViewAsType(source, R.id.iv_info_cover, "field 'iv_info_cover'", ImageView.class);
        target.iv_info_title = Utils.findRequiredViewAsType(source, R.id.iv_info_title, "field 'iv_info_title'", TextView.class);
        target.iv_info_desc = Utils.findRequiredViewAsType(source, R.id.iv_info_desc, "field 'iv_info_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onViewClicked'");
        // tv_like is cast to ImageView, so the layout must declare an ImageView or a subclass
        // under this id, or castView throws.
        target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", ImageView.class);
        tvLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
        target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", RecyclerView.class);
        target.recyclerView_recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerView_recommend'", RecyclerView.class);
        // The field name differs from the id: abl_team_info fills mABLTeamInfo.
        target.mABLTeamInfo = Utils.findRequiredViewAsType(source, R.id.abl_team_info, "field 'mABLTeamInfo'", AppBarLayout.class);
        // Bound only for its click: the description names just the method, and no activity field
        // is assigned.
        view = Utils.findRequiredView(source, R.id.v_publish_comment_holder, "method 'onViewClicked'");
        publishCommentHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_comment_num_holder, "method 'onViewClicked'");
        commentNumHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local and this.target is nulled before any clearing, so a
        // second call throws instead of repeating the work.
        DynamicDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is nulled so the activity no longer holds
        // references to its views.
        target.swipeRefresh = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_focus = null;
        target.tv_contact = null;
        target.tv_circle_name = null;
        target.tv_label_1 = null;
        target.tv_label_2 = null;
        target.tv_label_3 = null;
        target.tv_comment_num_top = null;
        target.v_user_action_holder = null;
        target.recyclerView_pic = null;
        target.tv_content = null;
        target.v_model_holder = null;
        target.iv_model_cover = null;
        target.iv_model_title = null;
        target.iv_model_d_head = null;
        target.iv_model_d_name = null;
        target.v_goods_holder = null;
        target.iv_goods_cover = null;
        target.iv_goods_title = null;
        target.iv_goods_desc = null;
        target.iv_goods_price = null;
        target.v_info_holder = null;
        target.iv_info_cover = null;
        target.iv_info_title = null;
        target.iv_info_desc = null;
        target.tv_like = null;
        target.tv_like_num = null;
        target.iv_collect = null;
        target.tv_comment_num = null;
        target.recyclerView_comment = null;
        target.recyclerView_recommend = null;
        target.mABLTeamInfo = null;

        // Each anonymous listener captures target, so leaving a listener in place would keep the
        // activity reachable from its view. Each view is detached and then its reference is
        // dropped.
        tvFocusView.setOnClickListener(null);
        tvFocusView = null;
        tvContactView.setOnClickListener(null);
        tvContactView = null;
        tvCircleNameView.setOnClickListener(null);
        tvCircleNameView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        publishCommentHolderView.setOnClickListener(null);
        publishCommentHolderView = null;
        commentNumHolderView.setOnClickListener(null);
        commentNumHolderView = null;
    }
}
