/*
 * Plugs Baidu into the ad source framework. init() starts the Baidu SDK, and createLoader() hands
 * each position's loader creation to BaiduAdLoaderFactory together with this source.
 */
package com.telmeno.core.baiducore;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;

import unnamed.BaiduAdLoaderFactory;

/**
 * 百度广告源：用配置中的百度应用 id 启动 SDK，由 {@link BaiduAdLoaderFactory} 造出加载器。
 */
public class BaiduSource extends AdSource {

    @Override
    public String getSourceType() {
        // The type string is decoded again on every call rather than cached.
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init(Context context, AdCoreParams params) {
        // The params argument is not read, and the app sid is taken from the AdCoreConfig
        // singleton at this moment, so that config must hold it before init runs.
        new BDAdConfig.Builder().setAppsid(AdCoreConfig.getInstance().getBaiduAppSid()).build(context).init();
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        // Every argument is forwarded unchanged, plus this source so the loader can refer back to
        // it.
        return BaiduAdLoaderFactory.createLoader(context, this, positionConfigItem, listener, params, sceneAdId);
    }
}
