package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/**
 * Part of the stand-in for the Baidu mobads SDK (not served here): what every ad of the stand-in holds. An ad is
 * made from its request: its position id is its text; it carries no price (the request gives none), and a
 * bidding outcome handed to it goes nowhere.
 */
abstract class BaiduAd {
    /** The error code of a request that names no position. */
    static final int NO_AD = 40200;

    final String positionId;

    BaiduAd(String positionId) {
        this.positionId = positionId;
    }

    static boolean hasNoAd(String positionId) {
        return positionId == null || positionId.isEmpty();
    }

    static String noAdMessage(String positionId) {
        return "no ad for position '" + positionId + "'";
    }

    public void setAppSid(String appSid) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpmLevel) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
