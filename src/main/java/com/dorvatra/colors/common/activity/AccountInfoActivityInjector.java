/*
 * Dagger members injector for AccountInfoActivity: create wraps a LoginPresenter provider, and
 * each injectMembers call fetches one presenter and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivityInjector implements MembersInjector<AccountInfoActivity> {
  /**
   * Kept as a provider so the presenter is resolved only when injectMembers runs, not when the
   * injector is built.
   */
  private final Provider<LoginPresenter> presenterProvider;

  public AccountInfoActivityInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new AccountInfoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // The provider is asked once per call, so injecting the same activity twice passes whatever
    // the provider returns the second time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
