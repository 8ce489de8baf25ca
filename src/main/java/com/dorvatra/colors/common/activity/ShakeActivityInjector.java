/*
 * Dagger members injector for ShakeActivity: create wraps an IndexPresenter provider, and
 * injectMembers fetches one presenter and gives it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity being injected.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeActivityInjector implements MembersInjector<ShakeActivity> {
  /**
   * Not resolved at construction; each injection asks it anew.
   */
  private final Provider<IndexPresenter> presenterProvider;

  public ShakeActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShakeActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new ShakeActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShakeActivity instance) {
    // The presenter comes from get here, so a second injection may hand over a different instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
