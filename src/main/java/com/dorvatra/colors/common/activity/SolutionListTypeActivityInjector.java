/*
 * Dagger members injector for SolutionListTypeActivity: create wraps an IndexPresenter provider,
 * and injectMembers obtains one presenter and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolutionListTypeActivityInjector implements MembersInjector<SolutionListTypeActivity> {
  /**
   * Stored unresolved; no presenter exists until an activity is injected.
   */
  private final Provider<IndexPresenter> presenterProvider;

  public SolutionListTypeActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolutionListTypeActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SolutionListTypeActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolutionListTypeActivity instance) {
    // The provider is read once per injection, so injecting twice asks it twice and uses the
    // second result.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
