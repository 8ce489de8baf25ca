/*
 * A Dagger module mapping the CompanyContract.CompanyModel interface to its IdentifyModel
 * implementation for injection.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.IdentifyModel;
import com.dorvatra.colors.contract.CompanyContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IdentifyMapper {
    @Binds
    abstract CompanyContract.CompanyModel bindIdentifyModel(IdentifyModel model);
}
