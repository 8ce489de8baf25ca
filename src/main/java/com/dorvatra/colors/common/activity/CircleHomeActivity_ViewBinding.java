/*
 * Connects CircleHomeActivity to its layout for Butter Knife. The constructor finds each view by
 * id under a root view and stores it in the matching activity field. For the twelve ids in the
 * activity's @OnClick list, it also sets a debouncing listener that forwards to onViewClicked and
 * keeps that view here. unbind clears the activity's view fields, detaches those listeners and
 * drops this object's references, and it may run only once; a second call throws
 * IllegalStateException. Views are looked up when the constructor runs, so the layout must already
 * be in place.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleHomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CircleHomeActivity target;

    /**
     * Every view that got a click listener, kept so unbind can remove it; five of them
     * (reportUser, tv_focus_text, tv_fans_text, tv_topic_text, back) have no activity field and
     * are held only here.
     */
    private View viewRvImage;
    private View viewLlList;
    private View viewTvFocus;
    private View viewTvTopicNum;
    private View viewTvFocusText;
    private View viewTvFansText;
    private View viewTvFocusNum;
    private View viewTvPut;
    private View viewReportUser;
    private View viewTvFansNum;
    private View viewTvTopicText;
    private View viewBack;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set, or the required lookups fail.
     */
    @UiThread
    public CircleHomeActivity_ViewBinding(CircleHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleHomeActivity_ViewBinding(final CircleHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in its message,
        // when the id is absent; castView fails in the same way if the view is not a RecyclerView.
        view = Utils.findRequiredView(source, R.id.rv_image, "field 'rvImage' and method 'onViewClicked'");
        target.rvImage = Utils.castView(view, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        viewRvImage = view;
        // With Butter Knife's debouncing listener, a second click that arrives before the first
        // one's posted re-enable runs is dropped, so a double tap on tv_focus sends one follow
        // request; every clickable view below uses the same listener type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onViewClicked'");
        target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
        viewLlList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step with
        // findRequiredViewAsType.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
        target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        viewTvFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum' and method 'onViewClicked'");
        target.tvFocusNum = Utils.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
        viewTvFocusNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic_num, "field 'tvTopicNum' and method 'onViewClicked'");
        target.tvTopicNum = Utils.castView(view, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
        viewTvTopicNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
        target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        viewTvFansNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_put, "field 'tvPut' and method 'onViewClicked'");
        target.tvPut = Utils.castView(view, R.id.tv_put, "field 'tvPut'", TextView.class);
        viewTvPut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ToolBar.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        // These five views have click handlers only, so the description names just the method, and
        // nothing is assigned to the activity.
        view = Utils.findRequiredView(source, R.id.reportUser, "method 'onViewClicked'");
        viewReportUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_focus_text, "method 'onViewClicked'");
        viewTvFocusText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_text, "method 'onViewClicked'");
        viewTvFansText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic_text, "method 'onViewClicked'");
        viewTvTopicText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
        CircleHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field right after the check makes any later unbind call throw.
        this.target = null;

        // Dropping the activity's view references lets the layout be released even while the
        // activity object is still referenced.
        target.rvImage = null;
        target.llList = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvFocus = null;
        target.tvPraiseNum = null;
        target.tvFocusNum = null;
        target.tvTopicNum = null;
        target.tvFansNum = null;
        target.tvPut = null;
        target.titlebar = null;
        target.iv_bg = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners hold the activity.
        viewRvImage.setOnClickListener(null);
        viewRvImage = null;
        viewLlList.setOnClickListener(null);
        viewLlList = null;
        viewTvFocus.setOnClickListener(null);
        viewTvFocus = null;
        viewTvFocusNum.setOnClickListener(null);
        viewTvFocusNum = null;
        viewTvTopicNum.setOnClickListener(null);
        viewTvTopicNum = null;
        viewTvFansNum.setOnClickListener(null);
        viewTvFansNum = null;
        viewTvPut.setOnClickListener(null);
        viewTvPut = null;
        viewReportUser.setOnClickListener(null);
        viewReportUser = null;
        viewTvFocusText.setOnClickListener(null);
        viewTvFocusText = null;
        viewTvFansText.setOnClickListener(null);
        viewTvFansText = null;
        viewTvTopicText.setOnClickListener(null);
        viewTvTopicText = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
