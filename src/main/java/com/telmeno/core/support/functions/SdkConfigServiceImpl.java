/*
 * Reads the show and click counts from the current AdBidRecordProvider record each time it is
 * asked. Nothing is cached here.
 */
package com.telmeno.core.support.functions;

import android.content.Context;

import com.syvetor.basis.componentprovider.syh.AdBidRecordProvider;
import com.telmeno.core.base.services.ISdkConfigService;

/**
 * 广告配置服务：这次启动以来广告的展示与点击次数，读自广告的展示记录（{@link AdBidRecordProvider}）
 */
public class SdkConfigServiceImpl implements ISdkConfigService {

    @Override
    public int getAdShowTimes(Context context) {
        // The count is cast to int, so a wider stored value is cut down by Java's narrowing rules.
        return (int) AdBidRecordProvider.getRecord().currentTimes;
    }

    @Override
    public int getAdClickTimes(Context context) {
        return (int) AdBidRecordProvider.getRecord().clickTimes;
    }
}
