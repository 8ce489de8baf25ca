/*
 * Dagger members injector for SolutionDetailActivity: create wraps an IndexPresenter provider, and
 * injectMembers pulls one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolutionDetailActivityInjector implements MembersInjector<SolutionDetailActivity> {
  /**
   * Kept unresolved so construction of the injector never builds a presenter.
   */
  private final Provider<IndexPresenter> presenterProvider;

  public SolutionDetailActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolutionDetailActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SolutionDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolutionDetailActivity instance) {
    // Each call performs a fresh get, so the activity receives whatever instance the provider
    // returns at that time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
