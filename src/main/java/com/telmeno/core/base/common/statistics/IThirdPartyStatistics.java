/*
 * Hook for an outside analytics tool to upload one named event with its JSON properties.
 */
package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第三方统计：广告模块的埋点交由其上报
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String eventName, JSONObject jsonObject);
}
