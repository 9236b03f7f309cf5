/*
 * Runs one ad request for an ad position. load reads the position's config from AdConfigCache,
 * turns each config item into a loader through its AdSource, and hands the loaders to an
 * AdLoaderStratifyGroup, whose result is posted to the main thread. Each loader gets its own
 * LoaderListener, which feeds load outcomes to the group and passes show, click, close and reward
 * events to the caller's listener along with statistics reports. The fields group, winner and
 * loading hold the current attempt. load and destroy clear them first, so callbacks from an
 * abandoned attempt find group null and are ignored.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.AdBidRecordProvider;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.LoadedAd;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.loader.cache.AdConfigCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AdEventReporter;
import unnamed.AdLoaderManager;
import unnamed.AdLogger;
import unnamed.AdRecord;
import unnamed.AdStatisticsReporter;
import unnamed.InstallTracker;
import unnamed.ThreadHandlers;

/**
 * 一个广告位的一次请求：读出广告位配置，由各广告源造出加载器，按 eCPM 与配置的顺序加载，
 * 胜出者加载成功时回调 onAdLoaded，都失败时 onAdFailed；{@link #show(Activity)} 经胜出的加载器展示。
 * 请求、展示、点击、关闭与奖励交给广告统计（加载器的统计数据）。
 */
public class AdWorker {

    private static final String TAG = "AdWorker";

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final IAdListener2 listener;

