/*
 * Produces IdentifyModel objects for the injector by pairing the stored repository-manager
 * provider with newInstance. Every get() yields a new model, since nothing here holds the result.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdentifyModelFactory implements Factory<IdentifyModel> {
  /**
   * Read only inside get(), so the manager is resolved when a model is requested, not when the
   * factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IdentifyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static IdentifyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IdentifyModelFactory(repositoryManagerProvider);
  }

  public static IdentifyModel newInstance(IRepositoryManager repositoryManager) {
    return new IdentifyModel(repositoryManager);
  }

  @Override
  public IdentifyModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
