/*
 * Ad source for GDT. init reads the app id from the AdCoreConfig singleton, stores it and starts
 * the SDK with it. createLoader gives each placement to GdtAdLoaderFactory together with this
 * source, whose getAppId exposes the stored id.
 */
package com.telmeno.core.gdtcore;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.qq.e.comm.managers.GDTAdSdk;

import unnamed.GdtAdLoaderFactory;

/**
 * 优量汇（GDT）广告源：用配置中的应用 id 启动 SDK，加载器由 {@link GdtAdLoaderFactory} 造出
 */
public class GDTSource extends AdSource {

    /**
     * Set only by init, so getAppId returns null until init has run.
     */
    private String appId;

    @Override
    public String getSourceType() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init(Context context, AdCoreParams params) {
        appId = AdCoreConfig.getInstance().getGdtAppId();
        // Started with no callback, so success or failure of the SDK start is not observed here.
        GDTAdSdk.init(context, appId);
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        return GdtAdLoaderFactory.createAdLoader(context, this, positionConfigItem, listener, params, sceneAdId);
    }
}
