/*
 * Holds one on/off flag for each kind of ad-module log, and every flag starts false. apply
 * switches on only the ad-load and ad-source logs and leaves all the others unchanged. There are
 * no setters, so apply is the only place the shown code sets a flag.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告模块的日志配置：每项开关对应一类日志
 */
public class AdConfigBean {

    /** 用户标签 */
    private boolean userTagLogEnabled;

    /** 上报广告数据 */
    private boolean adStatUploadLogEnabled;

    /** 广告埋点 */
    private boolean adStatistLogEnabled;

    /** 用户app次数上报 */
    private boolean recordAdShowCountLogEnabled;

    /** 广告加载 */
    private boolean adLoadLogEnabled;

    /** 高价广告 */
    private boolean highEcpmLogEnabled;

    /** 网络相关 */
    private boolean netRequestLogEnabled;

    /** 神策埋点 */
    private boolean innerSensorsDataLogEnabled;

    /** 广告风控埋点 */
    private boolean windControlLogEnabled;

    /** 用户行为 */
    private boolean behaviorLogEnabled;

    /** 广告来源 */
    private boolean adSourceLogEnabled;

    /** 推送 */
    private boolean pushLogEnabled;

    /** 过滤广告 */
    private boolean adLoaderInterceptLogEnabled;

    /**
     * 应用默认的日志配置：广告加载与广告来源
     */
    public void apply() {
        // apply never clears any flag, so calling it twice has the same effect as calling it once.
        adLoadLogEnabled = true;
        adSourceLogEnabled = true;
    }

    public boolean isUserTagLogEnabled() {
        return userTagLogEnabled;
    }

    public boolean isAdStatUploadLogEnabled() {
        return adStatUploadLogEnabled;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLogEnabled;
    }

    public boolean isRecordAdShowCountLogEnabled() {
        return recordAdShowCountLogEnabled;
    }

    public boolean isAdLoadLogEnabled() {
        return adLoadLogEnabled;
    }

    public boolean isHighEcpmLogEnabled() {
        return highEcpmLogEnabled;
    }

    public boolean isNetRequestLogEnabled() {
        return netRequestLogEnabled;
    }

    public boolean isInnerSensorsDataLogEnabled() {
        return innerSensorsDataLogEnabled;
    }

    public boolean isWindControlLogEnabled() {
        return windControlLogEnabled;
    }

    public boolean isBehaviorLogEnabled() {
        return behaviorLogEnabled;
    }

    public boolean isAdSourceLogEnabled() {
        return adSourceLogEnabled;
    }

    public boolean isPushLogEnabled() {
        return pushLogEnabled;
    }

    public boolean isAdLoaderInterceptLogEnabled() {
        return adLoaderInterceptLogEnabled;
    }
}
