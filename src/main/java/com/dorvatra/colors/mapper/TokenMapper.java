package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.TokenModel;
import com.dorvatra.colors.contract.SystemNoticeContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TokenMapper {
    /**
     * The model type is the one TokenPresenter uses, SystemNoticeContract.SystemNoticeModel.
     */
    @Binds
    abstract SystemNoticeContract.SystemNoticeModel bindTokenModel(TokenModel model);
}
