/*
 * Supplies FriendCircleModel objects to the injector. The provider handed to create or to the
 * constructor is stored, and each get() call pulls a repository manager from it and returns a
 * fresh model, leaving any reuse to an outer scope.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FriendCircleModelFactory implements Factory<FriendCircleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FriendCircleModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static FriendCircleModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FriendCircleModelFactory(repositoryManagerProvider);
  }

  /**
   * Used by get(), and callable directly when a manager already exists.
   */
  public static FriendCircleModel newInstance(IRepositoryManager repositoryManager) {
    return new FriendCircleModel(repositoryManager);
  }

  @Override
  public FriendCircleModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
