/*
 * A Dagger module: requests for NoticeContract.NoticeModel receive a SystemNoticeModel, whose own
 * scope and constructor Dagger resolves.
 */
package com.dorvatra.colors.mapper;

import com.dorvatra.colors.common.model.SystemNoticeModel;
import com.dorvatra.colors.contract.NoticeContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemNoticeMapper {
    @Binds
    abstract NoticeContract.NoticeModel bindSystemNoticeModel(SystemNoticeModel model);
}
