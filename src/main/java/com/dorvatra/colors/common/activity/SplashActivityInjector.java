package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class SplashActivityInjector implements g_2<SplashActivity> {
  private final Provider<TokenPresenter> presenterProvider;

  public SplashActivityInjector(Provider<TokenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SplashActivity> create(
      Provider<TokenPresenter> presenterProvider) {
    return new SplashActivityInjector(presenterProvider);
  }

  @Override
  public void a(SplashActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
