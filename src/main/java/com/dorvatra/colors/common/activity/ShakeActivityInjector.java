package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class ShakeActivityInjector implements g_2<ShakeActivity> {
  private final Provider<IndexPresenter> presenterProvider;

  public ShakeActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<ShakeActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new ShakeActivityInjector(presenterProvider);
  }

  @Override
  public void a(ShakeActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
