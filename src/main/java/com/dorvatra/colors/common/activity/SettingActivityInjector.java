package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class SettingActivityInjector implements g_2<SettingActivity> {
  private final Provider<IndexPresenter> presenterProvider;

  public SettingActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SettingActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SettingActivityInjector(presenterProvider);
  }

  @Override
  public void a(SettingActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
