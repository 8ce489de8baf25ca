/*
 * Dagger members injector that gives a FriendCircleFrament a FriendCirclePresenter taken from the
 * stored provider.
 */
package com.dorvatra.colors.common.fragment;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendCircleFragmentInjector implements MembersInjector<FriendCircleFrament> {
    private final Provider<FriendCirclePresenter> presenterProvider;

    public FriendCircleFragmentInjector(Provider<FriendCirclePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FriendCircleFrament> create(
            Provider<FriendCirclePresenter> presenterProvider) {
        return new FriendCircleFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FriendCircleFrament instance) {
        // Each injection asks the provider for a presenter and hands it, together with the
        // fragment, to BaseFragment_MembersInjector.injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
