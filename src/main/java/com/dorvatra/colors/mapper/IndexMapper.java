/*
 * A Dagger module binding HomeContract.HomeModel to IndexModel; the abstract method is never
 * called directly.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.IndexModel;
import com.dorvatra.colors.contract.HomeContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IndexMapper {
    @Binds
    abstract HomeContract.HomeModel bindIndexModel(IndexModel model);
}
