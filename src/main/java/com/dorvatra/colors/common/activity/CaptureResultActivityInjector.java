package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class CaptureResultActivityInjector implements g_2<CaptureResultActivity> {
  private final Provider<TokenPresenter> presenterProvider;

  public CaptureResultActivityInjector(Provider<TokenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<CaptureResultActivity> create(
      Provider<TokenPresenter> presenterProvider) {
    return new CaptureResultActivityInjector(presenterProvider);
  }

  @Override
  public void a(CaptureResultActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
