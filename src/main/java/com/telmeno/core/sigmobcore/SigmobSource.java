/*
 * Ad source for the Sigmob SDK. init reads the app id and app key from the AdCoreConfig singleton,
 * stores both and starts the shared WindAds instance with them. createLoader gives each placement
 * to SigmobAdLoaderFactory together with this source, whose getters expose the stored credentials
 * to the loaders.
 */
package com.telmeno.core.sigmobcore;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import unnamed.SigmobAdLoaderFactory;

/**
 * Sigmob 广告源：用配置中的应用 id 与 app key 启动 SDK，加载器由 {@link SigmobAdLoaderFactory} 造出
 */
public class SigmobSource extends AdSource {

    /**
     * Both fields are set only by init, so both getters return null until init has run.
     */
    private String appId;
    private String appKey;

    @Override
    public String getSourceType() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init(Context context, AdCoreParams params) {
        appId = AdCoreConfig.getInstance().getSigmobAppId();
        appKey = AdCoreConfig.getInstance().getSigmobAppKey();
        // Starts the SDK from both values together. No callback is registered, and nothing checks
        // whether startup succeeded.
        WindAds.sharedAds().startWithOptions(context, new WindAdOptions(appId, appKey));
    }

    public String getAppId() {
        return appId;
    }

    public String getSigmobAppKey() {
        return appKey;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        return SigmobAdLoaderFactory.createLoader(context, this, positionConfigItem, listener, params, sceneAdId);
    }
}
