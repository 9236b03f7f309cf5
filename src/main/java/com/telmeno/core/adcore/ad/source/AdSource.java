package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;

/**
 * 一个广告网络：启动它的 SDK，并由它的工厂为广告位配置的代码位造出加载器。
 * <p>
 * 广告模块启动时在 {@link AdSourceManager#init} 造出各网络的广告源：每个网络在那里加一行，
 * 只在配置（{@link AdCoreParams}）带有它的应用 id 时造出它的广告源。
 */
public abstract class AdSource {

    /**
     * @return 广告源类型，与代码位配置的 {@code adPlatform} 比较
     */
    public abstract String getSourceType();

    /**
     * 用配置中的 id 启动网络的 SDK
     */
    public abstract void init(Context context, AdCoreParams params);

    /**
     * 交给网络的工厂，按代码位的类型造出加载器
     *
     * @param sceneAdId 这次请求的 id，交给加载器构造的最后一个参数
     */
    public abstract AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener listener, AdWorkerParams params, String sceneAdId);

}
