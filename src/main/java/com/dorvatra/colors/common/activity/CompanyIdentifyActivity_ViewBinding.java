/*
 * Connects the CompanyIdentifyActivity's fields to their views and routes clicks on the location
 * text, licence image area and submit button to its onViewClicked. The three clickable views are
 * also kept here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyIdentifyActivity_ViewBinding implements Unbinder {
    private CompanyIdentifyActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View tvCompanyLocView;
    private View tvSubmitView;
    private View rlImageView;

    @UiThread
    public CompanyIdentifyActivity_ViewBinding(CompanyIdentifyActivity target) {
        // Searches the window decor view, which requires the activity's content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyIdentifyActivity_ViewBinding(CompanyIdentifyActivity target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLinkName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);

        // The view is looked up first and cast afterwards because the same instance is needed both
        // as the field value and as the listener host; findRequiredView throws if the id is absent
        // from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_company_loc, "field 'tvCompanyLoc' and method 'onViewClicked'");
        target.tvCompanyLoc = Utils.castView(view, R.id.tv_company_loc, "field 'tvCompanyLoc'", TextView.class);
        tvCompanyLocView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked,
        // so one tap cannot trigger, for example, a double submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);

        // The local view variable is reused for each clickable view; its previous value is already
        // saved in tvCompanyLocView.
        view = Utils.findRequiredView(source, R.id.rl_image, "field 'rl_image' and method 'onViewClicked'");
        target.rl_image = Utils.castView(view, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
        rlImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyIdentifyActivity target = this.target;
        // target is cleared before the fields so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.etCompany = null;
        target.etUserName = null;
        target.etLinkName = null;
        target.etPhone = null;
        target.tvCompanyLoc = null;
        target.ivImage = null;
        target.rl_image = null;
        target.tv_submit = null;
        target.iv_camera = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the activity.
        tvCompanyLocView.setOnClickListener(null);
        tvCompanyLocView = null;
        rlImageView.setOnClickListener(null);
        rlImageView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
