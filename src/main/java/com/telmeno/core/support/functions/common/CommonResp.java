/*
 * Immutable pair of a result code and a message.
 */
package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;

/**
 * 服务器的通用应答：结果码与信息
 */
public class CommonResp {

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** 请求失败时的应答：有 HTTP 应答时取其状态码，否则为 -1 */
    public static CommonResp dealByVolleyError(VolleyError error) {
        // Example: an HTTP 500 reply gives code 500 with the error's message. A timeout with no
        // networkResponse gives -1, and a null error gives -1 with a null message.
        int code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new CommonResp(code, error == null ? null : error.getMessage());
    }
}
