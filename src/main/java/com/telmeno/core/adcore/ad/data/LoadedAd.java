/*
 * Immutable: all three values are set once in the constructor and are only read afterwards.
 */
package com.telmeno.core.adcore.ad.data;

/**
 * 加载成功的广告：广告源、代码位与价格
 */
public class LoadedAd {

    private final String sourceType;
    private final String positionId;
    /**
     * The price is a double, like the ecpm in PositionConfigItem and in AdLoader.
     */
    private final double ecpm;

    public LoadedAd(String sourceType, String positionId, double ecpm) {
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.ecpm = ecpm;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPositionId() {
        return positionId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
