/*
 * Dagger members injector for ShareCircleActivity: create wraps a FriendCirclePresenter provider,
 * and injectMembers takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the target activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCircleActivityInjector implements MembersInjector<ShareCircleActivity> {
  /**
   * Only stored here; the presenter is requested when injectMembers runs.
   */
  private final Provider<FriendCirclePresenter> presenterProvider;

  public ShareCircleActivityInjector(Provider<FriendCirclePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareCircleActivity> create(
      Provider<FriendCirclePresenter> presenterProvider) {
    return new ShareCircleActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareCircleActivity instance) {
    // One provider lookup per injection; injecting again repeats the lookup rather than reusing an
    // earlier presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
