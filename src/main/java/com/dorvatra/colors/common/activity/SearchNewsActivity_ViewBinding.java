/*
 * Connects SearchNewsActivity's fields to views found by id under a root view, and routes clicks
 * on the six category tabs and the back button to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root. Each clickable view is also kept in a field here so unbind
 * can detach its listener. unbind clears the activity's view fields and may run only once.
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

public class SearchNewsActivity_ViewBinding implements Unbinder {
    private SearchNewsActivity target;

    /**
     * Kept so unbind can remove the click listeners; the back button has no field on the activity,
     * so viewBack is the only reference to it.
     */
    private View viewTypeA;
    private View viewTypeP;
    private View viewTypeD;
    private View viewTypeN;
    private View viewTypeG;
    private View viewTypeM;
    private View viewBack;

    @UiThread
    public SearchNewsActivity_ViewBinding(SearchNewsActivity target) {
        // Uses the decor view as the root so that any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchNewsActivity_ViewBinding(final SearchNewsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so each bound view must exist in the
        // inflated layout. The description string names the field in that error.
        target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The same view is cast into the tab field and given a listener. DebouncingOnClickListener
        // drops rapid repeat clicks and forwards the rest to onViewClicked, which switches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_type_a, "field 'tv_type_a' and method 'onViewClicked'");
        target.tv_type_a = Utils.castView(view, R.id.tv_type_a, "field 'tv_type_a'", TextView.class);
        viewTypeA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_p, "field 'tv_type_p' and method 'onViewClicked'");
        target.tv_type_p = Utils.castView(view, R.id.tv_type_p, "field 'tv_type_p'", TextView.class);
        viewTypeP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_d, "field 'tv_type_d' and method 'onViewClicked'");
        target.tv_type_d = Utils.castView(view, R.id.tv_type_d, "field 'tv_type_d'", TextView.class);
        viewTypeD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_n, "field 'tv_type_n' and method 'onViewClicked'");
        target.tv_type_n = Utils.castView(view, R.id.tv_type_n, "field 'tv_type_n'", TextView.class);
        viewTypeN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_g, "field 'tv_type_g' and method 'onViewClicked'");
        target.tv_type_g = Utils.castView(view, R.id.tv_type_g, "field 'tv_type_g'", TextView.class);
        viewTypeG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_m, "field 'tv_type_m' and method 'onViewClicked'");
        target.tv_type_m = Utils.castView(view, R.id.tv_type_m, "field 'tv_type_m'", TextView.class);
        viewTypeM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Back is bound for its click only and has no field on the activity.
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
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled. The null check makes a second call throw IllegalStateException.
        SearchNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_search_null = null;
        target.et_search = null;
        target.tv_type_a = null;
        target.tv_type_p = null;
        target.tv_type_d = null;
        target.tv_type_n = null;
        target.tv_type_g = null;
        target.tv_type_m = null;
        target.recyclerView = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that reference the activity.
        viewTypeA.setOnClickListener(null);
        viewTypeA = null;
        viewTypeP.setOnClickListener(null);
        viewTypeP = null;
        viewTypeD.setOnClickListener(null);
        viewTypeD = null;
        viewTypeN.setOnClickListener(null);
        viewTypeN = null;
        viewTypeG.setOnClickListener(null);
        viewTypeG = null;
        viewTypeM.setOnClickListener(null);
        viewTypeM = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
