/*
 * Hands out MeModel objects for injection; get() fetches a repository manager from the provider
 * and constructs a new model around it on every call.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MeModelFactory implements Factory<MeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The provider is kept unresolved, so each model gets whatever manager it yields at request
   * time.
   */
  public MeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MeModelFactory(repositoryManagerProvider);
  }

  public static MeModel newInstance(IRepositoryManager repositoryManager) {
    return new MeModel(repositoryManager);
  }

  @Override
  public MeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
