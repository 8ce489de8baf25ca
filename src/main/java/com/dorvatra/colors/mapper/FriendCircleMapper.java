/*
 * A Dagger module: wherever CircleContract.CircleModel is injected, Dagger supplies
 * FriendCircleModel, which must itself be injectable.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.FriendCircleModel;
import com.dorvatra.colors.contract.CircleContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FriendCircleMapper {
    @Binds
    abstract CircleContract.CircleModel bindFriendCircleModel(FriendCircleModel model);
}
