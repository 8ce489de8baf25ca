/*
 * Connects the search screen's views and click handling to a SearchCircleDynamicActivity, and
 * later disconnects them. The constructor looks up each view by id in the given root, stores the
 * fields the activity reads, and attaches a debouncing click listener to six of the views. Every
 * listener forwards the clicked view to the single target.onViewClicked(View), so that method must
 * tell the sources apart by id. The private view fields exist only so unbind() can remove those
 * listeners, and unbind() may run once per binding.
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

public class SearchCircleDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind(); a null value is how a second
     * unbind() is detected.
     */
    private SearchCircleDynamicActivity target;
    /**
     * References kept for each view that received a click listener, including iv_back, which has
     * no field in the activity, so this is its only handle.
     */
    private View topHolderView;
    private View topHolder2View;
    private View typeAllView;
    private View typeCircleView;
    private View typeDynamicView;
    private View backView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set before this runs or the required lookups fail.
     */
    @UiThread
    public SearchCircleDynamicActivity_ViewBinding(SearchCircleDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCircleDynamicActivity_ViewBinding(final SearchCircleDynamicActivity target, View source) {
        this.target = target;

        // findRequiredView throws with the quoted description if the id is absent from the root,
        // so each binding here is mandatory.
        target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
        View view;
        // The same local view is reused for each clickable lookup: it is stored in the activity
        // field, kept privately for unbinding, then given a listener.
        view = Utils.findRequiredView(source, R.id.v_search_top_holder, "field 'v_search_top_holder' and method 'onViewClicked'");
        target.v_search_top_holder = view;
        topHolderView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double
        // tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search_top_holder_2, "field 'v_search_top_holder_2' and method 'onViewClicked'");
        target.v_search_top_holder_2 = view;
        topHolder2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tv_type_all' and method 'onViewClicked'");
        // castView checks the found view against TextView and fails with the field description if
        // the layout declares another type.
        target.tv_type_all = Utils.castView(view, R.id.tv_type_all, "field 'tv_type_all'", TextView.class);
        typeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_circle, "field 'tv_type_circle' and method 'onViewClicked'");
        target.tv_type_circle = Utils.castView(view, R.id.tv_type_circle, "field 'tv_type_circle'", TextView.class);
        typeCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_dynamic, "field 'tv_type_dynamic' and method 'onViewClicked'");
        target.tv_type_dynamic = Utils.castView(view, R.id.tv_type_dynamic, "field 'tv_type_dynamic'", TextView.class);
        typeDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView_c = Utils.findRequiredViewAsType(source, R.id.recyclerView_c, "field 'recyclerView_c'", RecyclerView.class);
        target.recyclerView_d = Utils.findRequiredViewAsType(source, R.id.recyclerView_d, "field 'recyclerView_d'", RecyclerView.class);
        // Bound only for its click; the activity gets no field for the back icon.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls the activity's fields so it no longer holds the views, then detaches every listener so
     * the views no longer hold the activity. Calling it twice throws IllegalStateException because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchCircleDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search_null = null;
        target.v_search_top_holder = null;
        target.v_search_top_holder_2 = null;
        target.et_search = null;
        target.tv_type_all = null;
        target.tv_type_circle = null;
        target.tv_type_dynamic = null;
        target.recyclerView_c = null;
        target.recyclerView_d = null;

        topHolderView.setOnClickListener(null);
        topHolderView = null;
        topHolder2View.setOnClickListener(null);
        topHolder2View = null;
        typeAllView.setOnClickListener(null);
        typeAllView = null;
        typeCircleView.setOnClickListener(null);
        typeCircleView = null;
        typeDynamicView.setOnClickListener(null);
        typeDynamicView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
