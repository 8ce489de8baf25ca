/*
 * Builds FeedBackModel instances for the injector from a provider of the repository manager. Each
 * get() asks the provider for a manager and constructs a new model, so nothing is cached here.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedBackModelFactory implements Factory<FeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FeedBackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static FeedBackModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FeedBackModelFactory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider when a manager is already at hand.
   */
  public static FeedBackModel newInstance(IRepositoryManager repositoryManager) {
    return new FeedBackModel(repositoryManager);
  }

  @Override
  public FeedBackModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
