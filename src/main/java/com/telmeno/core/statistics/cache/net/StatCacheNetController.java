/*
 * Network end of the statistics cache. saveEvent and flush go to an EventBatcher, which calls
 * submit back with a batch payload. submit sends the payload by POST; on failure it hands the same
 * payload back to the batcher to queue again.
 */
package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.BaseNetRequest;

import org.json.JSONObject;

import unnamed.EventBatcher;
import unnamed.EventSink;
import unnamed.Logger;
import unnamed.StatSink;

/**
 * 统计事件先存本地库，按批上传到服务器；上传失败的一批放回本地库
 */
public class StatCacheNetController extends BaseNetRequest implements EventSink, StatSink {

    private final EventBatcher batcher;

    public StatCacheNetController(Context context) {
        super(context);
        // The batcher gets this object as its sink, so its batches come back through submit.
        batcher = new EventBatcher(this);
    }

    @Override
    protected String getBaseUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void saveEvent(String type, JSONObject data) {
        batcher.saveEvent(type, data);
    }

    @Override
    public void flush() {
        batcher.flush();
    }

    @Override
    public void submit(final JSONObject payload) {
        // Success only logs the response. Only a failure leads to a retry, which re-enqueues the
        // unchanged payload.
        requestBuilder().url(buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}))).json(payload).method(Request.Method.POST)
                .success(response -> Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(response)))
                .fail(error -> batcher.enqueue(payload))
                .build().request();
    }
}
