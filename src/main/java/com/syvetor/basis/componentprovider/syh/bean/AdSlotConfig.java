package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 广告模块的构建参数（见 {@code SyhAdManager.getOrCreateAdCore}）
 */
public class AdSlotConfig {

    /** 产品id */
    public String productId;

    /** 渠道id */
    public String channelId;

    /** 额外配置 */
    public JSONObject extraConfig;

    /** 日志配置，为空时用默认 */
    public AdConfigBean adConfig;

    /** 主页面 */
    public Class<? extends Activity> mainActivityClass;
}
