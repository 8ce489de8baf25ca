/*
 * Injection factory for TokenModel. get() resolves the repository manager from the stored provider
 * and constructs a new TokenModel through newInstance, so the factory itself keeps no instance.
 */
package com.dorvatra.colors.common.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TokenModelFactory implements Factory<TokenModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TokenModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static TokenModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TokenModelFactory(repositoryManagerProvider);
    }

    /**
     * Calls TokenModel's injectable constructor directly, skipping the provider.
     */
    public static TokenModel newInstance(IRepositoryManager repositoryManager) {
        return new TokenModel(repositoryManager);
    }

    @Override
    public TokenModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
