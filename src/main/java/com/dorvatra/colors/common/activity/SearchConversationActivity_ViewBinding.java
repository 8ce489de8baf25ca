/*
 * Connects a SearchConversationActivity's search field and list, and routes clicks on the cancel
 * text and back icon to its no-argument onViewClicked(). The constructor requires all four ids in
 * the root view. unbind() clears the fields and detaches both listeners, and it throws if called
 * again.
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

public class SearchConversationActivity_ViewBinding implements Unbinder {
    private SearchConversationActivity target;
    /**
     * Kept only so unbind() can remove their click listeners, since the activity has no fields for
     * these two views.
     */
    private View cancelView;
    private View backView;

    @UiThread
    public SearchConversationActivity_ViewBinding(SearchConversationActivity target) {
        // Resolves views from the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchConversationActivity_ViewBinding(final SearchConversationActivity target, View source) {
        this.target = target;

        // Both lookups throw with the quoted field description if the id is missing or the view is
        // not of the expected type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // Debounced; the clicked view is discarded because the handler takes no argument, so
        // cancel and back behave the same.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls target before anything else, so a second call throws IllegalStateException rather than
     * touching views that were already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
