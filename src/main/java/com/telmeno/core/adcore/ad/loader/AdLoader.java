/*
 * Each loader serves one source position for one request. Loading is a chain of overridable steps
 * started by load, which turns anything thrown into a recorded failure and hands it to the parent
 * AdLoaderStratifyGroup; the group marks success through onLoadSucceed. Prices come from getEcpm.
 * show wraps doShow in the same way, and two helpers draw nativeAdData into the banner container
 * or into a dialog with a countdown.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.global.AdSourceType;

import unnamed.AdLogger;
import unnamed.AdStatisticsReporter;
import unnamed.NativeAdData;

/**
 * 一个广告源代码位的加载器：由网络的工厂造出，加载结果经 {@link #adListener} 与 {@link #loadNext()}
 * 交给它所在的 {@link AdLoaderStratifyGroup}，胜出后经 {@link #show(Activity)} 展示。
 */
public abstract class AdLoader {

    protected static final String AD_LOG_TAG = "AdLoader";

    /** 竞价代码位的 property */
    protected static final int PROPERTY_BIDDING = 5;

    protected Context context;
    protected Application application;
    protected AdSource source;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * May be null; show failures and dialog closing then reach no callback.
     */
    protected IAdListener adListener;
    /**
     * May be null; renderNativeView then draws nothing, because it reads the banner container from
     * here.
     */
    protected AdWorkerParams params;
    /** 应用内广告位这次请求的 id */
    protected String sceneAdId;
    /** 广告源的代码位 id */
    protected String positionId;
    protected int positionType;
    protected int property;
    /** 信息流的样式，渲染时按它选出样式渲染器 */
    protected int adStyle;
    protected int mutedConfig;
    protected String ip;
    /**
     * This class never assigns it. Both render helpers return early while it is null, and destroy
     * clears its listener.
     */
    protected NativeAdData<?> nativeAdData;
    protected StatisticsAdBean mStatisticsAdBean;
    protected boolean isTimeOut;
    protected boolean loadSucceed;

