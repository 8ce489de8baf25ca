package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class SolutionDetailActivityInjector implements g_2<SolutionDetailActivity> {
  private final Provider<IndexPresenter> presenterProvider;

  public SolutionDetailActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SolutionDetailActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SolutionDetailActivityInjector(presenterProvider);
  }

  @Override
  public void a(SolutionDetailActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
