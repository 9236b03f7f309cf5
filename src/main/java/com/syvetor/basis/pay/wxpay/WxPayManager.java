/*
 * A process-wide singleton with a single callback slot: a new callback replaces the previous one,
 * and the slot keeps it until it is set again, including to null.
 */
package com.syvetor.basis.pay.wxpay;

/** Holds the callback of the WeChat Pay under way until WeChat answers. */
public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();

    private WxPayCallback callback;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public WxPayCallback getCallback() {
        return callback;
    }

    public void setCallback(WxPayCallback callback) {
        this.callback = callback;
    }
}
