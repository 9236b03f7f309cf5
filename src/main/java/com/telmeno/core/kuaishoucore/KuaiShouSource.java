/*
 * Ad source for the Kuaishou SDK. init builds an SdkConfig with the app id from the AdCoreConfig
 * singleton and starts KsAdSDK with it. createLoader gives each placement to
 * KuaiShouAdLoaderFactory, passing this source along. Unlike the GDT and Sigmob sources, this one
 * does not keep the app id, so loaders must read it from AdCoreConfig themselves.
 */
package com.telmeno.core.kuaishoucore;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;

import unnamed.KuaiShouAdLoaderFactory;

/**
 * 快手广告源：用配置中的快手应用 id 启动 {@link KsAdSDK}，由 {@link KuaiShouAdLoaderFactory} 造出加载器。
 */
public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init(Context context, AdCoreParams params) {
        // No init callback is registered, so the SDK start's outcome is not observed, and
        // createLoader does not wait for it.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(AdCoreConfig.getInstance().getKuaiShouAppId()).build());
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        return KuaiShouAdLoaderFactory.createAdLoader(context, this, positionConfigItem, listener, params, sceneAdId);
    }
}
