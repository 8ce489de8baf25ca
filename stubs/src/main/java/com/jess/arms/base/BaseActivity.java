// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.base.BaseActivity. onCreate runs the screen's
// component setup, sets the layout from initView, binds ButterKnife, registers on EventBus (when the screen has
// @Subscribe methods) and calls initData; onDestroy undoes these and destroys the presenter.
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    /**
     * Public: the screens' helper classes in their packages call it too.
     */
    @Nullable
    public P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * True when the screen (or a superclass below BaseActivity) declares an EventBus @Subscribe method.
     */
    public boolean useEventBus() {
        return EventBusSubscribers.hasSubscribeMethod(getClass(), BaseActivity.class);
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return the layout to set as content view, or 0 to set none
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
