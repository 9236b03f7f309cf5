/*
 * Serialises the body with fastjson into a JSONObject and sends it through RequestClient. On
 * success it parses the response into a GiftResult before calling onSuccess, so getResult is
 * already set when onSuccess runs. Failures, including errors thrown while starting, go to
 * onFailure with the exception's message, and getResult stays null.
 */
package com.syvetor.basis.componentprovider.syh;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.syh.bean.GiftRequestBody;
import com.syvetor.basis.componentprovider.syh.bean.GiftResult;
import com.syvetor.basis.net.RequestHandle;

import org.json.JSONObject;

import unnamed.RequestClient;

/** A request for the new-user gift, sent through the gift service's RequestClient; its answer is the GiftResult. */
public class GiftRequest {
    private final GiftRequestBody body;
    /**
     * Starts as a callback that does nothing, so start works without setCallback. To hear the
     * outcome, call setCallback before start.
     */
    private GiftCallback callback = new GiftCallback();
    private RequestHandle handle;
    private GiftResult result;

    public GiftRequest(GiftRequestBody body) {
        this.body = body;
    }

    public void setCallback(GiftCallback callback) {
        this.callback = callback;
    }

    public void start() {
        try {
            handle = RequestClient.getInstance().sendRequest(new JSONObject(JSON.toJSONString(body)), response -> {
                result = JSON.parseObject(response.toString(), GiftResult.class);
                callback.onSuccess();
            }, error -> callback.onFailure(error.getMessage()));
        } catch (Exception e) {
            callback.onFailure(e.getMessage());
        }
    }

    public GiftResult getResult() {
        return result;
    }

    public void cancel() {
        if (handle != null) {
            // handle is null before start or when start threw, and cancel then does nothing.
            handle.cancel();
        }
    }
}
