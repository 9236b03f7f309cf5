package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/**
 * 统计事件的过滤（{@link b} 的另一名字）：返回 true 的事件不上传
 */
public interface StatisticsFilter extends b {

    boolean shouldFilter(String type, JSONObject event);

    @Override
    default boolean a(String event, JSONObject json) {
        return shouldFilter(event, json);
    }
}
