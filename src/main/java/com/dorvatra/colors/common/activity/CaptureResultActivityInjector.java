/*
 * Dagger members injector for CaptureResultActivity: create wraps a TokenPresenter provider, and
 * injectMembers pulls one presenter from it and gives it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureResultActivityInjector implements MembersInjector<CaptureResultActivity> {
  /**
   * Resolved lazily; nothing is fetched until an activity instance is injected.
   */
  private final Provider<TokenPresenter> presenterProvider;

  public CaptureResultActivityInjector(Provider<TokenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptureResultActivity> create(
      Provider<TokenPresenter> presenterProvider) {
    return new CaptureResultActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaptureResultActivity instance) {
    // One get per injection, so each injected activity receives whatever the provider yields at
    // that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
