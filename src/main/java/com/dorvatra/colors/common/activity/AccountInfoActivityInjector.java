package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.jess.arms.base.d_2;

import e.g_2;

import javax.inject.Provider;

public final class AccountInfoActivityInjector implements g_2<AccountInfoActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public AccountInfoActivityInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<AccountInfoActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new AccountInfoActivityInjector(presenterProvider);
  }

  @Override
  public void a(AccountInfoActivity instance) {
    d_2.a(instance, presenterProvider.get());
  }
}
