package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class ShareCircleActivityInjector implements g_2<ShareCircleActivity> {
  private final Provider<FriendCirclePresenter> presenterProvider;

  public ShareCircleActivityInjector(Provider<FriendCirclePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<ShareCircleActivity> create(
      Provider<FriendCirclePresenter> presenterProvider) {
    return new ShareCircleActivityInjector(presenterProvider);
  }

  @Override
  public void a(ShareCircleActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
