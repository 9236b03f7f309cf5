/*
 * Keeps the last winning eCPM for each ad position type and turns it into bidding parameters for a
 * later Baidu request. One shared instance guards its map through synchronized methods.
 */
package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

import com.syvetor.vipgift.CipherUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 各广告位类型上一次胜出的价格，交给下一次请求作竞价参考
 */
public class BidRecordManager {

    private static final BidRecordManager INSTANCE = new BidRecordManager();

    /**
     * HashMap is not thread-safe, so it is only touched inside the synchronized methods below.
     */
    private final Map<Integer, Double> lastWinEcpm = new HashMap<>();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * A later record for the same position type replaces the earlier one.
     */
    public synchronized void record(int positionType, double ecpm) {
        lastWinEcpm.put(positionType, ecpm);
    }

    /**
     * @return 百度请求的竞价参数，没有记录时为 null
     */
    public synchronized ArrayMap<String, String> getBaiduParams(int positionType, boolean bidding) {
        Double ecpm = lastWinEcpm.get(positionType);
        if (ecpm == null) {
            return null;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        // Numeric promotion makes the 0 a double, so String.valueOf gives "0.0" when not bidding.
        // A recorded 12.5 gives "12.5" when bidding.
        params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(bidding ? ecpm : 0));
        return params;
    }
}
