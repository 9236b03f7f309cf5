package com.telmeno.core.base.services;

import android.content.Context;

/**
 * 广告配置服务
 */
public interface ISdkConfigService {

    /**
     * @return 广告展示次数
     */
    int getAdShowTimes(Context context);

    /**
     * @return 广告点击次数
     */
    int getAdClickTimes(Context context);
}
