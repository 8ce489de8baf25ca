/*
 * Injection factory for IndexModel. Both create and the public constructor just store the
 * provider, and get() resolves it and delegates to newInstance for a new model each time.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IndexModelFactory implements Factory<IndexModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IndexModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static IndexModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IndexModelFactory(repositoryManagerProvider);
  }

  public static IndexModel newInstance(IRepositoryManager repositoryManager) {
    return new IndexModel(repositoryManager);
  }

  @Override
  public IndexModel get() {
    // No caching happens here; two get() calls give two distinct models.
    return newInstance(repositoryManagerProvider.get());
  }
}
