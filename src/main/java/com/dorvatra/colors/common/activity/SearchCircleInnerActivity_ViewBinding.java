/*
 * Connects three views of a SearchCircleInnerActivity to its fields and routes clicks on three ids
 * to its onViewClicked(View). The constructor requires every id to exist in the root view.
 * unbind() clears the fields, removes the listeners and refuses a second call.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SearchCircleInnerActivity_ViewBinding implements Unbinder {
    private SearchCircleInnerActivity target;
    /**
     * The three clickable views are kept only so unbind() can detach their listeners; the activity
     * has no fields for them.
     */
    private View backView;
    private View typeCircleView;
    private View typeDynamicView;

    @UiThread
    public SearchCircleInnerActivity_ViewBinding(SearchCircleInnerActivity target) {
        // Looks views up from the window's decor view, which requires the activity's layout to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCircleInnerActivity_ViewBinding(final SearchCircleInnerActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description if the id is missing, and the typed
        // variants also check the view's class.
        target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Debounced so rapid repeat taps on the same view give one onViewClicked call; the clicked
        // view is passed on so the activity can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The circle and dynamic tabs are bound only for clicks and share the same handler as the
        // back icon.
        view = Utils.findRequiredView(source, R.id.tv_type_circle, "method 'onViewClicked'");
        typeCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_dynamic, "method 'onViewClicked'");
        typeDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears target first, so a repeated call finds null and throws IllegalStateException. The
     * field clears break the activity's hold on the views, and the listener removals break the
     * views' hold on the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchCircleInnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search_null = null;
        target.et_search = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        typeCircleView.setOnClickListener(null);
        typeCircleView = null;
        typeDynamicView.setOnClickListener(null);
        typeDynamicView = null;
    }
}
