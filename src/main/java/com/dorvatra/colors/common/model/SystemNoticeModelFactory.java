/*
 * Injection factory for SystemNoticeModel that stores a repository-manager provider. On each get()
 * it resolves the provider and builds a new model through newInstance.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemNoticeModelFactory implements Factory<SystemNoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SystemNoticeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Equivalent to the constructor; it only wraps the provider, and the manager is not resolved
   * until get() is called.
   */
  public static SystemNoticeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemNoticeModelFactory(repositoryManagerProvider);
  }

  public static SystemNoticeModel newInstance(IRepositoryManager repositoryManager) {
    return new SystemNoticeModel(repositoryManager);
  }

  @Override
  public SystemNoticeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
