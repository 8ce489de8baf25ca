/*
 * Binds ShakeActivity's five view fields and its click handler to the layout, and clears them on
 * unbind. The two tabs serve both as fields and as click targets, so each is looked up once and
 * then cast. The close icon is wired only for clicks. Each clickable view is kept in its own field
 * so that unbind can remove its listener. After unbind the activity's view fields are null, and a
 * second unbind throws IllegalStateException.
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

public class ShakeActivity_ViewBinding implements Unbinder {
    private ShakeActivity target;

    private View viewShakePerson;
    private View viewShakeHouse;
    private View viewClose;

    @UiThread
    public ShakeActivity_ViewBinding(ShakeActivity target) {
        // The lookups search the whole window content, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShakeActivity_ViewBinding(final ShakeActivity target, View source) {
        this.target = target;

        View view;
        target.iv_center_shake = Utils.findRequiredViewAsType(source, R.id.iv_center_shake, "field 'iv_center_shake'", ImageView.class);
        // v_content_holder stays a plain View, so it is not cast.
        target.v_content_holder = Utils.findRequiredView(source, R.id.v_content_holder, "field 'v_content_holder'");
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        // One lookup serves both the field and the listener. castView then checks that the view is
        // a TextView and throws with the field name if it is not.
        view = Utils.findRequiredView(source, R.id.tv_shake_person, "field 'tv_shake_person' and method 'onViewClicked'");
        target.tv_shake_person = Utils.castView(view, R.id.tv_shake_person, "field 'tv_shake_person'", TextView.class);
        viewShakePerson = view;
        // All three listeners forward to the same onViewClicked, which tells them apart by view
        // id. The debouncing listener lets a quick double tap through only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shake_house, "field 'tv_shake_house' and method 'onViewClicked'");
        target.tv_shake_house = Utils.castView(view, R.id.tv_shake_house, "field 'tv_shake_house'", TextView.class);
        viewShakeHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon has no field. Only the view is kept, so that its listener can be removed
        // later.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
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
        ShakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first is what makes a repeat call fail the check above.
        this.target = null;

        // The activity's view fields are cleared so the activity no longer points at the views.
        target.iv_center_shake = null;
        target.v_content_holder = null;
        target.rv_content = null;
        target.tv_shake_person = null;
        target.tv_shake_house = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity.
        viewShakePerson.setOnClickListener(null);
        viewShakePerson = null;
        viewShakeHouse.setOnClickListener(null);
        viewShakeHouse = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