    private AdLoaderStratifyGroup group;
    private AdLoader winner;
    /**
     * True from load until onFinished, fail or destroyLoaders clears it; loadPushCacheSafe checks
     * it to avoid starting a second load.
     */
    private boolean loading;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    /**
     * 开始加载
     */
    public void load() {
        // Starting over cancels and destroys any earlier loaders, so a reload never leaves two
        // groups running.
        destroyLoaders();
        loading = true;
        // The request is reported before the config lookup, so it is counted even when the
        // position has no config.
        AdEventReporter.getInstance(context).reportAdRequest(request, null, null, 0, null);
        PositionConfigBean config = AdConfigCache.getPositionConfig(getAdPosition());
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            fail("no config for ad position " + getAdPosition());
            return;
        }
        // Copied so that sorting does not reorder the cached config list.
        List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>(config.getAdConfig());
        // 价格高的先加载，同价的按配置的顺序
        items.sort((first, second) -> Double.compare(second.getEcpm(), first.getEcpm()));
        // One id per load, set as the session id on every loader's statistics.
        String sceneAdId = UUID.randomUUID().toString();
        List<AdLoader> loaders = new ArrayList<>();
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdSource source = AdSourceManager.getSource(item.getAdPlatform());
            // Items whose platform has no registered source are skipped; a source may also return
            // no loader, which is skipped as well.
            if (source == null) {
                continue;
            }
            // The listener exists before its loader, so its loader field is filled in afterwards.
            // Until then, its onAdLoaded and onAdFailed see null and do nothing.
            LoaderListener loaderListener = new LoaderListener();
            AdLoader loader = source.createLoader(context, item, loaderListener, params, sceneAdId);
            if (loader != null) {
                StatisticsAdBean bean = loader.getStatisticsAdBean();
                bean.setAdPosId(getAdPosition());
                bean.setPlacementId(loader.getPositionId());
                bean.setAdPositionType(loader.getPositionType());
                bean.setSourceId(source.getSourceType());
                bean.setSessionId(sceneAdId);
                loaderListener.loader = loader;
                loaders.add(loader);
            }
        }
        // For example, if every config item names an unregistered platform, the list stays empty
        // and the request fails here.
        if (loaders.isEmpty()) {
            fail("no loadable ad source for ad position " + getAdPosition());
            return;
        }
        // The group's outcome is posted to the main thread, so onFinished runs there just as fail
        // does, and the listener's load callbacks always arrive on the main thread.
        AdLoaderStratifyGroup loaderGroup = new AdLoaderStratifyGroup(loaders,
                (loaded, failMessage) -> ThreadHandlers.postMain(() -> onFinished(loaded, failMessage)));
        // group is set before load starts, so LoaderListener callbacks that arrive during loading
        // find it.
        group = loaderGroup;
        loaderGroup.load();
    }

    private void onFinished(AdLoader loaded, String failMessage) {
        loading = false;
        if (loaded == null) {
            // A null failMessage falls back to a message naming the position.
            listener.onAdFailed(failMessage == null ? "no ad for ad position " + getAdPosition() : failMessage);
            return;
        }
        winner = loaded;
        // The winner's position type and eCPM are recorded for bidding before the listener is
        // told.
        BidRecordManager.getInstance().record(loaded.getPositionType(), loaded.getEcpm());
        listener.onAdLoaded();
    }

    /**
     * The message is logged at once, but the state change and the listener call are posted to the
     * main thread, matching onFinished.
     */
    private void fail(String message) {
        AdLogger.error(TAG, message);
        ThreadHandlers.postMain(() -> {
            loading = false;
            listener.onAdFailed(message);
        });
    }

    /**
     * 结束这次请求：销毁加载器
     */
    public void destroy() {
        destroyLoaders();
    }

    private void destroyLoaders() {
        // The fields are cleared before cancel, so any callback raised while cancelling sees no
        // group.
        AdLoaderStratifyGroup loaderGroup = group;
        group = null;
        winner = null;
        loading = false;
        if (loaderGroup != null) {
            loaderGroup.cancel();
            for (AdLoader loader : loaderGroup.getLoaders()) {
                loader.destroy();
            }
        }
    }

    /**
     * @return 加载成功的广告，没有时为 null
     */
    public LoadedAd getLoadedAd() {
        AdLoader loader = winner;
        if (loader == null) {
            return null;
        }
        AdSource source = loader.getSource();
        // Builds a new LoadedAd on each call; the source type is null when the loader has no
        // source.
        return new LoadedAd(source == null ? null : source.getSourceType(), loader.getPositionId(), loader.getEcpm());
    }

    /**
     * @return 应用内的广告位
     */
    public String getAdPosition() {
        return request == null ? null : request.getAdPosition();
    }

    public AdWorkerParams getParams() {
        return params;
    }

    /**
     * @return 胜出的加载器，没有时为 null
     */
    public AdLoader getWinnerLoader() {
        return winner;
    }

    /**
     * 重新加载
     */
    public void reload() {
        load();
    }

    /**
     * 没有加载成功、也不在加载中时加载
     */
    public void loadPushCacheSafe() {
        // For example, after a failed load winner is null and loading is false, so this loads
        // again. During a load, or after a success, it does nothing.
        if (winner == null && !loading) {
            load();
        }
    }

    /**
     * 经胜出的加载器展示
     */
    public void show(Activity activity) {
        AdLoader loader = winner;
        if (loader == null) {
            // With no winner, the caller's listener gets the error directly, with code -1.
            listener.onAdShowFailed(new ErrorInfo(-1, "no ad loaded for ad position " + getAdPosition()));
            return;
        }
        loader.show(activity);
    }

    /**
     * 记下取广告的时刻
     */
    public void trackMGet() {
        // Writes a debug log with the current time in milliseconds; nothing else is recorded.
        AdLogger.debug(TAG, getAdPosition() + " get " + System.currentTimeMillis());
    }

    /**
     * 记下准备展示的时刻
     */
    public void trackMPrepare() {
        AdLogger.debug(TAG, getAdPosition() + " prepare " + System.currentTimeMillis());
    }

    /**
     * 加载器的回调：加载结果交给分组，其余交给请求方
     */
    private class LoaderListener implements IAdListener2 {

        private AdLoader loader;

        @Override
        public void onAdLoaded() {
            AdLoaderStratifyGroup loaderGroup = group;
            if (loaderGroup != null && loader != null) {
                // AdLoaderManager.loadAll receives the loader before the group learns of the
                // success.
                AdLoaderManager.getInstance().loadAll(loader);
                loaderGroup.onLoaded(loader);
            }
        }

        @Override
        public void onAdFailed(String msg) {
            AdLoaderStratifyGroup loaderGroup = group;
            if (loaderGroup != null && loader != null) {
                loaderGroup.onLoadFailed(loader);
            }
        }

        @Override
        public void onAdShowed() {
            // Show statistics and the show event go out only for the winner, but a show from any
            // loader still reaches the caller's listener.
            if (loader != null && loader == winner) {
                AdBidRecordProvider.recordShow(loader.getEcpm());
                AdStatisticsReporter.reportAdShow(loader.getStatisticsAdBean(), null, 200, null);
                AdEventReporter.getInstance(context).reportAdShow(request, loader.getSource().getSourceType(), null, 0, null);
            }
            listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            AdStatisticsReporter.reportAdError(loader.getStatisticsAdBean(), new ErrorInfo());
            listener.onAdShowFailed();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            AdStatisticsReporter.reportAdError(loader.getStatisticsAdBean(), errorInfo);
            listener.onAdShowFailed(errorInfo);
        }

        @Override
        public void onAdClicked() {
            AdBidRecordProvider.recordClick();
            AdStatisticsReporter.reportAdClick(loader.getStatisticsAdBean());
            // 应用广告的点击：等它的安装
            AdRecord record = AdRecord.create(loader.getStatisticsAdBean());
            // AdRecord.create may return null; then no install is tracked and only the click is
            // reported.
            if (record != null) {
                InstallTracker.getInstance().addEvent(record);
            }
            listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            AdStatisticsReporter.reportAdClose(loader.getStatisticsAdBean());
            listener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            // This and the following video, skip and extra-reward events pass to the caller
            // unchanged, with no statistics.
            listener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            listener.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            // The reward is reported before the caller hears of it.
            AdStatisticsReporter.reportAdReward(loader.getStatisticsAdBean());
            listener.onStimulateSuccess();
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            listener.onStimulateFail(errorInfo);
        }

        @Override
        public void onSkippedVideo() {
            listener.onSkippedVideo();
        }

        @Override
        public void onAdExtraReward(AdRewardInfo adRewardInfo) {
            listener.onAdExtraReward(adRewardInfo);
        }
    }
}
