package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class SolutionListTypeActivityInjector implements g_2<SolutionListTypeActivity> {
  private final Provider<IndexPresenter> presenterProvider;

  public SolutionListTypeActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SolutionListTypeActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SolutionListTypeActivityInjector(presenterProvider);
  }

  @Override
  public void a(SolutionListTypeActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
