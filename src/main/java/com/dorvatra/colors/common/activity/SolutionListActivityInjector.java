/*
 * Dagger members injector for SolutionListActivity: create wraps an IndexPresenter provider, and
 * each injectMembers call fetches a presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for that activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolutionListActivityInjector implements MembersInjector<SolutionListActivity> {
  /**
   * Queried only inside injectMembers, never in the constructor.
   */
  private final Provider<IndexPresenter> presenterProvider;

  public SolutionListActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolutionListActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SolutionListActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolutionListActivity instance) {
    // A repeat injection calls get again instead of reusing the first presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
