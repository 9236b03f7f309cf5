package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/**
 * 统计事件的过滤：返回 true 的事件不上传
 */
public interface b {

    boolean a(String event, JSONObject json);
}
