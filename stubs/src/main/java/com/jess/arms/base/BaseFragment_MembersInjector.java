// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.base.BaseFragment_MembersInjector, which the
// components call to hand a BaseFragment its presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
