/*
 * Ad source for the CSJ SDK. init starts TTAdSdk with the app id from AdCoreConfig and logs the
 * outcome when the SDK calls back. createLoader gives each placement to CsjAdLoaderFactory and
 * passes this source along. The init result arrives only through the callback, and createLoader
 * neither waits for it nor checks it.
 */
package com.telmeno.core.csjcore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;

import unnamed.CsjAdLoaderFactory;
import unnamed.AdLogger;

/**
 * 穿山甲（CSJ）广告源：用配置中的应用 id 启动 SDK，加载器由 {@link CsjAdLoaderFactory} 造出
 */
public class CSJSource extends AdSource {

    /**
     * The source type is a decoded constant. It also serves as the prefix of the init log lines.
     */
    @Override
    public String getSourceType() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init(Context context, AdCoreParams params) {
        // Reads the app id through the static getCsjAppId, whereas the other sources go through
        // AdCoreConfig.getInstance().
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(AdCoreConfig.getCsjAppId()).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AdLogger.info(null, getSourceType() + " init success");
            }

            @Override
            public void fail(int code, String msg) {
                // A failure is only logged with the SDK's code and message. Nothing is retried or
                // reported anywhere else.
                AdLogger.error(null, getSourceType() + " init fail " + code + " " + msg);
            }
        });
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        return CsjAdLoaderFactory.createLoader(context, this, positionConfigItem, listener, params, sceneAdId);
    }
}
