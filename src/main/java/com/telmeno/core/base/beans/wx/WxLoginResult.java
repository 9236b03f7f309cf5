/*
 * Immutable authorization result that holds only the code fixed at construction.
 */
package com.telmeno.core.base.beans.wx;

/**
 * 微信授权的结果：0 为成功
 */
public class WxLoginResult {

    private final int resultCode;

    public WxLoginResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
