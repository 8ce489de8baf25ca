/*
 * A Dagger module: injecting CollectContract.CollectModel yields the MeModel implementation.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.MeModel;
import com.dorvatra.colors.contract.CollectContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MeMapper {
    @Binds
    abstract CollectContract.CollectModel bindMeModel(MeModel model);
}
