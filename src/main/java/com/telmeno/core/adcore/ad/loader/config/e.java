package com.telmeno.core.adcore.ad.loader.config;

/**
 * 竞价方式的配置
 */
public final class e {

    private static final e INSTANCE = new e();

    /** 1：S2S 竞价，0：C2S 竞价 */
    private int bidMode;

    public static e o() {
        return INSTANCE;
    }

    /**
     * @return 竞价方式
     */
    public int m() {
        return bidMode;
    }
}
