/*
 * Dagger members injector for SettingActivity: create wraps an IndexPresenter provider, and
 * injectMembers gets one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for that activity.
 */
package com.dorvatra.colors.common.activity;

import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {
  /**
   * Held as a provider so the presenter is fetched only at injection time.
   */
  private final Provider<IndexPresenter> presenterProvider;

  public SettingActivityInjector(Provider<IndexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<IndexPresenter> presenterProvider) {
    return new SettingActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Called once per activity instance; a repeat call fetches from the provider again.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
