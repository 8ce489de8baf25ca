package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.e_2;

import e.g_2;

import javax.inject.Provider;

/**
 * Injects a FriendCirclePresenter into FriendCircleFrament. The presenter is fetched from the
 * provider at injection time.
 */
public final class FriendCircleFragmentInjector implements g_2<FriendCircleFrament> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public FriendCircleFragmentInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<FriendCircleFrament> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new FriendCircleFragmentInjector(presenterProvider);
    }

    @Override
    public void a(FriendCircleFrament instance) {
        e_2.a(instance, presenterProvider.get());
    }
}
