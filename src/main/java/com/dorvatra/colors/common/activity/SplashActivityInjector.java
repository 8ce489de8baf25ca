/*
 * Dagger members injector for SplashActivity: create wraps a TokenPresenter provider, and
 * injectMembers fetches one presenter and gives it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity instance.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  /**
   * Resolved only when injectMembers is called, not when the injector is made.
   */
  private final Provider<TokenPresenter> presenterProvider;

  public SplashActivityInjector(Provider<TokenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<TokenPresenter> presenterProvider) {
    return new SplashActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injection performs its own get, so a second call may deliver another presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
