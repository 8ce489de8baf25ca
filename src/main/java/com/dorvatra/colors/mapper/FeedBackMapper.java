/*
 * A Dagger module that satisfies requests for UploadContract.UploadModel with a FeedBackModel
 * instance.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.FeedBackModel;
import com.dorvatra.colors.contract.UploadContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackMapper {
    @Binds
    abstract UploadContract.UploadModel bindFeedBackModel(FeedBackModel model);
}
