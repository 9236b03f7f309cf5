/*
 * Implements the GDT-specific side of BaseBiddingAdLoader: a loader that either runs a
 * server-to-server (S2S) price request before loading or goes straight to a normal load for
 * client-side (C2S) bidding. The mode comes from bidMode, read once from BidModeConfig in the
 * constructor, together with the base class's property field. In loadAfterInit the S2S path gets a
 * buyer id, asks GdtBidClient for a bid, converts the price from cents to yuan and hands token,
 * price and win/loss URLs to onBidSuccess; every failure ends in loadNext plus a loss report.
 * After the auction, sendWinNotice and sendLossNotice fill placeholders in winUrl and lossUrl and
 * fire GET requests whose replies are only logged. The class also caches the host Activity weakly,
 * builds RewardVideoAD instances and copies advertiser details into mStatisticsAdBean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply onBiddingWin and onBiddingLoss, which are called only for C2S bidding; S2S
 * results are reported through the win and loss URLs instead.
 */
public abstract class AdBase extends com.telmeno.core.adcore.ad.loader.BaseBiddingAdLoader {

    /**
     * Token in winUrl and lossUrl that is replaced by a price: secondPrice in sendWinNotice, the
     * second reportEvent argument in reportEvent, or an empty string when that price is 0.
     */
    private static final String nextNumberPlaceholder = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Token in lossUrl that is replaced by the first reportEvent argument, the converted source
     * type of the winning loader.
     */
    private static final String targetPlaceholder = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Token in lossUrl that is replaced by the third reportEvent argument, for example 1 from
     * sendLossNotice or Codes.VALUE_4 from a failed bid.
     */
    private static final String countPlaceholder = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Held weakly so this loader does not keep a finished Activity alive; getActivity fills it
     * lazily and refills it once the referent is gone.
     */
    protected WeakReference<Activity> activityRef;
    /**
     * Codes.VALUE_1 selects S2S bidding and any other value C2S; it is fixed for the life of this
     * loader even if BidModeConfig changes later.
     */
    protected final int bidMode;

