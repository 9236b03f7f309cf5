/*
 * A mutable bean for one in-app position: the ordered source items, plus the values its limit
 * strategy uses. Every field is null or 0 until it is set. The getters return the stored objects
 * themselves, not copies, so a list changed through a getter changes the bean. AdLoader copies an
 * item's ad id, position type, property and style into its own fields when it is constructed.
 */
package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * 广告位配置：应用内的广告位与其下各广告源的代码位，按配置的顺序排列
 */
public class PositionConfigBean {

    private String adPositionId;

    private List<PositionConfigItem> adConfig;

    /** 限制策略，及受限的代码位与广告源 */
    private String limitStg;

    private List<String> limitAdId;

    private List<String> limitPlatform;

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    /**
     * 一个广告源的代码位
     */
    public static class PositionConfigItem {

        /** 广告源类型，与 {@link com.telmeno.core.adcore.ad.source.AdSource#getSourceType()} 相同 */
        private String adPlatform;

        /** 广告源的代码位 id */
        private String adId;

        /** 广告源工厂区分加载器的类型 */
        private int adType;

        /** 广告位类型 */
        private int adPositionType;

        /**
         * Copied into AdLoader.adStyle, from which NativeAdLayFactory picks the native and
         * interaction renderers.
         */
        private int adStyle;

        /** 竞价方式：5 为竞价 */
        private int property;

        /**
         * The configured price. AdLoader.getEcpm returns it only while no source price above 0 has
         * been set, and returns 0 for a loader that has no item.
         */
        private double ecpm;

        private boolean useIcon;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        /**
         * Read once, by the AdLoader constructor, so changing it later does not change an existing
         * loader's bidding mode.
         */
        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }
    }
}