    /**
     * Attached through setParentAdLoaderStratifyGroup. While it is null, loadNext does nothing, so
     * a failed loader hands off to no one.
     */
    private AdLoaderStratifyGroup parentGroup;
    /**
     * Stays 0 until setCurADSourceEcpmPrice is called. A value above 0 replaces the configured
     * price in getEcpm and enables the bidding no-ad hook in loadFailStat.
     */
    private double curADSourceEcpmPrice;
    private String loadFailMessage;
    private boolean destroyed;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener listener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context == null ? AdCoreConfig.getApplication() : (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = listener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        // Without a config item, positionId stays null and the ints stay 0, so the loader is never
        // in bidding mode and its configured price is 0.
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.positionType = positionConfigItem.getAdPositionType();
            this.property = positionConfigItem.getProperty();
            this.adStyle = positionConfigItem.getAdStyle();
        }
        this.mStatisticsAdBean = new StatisticsAdBean();
    }

    // region 加载

    /**
     * 开始加载（上报请求）：出错时按加载失败交回
     */
    public void load() {
        // The request is reported with the price known at this point, which is the configured one
        // unless a source price was already set.
        mStatisticsAdBean.setAdEcpm(getEcpm());
        AdStatisticsReporter.reportAdRequest(mStatisticsAdBean, 0);
        // Only exceptions thrown synchronously by loadAfterInit and the steps it calls are caught
        // here. A failure that arrives later must call loadFailStat and loadNext itself.
        try {
            loadAfterInit();
        } catch (Exception e) {
            AdLogger.error(AD_LOG_TAG, positionId + " " + e);
            loadFailStat(String.valueOf(e.getMessage()));
            loadNext();
        }
    }

    /**
     * 广告源启动后的加载；竞价的加载器在这里先竞价
     */
    protected void loadAfterInit() {
        // An override must still reach startLoad, or loadAd, for a request to be made.
        startLoad();
    }

    protected void startLoad() {
        loadAd();
    }

    /**
     * 向网络请求广告：成功时调 {@code adListener.onAdLoaded()}，失败时 {@link #loadFailStat} 与 {@link #loadNext()}
     */
    protected void loadAd() {
    }

    /**
     * 这个代码位加载失败，由所在分组加载下一个
     */
    protected void loadNext() {
        if (parentGroup != null) {
            parentGroup.onLoadFailed(this);
        }
    }

    protected void loadFailStat(String message) {
        loadFailMessage = message;
        AdLogger.error(AD_LOG_TAG, sceneAdId + " " + positionId + " " + message);
        // Reports a request result of 0, the same call that onLoadSucceed makes with 1.
        AdStatisticsReporter.reportAdRequestResult(mStatisticsAdBean, 0);
        // Only a bidding loader that already holds a source price gets the no-ad hook: property 5
        // with price 12.5 calls it, but property 5 with price 0 does not.
        if (isBiddingMode() && curADSourceEcpmPrice > 0) {
            biddingS2sHadLoadGetNoAD();
        }
    }

    protected void loadFailStat(int code, String message) {
        // Code and message are joined with a dash: code 40001 with "no fill" is recorded as
        // "40001-no fill".
        loadFailStat(code + "-" + message);
    }

    public String getLoadFailMessage() {
        return loadFailMessage;
    }

    /**
     * 竞价后加载却没有广告
     */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    /**
     * 由所在分组在加载成功时调用：记下价格，上报请求结果
     */
    void onLoadSucceed() {
        // The group calls this, not the loader. The current price goes into both price fields of
        // the statistics bean, which is cached under sceneAdId before the result is reported.
        loadSucceed = true;
        mStatisticsAdBean.setAdEcpm(getEcpm());
        mStatisticsAdBean.setTrueEcpm(getEcpm());
        AdStatisticsCache.getInstance().putStatisticsBean(sceneAdId, mStatisticsAdBean);
        AdStatisticsReporter.reportAdRequestResult(mStatisticsAdBean, 1);
    }

    // endregion

    // region 展示

    public void show(Activity activity) {
        // Any exception from doShow becomes a show failure: it is logged and then passed to
        // onAdShowFailed when a listener is set.
        try {
            doShow(activity);
        } catch (Exception e) {
            showFailStat(String.valueOf(e.getMessage()));
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }
    }

    protected abstract void doShow(Activity activity);

    protected void showFailStat(String message) {
        AdLogger.error(AD_LOG_TAG, sceneAdId + " " + positionId + " " + message);
    }

    public boolean isShow() {
        return false;
    }

    /**
     * 信息流：按样式造出渲染器并交给原生广告数据
     */
    protected void renderNativeView() {
        // Both a banner container from params and native data are needed; without either, nothing
        // is drawn.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer == null || nativeAdData == null) {
            return;
        }
        INativeAdRender render = wrapperRender(NativeAdLayFactory.getNativeAdRender(adStyle, context, bannerContainer, nativeAdData));
        ViewGroup adContainer = render.getAdContainer();
        // A container that already has a parent is left where it is; a new one replaces everything
        // in the banner container.
        if (adContainer.getParent() == null) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(adContainer);
        }
        render.setNativeDate(nativeAdData);
    }

    /**
     * 插屏：按样式造出插屏渲染器并交给原生广告数据
     */
    protected void renderNativeInteraction(Activity activity) {
        if (activity == null || nativeAdData == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        final IInteractionAdRender render = wrapperRender(NativeAdLayFactory.getInteractionRender(adStyle, activity, null, nativeAdData));
        final ViewGroup adContainer = render.getAdContainer();
        dialog.setContentView(adContainer);
        render.setNativeDate(nativeAdData);
        // Every dismissal, whether by the close button or by any other means, reports onAdClosed
        // through this one listener.
        dialog.setOnDismissListener(d -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> dialog.dismiss());
        }
        // 倒计时：每秒交给渲染器剩余的秒数，到 -1 为止
        adContainer.post(new Runnable() {
            private int remain = 3;

            @Override
            public void run() {
                render.renderCountdownTime(remain);
                // The post-decrement tests the old value, so the renderer gets 3, 2, 1, 0 and -1,
                // five calls one second apart, and nothing is posted after -1.
                if (remain-- >= 0) {
                    adContainer.postDelayed(this, 1000);
                }
            }
        });
        dialog.show();
    }

    /**
     * Returns the render unchanged; a subclass may override this to replace or wrap the render
     * before it is attached.
     */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    // endregion

    // region 竞价与价格

    public double getEcpm() {
        // With a source price of 8.0 and a configured price of 5.0 this returns 8.0; with the
        // source price left at 0 it returns 5.0.
        if (curADSourceEcpmPrice > 0) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getEcpm();
    }

    public double getEcpmByProperty() {
        return getEcpm();
    }

    public void setCurADSourceEcpmPrice(double price) {
        curADSourceEcpmPrice = price;
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_BIDDING;
    }

    protected boolean isBiddingModeS2s() {
        return isBiddingMode();
    }

    protected boolean isSupportC2s() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /**
     * 本代码位胜出
     *
     * @param loser 价格第二的加载器，没有时为 null
     */
    protected void biddingECPMWin(AdLoader loser) {
    }

    /**
     * 本代码位输给 winner
     */
    protected void biddingECPMLoss(AdLoader winner) {
    }

    // endregion

    // region 属性

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    /**
     * @return 会话 id：这次请求的 id
     */
    public String getSessionId() {
        return sceneAdId;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentGroup;
    }

    void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        parentGroup = group;
    }

    public boolean isSupportCache() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    /**
     * 记下广告主信息到统计
     */
    protected void setAdvertisersEvent() {
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    // endregion

    // region 激励回调参数

    /**
     * @return 服务端激励回调的用户 id
     */
    protected String makeRewardCallbackUserid() {
        // Reads AdCoreConfig.getConfig, unlike AdController, which checks getParams; when there is
        // no config, the user id is null.
        AdCoreParams config = AdCoreConfig.getConfig();
        return config == null ? null : config.getUserId();
    }

    /**
     * @return 服务端激励回调的附加数据：这次请求的 id，JSON 对象（Sigmob 的加载器按对象读取）
     */
    protected String makeRewardCallbackExtraData() {
        // Built with fastjson, so a request id of abc gives {"sceneAdId":"abc"}.
        JSONObject data = new JSONObject();
        data.put("sceneAdId", sceneAdId);
        return data.toJSONString();
    }

    /**
     * The encode flag is ignored: both overloads return the same string.
     */
    protected String makeRewardCallbackExtraData(boolean encode) {
        return makeRewardCallbackExtraData();
    }

    // endregion

    protected void debugToast(String message) {
        if (AdCoreConfig.isDebug() && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void onResume() {
    }

    protected void onDestroy() {
    }

    public void destroy() {
        // A second call returns at once, so onDestroy runs at most once per loader.
        if (destroyed) {
            return;
        }
        destroyed = true;
        onDestroy();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }
}
