/*
 * Public fields with setters. GiftRequest.start serialises both fields to JSON with fastjson,
 * which leaves out a null field by default.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** What a gift request sends: the app and the value the gift is asked for. */
public class GiftRequestBody {
    public String appId;
    public String giftValue;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGiftValue(String giftValue) {
        this.giftValue = giftValue;
    }
}
