/*
 * Builds the list of ad sources on init, one for each network whose app id is set in AdCoreConfig,
 * then starts each source's SDK in the order added. getSource returns the first source with a
 * matching type, and getSources returns a read-only copy. All three methods share one lock, so
 * lookups never see a half-built list.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.telmeno.core.csjcore.CSJSource;
import com.telmeno.core.baiducore.BaiduSource;
import com.telmeno.core.kuaishoucore.KuaiShouSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告模块启动时造出的各网络广告源
 */
public final class AdSourceManager {

    private static final List<AdSource> sources = new ArrayList<>();

    private AdSourceManager() {
    }

    /**
     * 造出配置带有应用 id 的各网络的广告源，并启动它们的 SDK
     */
    public static synchronized void init(Context context, AdCoreParams params) {
        // Clearing first lets init be called again to rebuild the list; a null params leaves it
        // empty. The per-network checks below read AdCoreConfig, not params.
        sources.clear();
        if (params == null) {
            return;
        }
        // 每个网络一行：if (!TextUtils.isEmpty(<它的应用 id>)) add(new XxxSource());
        if (!TextUtils.isEmpty(AdCoreConfig.getInstance().getGdtAppId())) add(new GDTSource());
        if (!TextUtils.isEmpty(AdCoreConfig.getInstance().getSigmobAppId())) add(new SigmobSource());
        if (!TextUtils.isEmpty(AdCoreConfig.getCsjAppId())) add(new CSJSource());
        if (!TextUtils.isEmpty(AdCoreConfig.getInstance().getBaiduAppSid())) add(new BaiduSource());
        if (!TextUtils.isEmpty(AdCoreConfig.getInstance().getKuaiShouAppId())) add(new KuaiShouSource());
        // SDKs start only after every source has been added, in the order above.
        for (AdSource source : sources) {
            source.init(context, params);
        }
    }

    private static void add(AdSource source) {
        sources.add(source);
    }

    public static synchronized List<AdSource> getSources() {
        // A read-only copy, so a later init does not change a list already handed out.
        return Collections.unmodifiableList(new ArrayList<>(sources));
    }

    /**
     * @return 类型相同的广告源，没有时为 null
     */
    public static synchronized AdSource getSource(String sourceType) {
        for (AdSource source : sources) {
            // TextUtils.equals treats two nulls as equal, so a null type matches a source whose
            // type is null; when types repeat, the first one added wins.
            if (TextUtils.equals(source.getSourceType(), sourceType)) {
                return source;
            }
        }
        return null;
    }
}