    public AdBase(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String ad_position_req_id) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, ad_position_req_id);
        // Must be set before anything that reads it, because isBiddingModeS2s, sendWinNotice,
        // reportEvent and loadAfterInit all branch on it.
        bidMode = com.telmeno.core.adcore.ad.loader.config.BidModeConfig.getInstance().getBidMode();
        // Resolves and caches the Activity right away, while the context passed to the base
        // constructor is fresh; the return value is ignored here.
        getActivity();
    }

    /**
     * Failure callback of the win-notice GET; it only writes a debug log, and the error does not
     * change loader state.
     */
    private void onBiddingError(VolleyError e) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Failure callback of the loss-notice GET sent by reportEvent; it only logs.
     */
    private void onPlacementError(VolleyError e) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG
                + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the loss-notice GET; the response body is not inspected.
     */
    private void onPlacementResponse(final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG
                + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the win-notice GET; it only logs.
     */
    private void onBiddingResponse(final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook for C2S wins, reached from biddingECPMWin only when isBiddingMode() is true and bidMode
     * is not S2S.
     */
    protected abstract void onBiddingWin();

    /**
     * Hook for C2S losses; c is one of two fixed labels picked by the winner's source type, and
     * biddingEcpm is the base class's winnerPrice.
     */
    protected abstract void onBiddingLoss(String c,int biddingEcpm);

    /**
     * 通知展示失败，支持 IAdListener2 时带上错误信息
     */
    protected void dispatchAdShowFailed(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read once into a local so the null check and the call use the same listener even if the
        // field is replaced meanwhile; a null listener means nothing is reported.
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            // Listeners that implement IAdListener2 receive the code and message wrapped in
            // ErrorInfo; plain IAdListener only gets the no-argument callback, so the error
            // details are dropped.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first; the subclass hook runs only afterwards.
        super.biddingECPMLoss(loader);
        // In S2S mode the loss is sent through lossUrl by sendLossNotice, so the C2S hook is
        // skipped to avoid reporting twice through a different channel.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // Compares the winning loader's source type with one fixed type and passes one label
            // when it matches and another when it does not.
            onBiddingLoss(loader.getSource().getSourceType()
                    .equals(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}))
                    ? com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{})
                    : com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), winnerPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // As with losses, the base bookkeeping runs before the subclass hook.
        super.biddingECPMWin(loader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            onBiddingWin();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Dereferences winnerLoader without a check, so the base class must have chosen a winner
        // before calling this; reportEvent then sends nothing unless S2S mode and a loss URL
        // apply.
        reportEvent(SourceTypeConverter.convert(winnerLoader.getSource().getSourceType()), winnerPrice, 1);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // A win notice is sent only for a VALUE_5 position in S2S mode that received a win URL
        // from its bid; in C2S mode this method does nothing.
        if (winUrl != null && property == Codes.VALUE_5 && bidMode == Codes.VALUE_1) {
            // String.replace swaps every token; secondPrice 350 gives "350" and 0 gives an empty
            // string. The field is overwritten, so a second call finds no token left and sends the
            // same URL again.
            winUrl = winUrl.replace(nextNumberPlaceholder, secondPrice == 0 ? "" : String.valueOf(secondPrice));
            // Asynchronous GET on the application context from AdCoreConfig, so it does not depend
            // on the Activity still being alive; the reply only reaches the logging callbacks.
            com.telmeno.core.base.net.BidHttpUtil.get(com.telmeno.core.adcore.core.AdCoreConfig.getContext()).url(winUrl).success(response -> {
                onBiddingResponse(response);
            }).fail(error -> {
                onBiddingError(error);
            }).build().request();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isSupportC2s() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // C2S support is claimed unconditionally; whether bidding actually happens is decided by
        // bidMode and property elsewhere.
        return true;
    }

    // region 事件上报
    @Override
    protected void setAdvertisersEvent() {
        // Collects advertiser details from the ad object, so it needs an ad that is already
        // loaded.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject advertiserInfo = null;
        try {
            // The cast throws if the base class returns something other than a JSONObject; the
            // catch below turns that into a logged error and leaves the statistics untouched.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                advertiserInfo = new JSONObject();
                // optString with a null fallback means a missing field is stored as a JSON null
                // entry rather than failing.
                advertiserInfo.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                advertiserInfo.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                advertiserInfo.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                // The nested details sit as a JSON string inside another field; when that field is
                // absent a fixed fallback string is parsed instead, and text that is not valid
                // JSON throws JSONException into the catch.
                JSONObject extraInfo = new JSONObject(advertisersInformation.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{})));
                advertiserInfo.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), extraInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                advertiserInfo.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), extraInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
            }
            // The assembled object is logged only in debug builds; a fixed text is used when no
            // information was found.
            if (com.telmeno.core.adcore.core.AdCoreConfig.isDebug()) {
                AdLogger.info(AD_LOG_TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{})
                        + (advertiserInfo != null ? advertiserInfo.toString() : com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Any failure is swallowed here, so advertiser info never breaks loading.
            AdLogger.error(null, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        } finally {
            // finally runs after an exception too, so fields added before a failure (for example
            // the three top-level ones when the nested JSON is bad) still reach mStatisticsAdBean.
            if (advertiserInfo != null) {
                mStatisticsAdBean.setAdAppName(advertiserInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(advertiserInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(advertiserInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(advertiserInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(advertiserInfo.optString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    protected void applyPlacementRequestId(Map<String, Object> map) {
        // A null map, a missing key or a value that is not a String leaves the placement request
        // id unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void updateEcpmPrice(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only VALUE_5 positions take the price from the bid; other positions parse the price
        // text.
        if (property == Codes.VALUE_5) {
            if (bidMode == Codes.VALUE_1) {
                // S2S uses the price stored from the bid response, already in yuan, and ignores
                // both arguments; a null bidPrice leaves the price unset.
                Double price = bidPrice;
                if (price != null) {
                    setCurADSourceEcpmPrice(price);
                }
            } else if (i != -1) {
                // In C2S the int is in cents and -1 (Codes.NONE) means no price; for example 1250
                // becomes 12.5.
                setCurADSourceEcpmPrice(i / 100.0);
            }
        } else {
            try {
                // Non-bidding positions parse str, so "8.6" gives 8.6; null or unparsable text
                // throws, the exception is ignored and the price stays as it was.
                setCurADSourceEcpmPrice(Double.valueOf(str));
            } catch (Exception e) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    protected boolean isBiddingModeS2s() {
        long currentTimeMillis = System.currentTimeMillis();
        // Depends on bidMode alone, not on property, so callers that must also be VALUE_5
        // positions check property themselves.
        boolean z = bidMode == Codes.VALUE_1;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String str2) {
        RewardVideoAD rewardVideoAD;
        long currentTimeMillis = System.currentTimeMillis();
        // 0 means no preference, in which case the SDK constructor without the flag is used;
        // Codes.VALUE_1 gives false, and any other nonzero value gives true.
        int mutedConfig = this.mutedConfig;

        Boolean bool = null;
        if (mutedConfig != 0) {
            bool = !(mutedConfig == Codes.VALUE_1);
        }

        // An empty or null str2 selects the constructors without that argument.
        if (TextUtils.isEmpty(str2)) {
            if (bool == null) {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, bool.booleanValue());
            }
        } else if (bool != null) {
            rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, bool.booleanValue(), str2);
        } else {
            // The constructor that takes str2 also needs the flag, so true is passed when
            // mutedConfig is 0.
            rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        }

        // Every instance gets server-side verification options built from the base class's reward
        // callback user id and extra data before it is returned.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(makeRewardCallbackUserid()).setCustomData(makeRewardCallbackExtraData()).build());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source type is derived by DefaultAdSourceType from this loader.
        AdSourceType adSourceType = com.telmeno.core.adcore.ad.loader.DefaultAdSourceType.of(this);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // Caching is offered only while an Activity can be resolved; this call may also refresh
        // activityRef.
        boolean z = getActivity() != null;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 优先返回缓存的 Activity，否则从 context 或栈顶 Activity 获取并缓存
     */
    protected Activity getActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> activityRef = this.activityRef;
        // A cached Activity is returned only while it is still alive; a cleared reference falls
        // through to a fresh lookup.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = this.activityRef.get();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis +
                        com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        // The Activity behind the loader's context is preferred; if the context is not tied to
        // one, the current top Activity is used, which may be null.
        Activity activity = activityByContext == null ? ActivityUtils.getTopActivity() : activityByContext;
        // Even a null result is wrapped and stored; its get() then returns null, so the next call
        // looks the Activity up again.
        this.activityRef = new WeakReference<>(activity);
        Activity cachedActivity = this.activityRef.get();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return cachedActivity;
    }


    @Override
    protected INativeAdRender wrapperRender(INativeAdRender iNativeAdRender) {
        long currentTimeMillis = System.currentTimeMillis();
        // Native renders are wrapped in NativeAdWrapper before the base class uses them.
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(iNativeAdRender);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdWrapper;
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender iInteractionAdRender) {
        long currentTimeMillis = System.currentTimeMillis();
        // Interaction renders are wrapped in AdRenderWrapper the same way.
        AdRenderWrapper adRenderWrapper = new AdRenderWrapper(iInteractionAdRender);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adRenderWrapper;
    }

    protected void reportEvent(String str, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends a loss report only for a VALUE_5 position in S2S mode that has a loss URL;
        // otherwise the call does nothing.
        if (lossUrl != null && property == Codes.VALUE_5 && bidMode == Codes.VALUE_1) {
            // The three tokens are filled in order; reportEvent("x", 420, 1) puts 420, "x" and "1"
            // in place, and i = 0 clears the price token. lossUrl is overwritten, so later calls
            // reuse the already filled URL.
            lossUrl = lossUrl.replace(nextNumberPlaceholder, i == 0 ? "" : String.valueOf(i)).replace(targetPlaceholder, str).replace(countPlaceholder, String.valueOf(i2));
            AdLogger.d(AD_LOG_TAG + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + lossUrl);
            // Asynchronous GET on the application context; the reply is only logged.
            com.telmeno.core.base.net.BidHttpUtil.get(com.telmeno.core.adcore.core.AdCoreConfig.getContext()).url(lossUrl).success(response -> {
                onPlacementResponse(response);
            }).fail(error -> {
                onPlacementError(error);
            }).build().request();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Assumes the ad source is a GDTSource; any other source type makes the cast throw
        // ClassCastException.
        String appId = ((GDTSource) getSource()).getAppId();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only VALUE_5 positions consult bidMode; every other position skips bidding and loads
        // directly.
        if (property == Codes.VALUE_5) {
            // 1 s2s 0 c2s
            if (bidMode == Codes.VALUE_1) {
                // 获取推广者身份ID
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<String, Object>());

                // Without a buyer id no bid can be requested, so the failure is recorded and the
                // next loader starts before returning.
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis +
                                com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // S2S 流程
                GdtBidClient.getInstance().requestBid(getAppId2(), positionId, buyerId, ip, new com.telmeno.core.base.net.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The client's response object is cast to the bidding response type;
                        // anything else would throw here.
                        onBidResponse((GDTS2SBiddingBean.Resp) response);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis +
                                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onBidResponse(final GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Parsing and all follow-up work run on the main thread.
                        ThreadHandlers.postMain(() -> {
                            long currentTimeMillis2 = System.currentTimeMillis();

                            String token = resp.getToken();

                            // Only the first bid of the first seat is used; an empty seat list or
                            // empty bid list falls through to the failure path below.
                            List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                            if (!seatbidList.isEmpty() && !seatbidList.get(0).getBidList().isEmpty()) {
                                GDTS2SBiddingBean.Bid bidInfo = seatbidList.get(0).getBidList().get(0);
                                if (String.valueOf(bidInfo.getPrice()) != null) {
                                    try {
                                        // 广点通返回的是分
                                        Double mediaEcpm = bidInfo.getPrice() / 100.0;
                                        // The price arrives in cents and is divided by 100, so
                                        // 1500 becomes 15.0 yuan; nurl and lurl are passed along
                                        // with the token.
                                        AdBase.this.onBidSuccess(token, mediaEcpm, bidInfo.getNurl(), bidInfo.getLurl());
                                        long currentTimeMillis3 = System.currentTimeMillis();
                                        if (currentTimeMillis3 - currentTimeMillis2 > 1699256368272L) {
                                            System.out.println(currentTimeMillis3 - currentTimeMillis2 +
                                                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                        }
                                        // Returns so a successful bid never reaches the failure
                                        // handling below.
                                        return;
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // Code "512" is used when no usable bid was found and the response
                            // gives no reason code.
                            String failureReason = String.valueOf(512);
                            StringBuilder reasonStrBuilder = new StringBuilder(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));

                            // A non-empty reason code from the response replaces the default; a
                            // known code appends its description to the fixed prefix, while an
                            // unknown code leaves only the prefix.
                            if (!TextUtils.isEmpty(resp.getNbr())) {
                                failureReason = resp.getNbr();
                                if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                } else if (com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(failureReason)) {
                                    reasonStrBuilder.append(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            // From here the failure joins the same handling as a transport
                            // failure.
                            dispatchBidFailure(failureReason, reasonStrBuilder.toString());
                            long currentTimeMillis3 = System.currentTimeMillis();
                            if (currentTimeMillis3 - currentTimeMillis2 > 1699256368272L) {
                                System.out.println(currentTimeMillis3 - currentTimeMillis2 +
                                        com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String failMsg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Transport or request failures get code "510" with the client's message.
                        dispatchBidFailure(String.valueOf(510), failMsg);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis +
                                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Posts to the main thread even when called from there already, so
                    // handleBidFailure runs only after the current main-thread task ends.
                    private void dispatchBidFailure(String errorCodes, String failMsg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ThreadHandlers.postMain(() -> {
                            handleBidFailure(errorCodes, failMsg);
                        });
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void handleBidFailure(String errorCodes, String failMsg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Starts the next loader first, then records the failure as code,
                        // separator and message, then sends a loss report.
                        loadNext();
                        loadFailStat(errorCodes + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + failMsg);
                        // An empty source, price 0 (which clears the price token) and
                        // Codes.VALUE_4 as the third value; reportEvent sends this only if a loss
                        // URL is present.
                        reportEvent("", 0, Codes.VALUE_4);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1699256368272L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }// 使用 c2s
            else {
                // 进入c2s 流程，进行广告请求即可
                bidToken = null;
                // In C2S mode any token or price left from an earlier S2S run is cleared before
                // loading.
                bidPrice = null;
                startLoad();
            }
        }
        else {
            bidToken = null;
            // Non-bidding positions clear the same fields and load directly, so updateEcpmPrice
            // and later steps never see an old bid.
            bidPrice = null;
            startLoad();
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1699256368272L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis +
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared numeric constants: VALUE_1 marks S2S in bidMode and muted in mutedConfig, VALUE_5 the
     * bidding property, and NONE (-1) the missing price that updateEcpmPrice ignores.
     */
    public interface Codes {
         int VALUE_1 =1;
         int VALUE_2 =2;
         int VALUE_3 =3;
         int VALUE_4 =4;
         int VALUE_5 =5;
         int NONE=-1;
    }
}
