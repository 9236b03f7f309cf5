/*
 * Single-method predicate over an event's type and its JSON body.
 */
package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/**
 * 统计事件的过滤：返回 true 的事件不上传
 */
public interface StatisticsFilter {

    boolean shouldFilter(String type, JSONObject event);
}
