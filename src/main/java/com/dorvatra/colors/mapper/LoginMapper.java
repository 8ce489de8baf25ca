/*
 * A Dagger module: injecting UserContract.UserModel yields a LoginModel built by Dagger.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.LoginModel;
import com.dorvatra.colors.contract.UserContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginMapper {
    @Binds
    abstract UserContract.UserModel bindLoginModel(LoginModel model);
}
