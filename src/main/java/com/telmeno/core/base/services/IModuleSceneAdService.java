/*
 * Read-only view of the app's settings for the ad module: ids, debug and network modes, privacy
 * flags and events left out of uploads.
 */
package com.telmeno.core.base.services;

import java.util.List;

import unnamed.AppModule;

/**
 * 广告模块的初始化参数：应用与各开关，广告模块初始化时登记到 {@link ServiceLocator}
 */
public interface IModuleSceneAdService extends AppModule {

    /**
     * @return 外部传入的设备id
     */
    String getMidInfoDeviceId();

    boolean isDebug();

    /**
     * @return 产品id
     */
    String getPrdId();

    boolean isDisableAndroidId();

    /**
     * @return 是否只做了预初始化（未同意隐私）
     */
    boolean isOnlyPreInit();

    /**
     * An int code whose meaning is defined by whoever implements it.
     */
    int getNetMode();

    /**
     * @return 不上传的统计事件
     */
    List<String> getFilterUploadEventList();
}
