package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class SolutionListActivityInjector implements g_2<SolutionListActivity> {
  private final Provider<IndexPresenter> presenterProvider;

  public SolutionListActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SolutionListActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SolutionListActivityInjector(presenterProvider);
  }

  @Override
  public void a(SolutionListActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
