/*
 * A process-wide singleton exposing the bid mode as an int, which is 0 by Java default.
 */
package com.telmeno.core.adcore.ad.loader.config;

/**
 * 竞价方式的配置
 */
public final class BidModeConfig {

    private static final BidModeConfig INSTANCE = new BidModeConfig();

    /** 1：S2S 竞价，0：C2S 竞价 */
    private int bidMode;

    public static BidModeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @return 竞价方式
     */
    public int getBidMode() {
        return bidMode;
    }
}
