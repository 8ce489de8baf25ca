package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.TokenModel;
import com.dorvatra.colors.module.contract.TokenContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TokenMapper {
    /**
     * The contract comes from module.contract, not contract like the other mappers.
     */
    @Binds
    abstract TokenContract.Model toTokenBean(TokenModel model);
}
