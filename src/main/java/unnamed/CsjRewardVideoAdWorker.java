/*
 * Loads and shows one rewarded video ad from the bytedance open ad SDK for a single ad position,
 * and passes its lifecycle events on to the framework's IAdListener. loadAd requests the ad
 * asynchronously. On success it stores the TTRewardVideoAd, attaches a download listener and
 * builds one interaction listener, then reports onAdLoaded; on error it falls through to the next
 * source with loadNext. doShow must come after a successful load: it reattaches that listener,
 * starts an AdActionControl monitor under monitorId and shows the ad, and onAdShow or onVideoError
 * stop that monitor. The shared stimulateSent flag limits onStimulateSuccess to one call per
 * worker, while the bidding token and advertiser info serve the BiddingAdLoader base.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class CsjRewardVideoAdWorker extends BiddingAdLoader {
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Flipped from false to true by the first successful reward in onRewardArrived and never reset
     * here, so repeated reward callbacks on the same worker yield at most one onStimulateSuccess.
     */
    private final AtomicBoolean stimulateSent = new AtomicBoolean(false);
    /**
     * Passed to AdActionControl.startMonitor in doShow; it holds only the single entry added in
     * the constructor.
     */
    private ArrayList<String> monitorTags;
    private String monitorId;
    /**
     * Null until onRewardVideoAdLoad runs; kept in a field so doShow can attach the same listener
     * again right before showing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    public CsjRewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        // Combines a CipherUtil value with the position type and this instance's hashCode, so the
        // id used for startMonitor and stopMonitor varies per position type and per worker object.
        this.monitorId = CipherUtil.trace0(new byte[0], new byte[0]) + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.monitorTags = arrayList;
        arrayList.add(CipherUtil.trace0(new byte[0], new byte[0]));
    }

    // Reads the advertiser info out of the SDK's internal ad object via reflection.
    protected JSONObject reflectAdvertisersInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks the SDK ad object by reflection: reads a field of rewardVideoAd, then a field of
        // that result, then invokes a method on it and casts the return to JSONObject. It relies
        // on rewardVideoAd having been set by a successful load. A missing member or a
        // non-JSONObject result throws, and the throws clause hands that to the caller.
        Object reflectedField = ReflectUtils.reflect(this.rewardVideoAd).field(CipherUtil.trace0(new byte[0], new byte[0])).get();
        Object nestedField = ReflectUtils.reflect(reflectedField).field(CipherUtil.trace0(new byte[0], new byte[0])).get();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect(nestedField).method(CipherUtil.trace0(new byte[0], new byte[0])).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    /**
     * Delivers a show failure in the richest form the listener supports: an IAdListener2 gets the
     * code and message wrapped in an ErrorInfo, a plain IAdListener gets the no-argument callback,
     * and a null listener gets nothing.
     */
    private void reportShowFailed(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener iAdListener = this.adListener;
        if (iAdListener != null) {
            if (iAdListener instanceof IAdListener2) {
                ((IAdListener2) iAdListener).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                iAdListener.onAdShowFailed();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
    }

    /**
     * Always reports true, telling the base loader that this ad format is a video.
     */
    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Only starts the request; the outcome arrives later through one of the callbacks below, on
     * the slot built by the base class's buildAdSlot.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.error(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.getClass().getSimpleName() + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.sceneAdId + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.positionId + CipherUtil.trace0(new byte[0], new byte[0]) + i + CipherUtil.trace0(new byte[0], new byte[0]) + str);
                // Moves on to the next ad source before recording the failure statistic, which is
                // the error code and message joined by a CipherUtil separator.
                CsjRewardVideoAdWorker.this.loadNext();
                CsjRewardVideoAdWorker.this.loadFailStat(i + CipherUtil.trace0(new byte[0], new byte[0]) + str);
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1699256367740L) {
                    System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.getClass().getSimpleName() + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.sceneAdId + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.positionId);
                // Stored first because the next steps, and later doShow and the reflection helper,
                // read the ad from this field.
                CsjRewardVideoAdWorker.this.rewardVideoAd = tTRewardVideoAd;
                // Hands the ad's media extra info to the base class's applyRequestIds before any
                // event can fire.
                CsjRewardVideoAdWorker.this.applyRequestIds(CsjRewardVideoAdWorker.this.rewardVideoAd.getMediaExtraInfo());
                CsjRewardVideoAdWorker.this.rewardVideoAd.setDownloadListener(new DownloadListenerAdapter(CsjRewardVideoAdWorker.this));
                // One listener object is built per loaded ad and shared by every later show; all
                // its callbacks act on this worker's fields.
                CsjRewardVideoAdWorker.this.interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onVideoComplete() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.getClass().getSimpleName() + CipherUtil.trace0(new byte[0], new byte[0]));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onVideoFinish();
                        }
                        // Hides the tips toast that onAdShow displayed, since playback has reached
                        // its end.
                        com.telmeno.core.adcore.ad.controller.VideoTipsToast.getInstance(CsjRewardVideoAdWorker.this.application).hide();
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onVideoError() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // No show will follow an error, so the monitor started in doShow is
                        // stopped here as well as in onAdShow.
                        AdActionControl.getInstance().stopMonitor(CsjRewardVideoAdWorker.this.monitorId);
                        AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.getClass().getSimpleName() + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.sceneAdId + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.positionId);
                        com.telmeno.core.adcore.ad.controller.VideoTipsToast.getInstance(CsjRewardVideoAdWorker.this.application).hide();
                        // True only when an ad exists and the current time is past its expiration
                        // timestamp. For example, with expiry at 5000 and now at 6000, the fail
                        // statistic gets an extra suffix; with a null ad, or with now at 4000, the
                        // suffix is empty.
                        boolean z = CsjRewardVideoAdWorker.this.rewardVideoAd != null && System.currentTimeMillis() > CsjRewardVideoAdWorker.this.rewardVideoAd.getExpirationTimestamp();
                        CsjRewardVideoAdWorker.this.showFailStat(CipherUtil.trace0(new byte[0], new byte[0]) + (z ? CipherUtil.trace0(new byte[0], new byte[0]) : ""));
                        // Reports the failure with the fixed code -500 through reportShowFailed,
                        // so both listener types are covered.
                        CsjRewardVideoAdWorker.this.reportShowFailed(-500, CipherUtil.trace0(new byte[0], new byte[0]));
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    // Only logs the verify flag; reward delivery to the listener happens in
                    // onRewardArrived.
                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    @Deprecated
                    public void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.debug(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CipherUtil.trace0(new byte[0], new byte[0]) + z);
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onSkippedVideo() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdVideoBarClick() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CipherUtil.trace0(new byte[0], new byte[0]));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            // The click-repeat flag is written to the statistics bean before
                            // onAdClicked and only when a listener exists, so a null listener
                            // leaves the bean untouched.
                            CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            CsjRewardVideoAdWorker.this.adListener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdClose() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CsjRewardVideoAdWorker.this.getClass().getSimpleName() + CipherUtil.trace0(new byte[0], new byte[0]));
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            // Sent on every close, whether or not a reward arrived, and always
                            // before onAdClosed, with the click-repeat flag recorded in between.
                            CsjRewardVideoAdWorker.this.adListener.onRewardFinish();
                            CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            CsjRewardVideoAdWorker.this.adListener.onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdShow() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.sceneAdId + CipherUtil.trace0(new byte[0], new byte[0]) + CsjRewardVideoAdWorker.this.positionId);
                        // The stopMonitor result is saved as the shown-with-view flag, and the
                        // saveResuourceId result for the bean's request id is saved as the
                        // same-resource flag, both before the listener hears onAdShowed.
                        boolean zStopMonitor = AdActionControl.getInstance().stopMonitor(CsjRewardVideoAdWorker.this.monitorId);
                        CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsShowWithView(zStopMonitor);
                        boolean zSaveResuourceId = AdActionControl.getInstance().saveResuourceId(CipherUtil.trace0(new byte[0], new byte[0]), CsjRewardVideoAdWorker.this.mStatisticsAdBean.getCsjRequestId());
                        CsjRewardVideoAdWorker.this.mStatisticsAdBean.setIsSameResource(zSaveResuourceId);
                        if (CsjRewardVideoAdWorker.this.adListener != null) {
                            CsjRewardVideoAdWorker.this.adListener.onAdShowed();
                        }
                        // Shows the tips text from the worker params, or an empty string when
                        // params is null; onVideoComplete and onVideoError hide it again.
                        com.telmeno.core.adcore.ad.controller.VideoTipsToast.getInstance(CsjRewardVideoAdWorker.this.application).show(CsjRewardVideoAdWorker.this.params != null ? CsjRewardVideoAdWorker.this.params.getVideoTips() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onRewardArrived(boolean z, int i, Bundle bundle) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Wraps the SDK's extra bundle so the reward name, amount, proposal and
                        // error fields can be read by getter.
                        com.telmeno.core.adcore.ad.utils.RewardExtraInfo rewardResultInfo = new com.telmeno.core.adcore.ad.utils.RewardExtraInfo(bundle);
                        AdLogger.info(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CipherUtil.trace0(new byte[0], new byte[0]) + z + CipherUtil.trace0(new byte[0], new byte[0]) + i + CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getRewardName() + CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getRewardAmount() + CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getRewardPropose());
                        // Three paths. A false z logs a warning, and only an IAdListener2 hears
                        // onStimulateFail, so a plain IAdListener gets no failure call. A true z
                        // with i equal to 0 logs the reward and reports success. A true z with any
                        // other i reports success without that log.
                        if (!z) {
                            AdLogger.warn(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getErrorCode() + CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getErrorMsg());
                            if (CsjRewardVideoAdWorker.this.adListener instanceof IAdListener2) {
                                ((IAdListener2) CsjRewardVideoAdWorker.this.adListener).onStimulateFail(new ErrorInfo(rewardResultInfo.getErrorCode(), rewardResultInfo.getErrorMsg()));
                            }
                        } else if (i == 0) {
                            AdLogger.debug(CsjRewardVideoAdWorker.this.AD_LOG_TAG, CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getRewardName() + CipherUtil.trace0(new byte[0], new byte[0]) + rewardResultInfo.getRewardAmount());
                            // The null check runs before compareAndSet, so with no listener the
                            // flag stays false. For example, two arrivals with z true give one
                            // success: the first sets the flag, and the second finds it already
                            // true.
                            if (CsjRewardVideoAdWorker.this.adListener != null && CsjRewardVideoAdWorker.this.stimulateSent.compareAndSet(false, true)) {
                                CsjRewardVideoAdWorker.this.adListener.onStimulateSuccess();
                            }
                        } else if (CsjRewardVideoAdWorker.this.adListener != null && CsjRewardVideoAdWorker.this.stimulateSent.compareAndSet(false, true)) {
                            CsjRewardVideoAdWorker.this.adListener.onStimulateSuccess();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1699256367739L) {
                            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                        }
                    }
                };
                // The listener is attached and the ad stored before onAdLoaded, so a listener that
                // shows the ad at once finds everything in place.
                CsjRewardVideoAdWorker.this.rewardVideoAd.setRewardAdInteractionListener(CsjRewardVideoAdWorker.this.interactionListener);
                if (CsjRewardVideoAdWorker.this.adListener != null) {
                    CsjRewardVideoAdWorker.this.adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1699256367740L) {
                    System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                }
            }

            // Neither cache-ready callback does any work; readiness is signalled only by
            // onRewardVideoAdLoad.
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1699256367740L) {
                    System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1699256367740L) {
                    System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
    }

    /**
     * Does nothing, and reports no failure, when no ad has loaded or the activity is null.
     * Otherwise it reattaches the listener and starts the monitor before showing, so that onAdShow
     * can stop the monitor and record its result.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.interactionListener);
            AdActionControl.getInstance().startMonitor(this.monitorId, this.monitorTags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
    }

    /**
     * Delegates to reflectAdvertisersInfo, so any reflection failure reaches the caller unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectReflectAdvertisersInfo = reflectAdvertisersInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
        return jSONObjectReflectAdvertisersInfo;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a slot freshly built by buildAdSlot, passing
     * the fixed arguments true and 7.
     */
    @Override
    protected String getBiddingToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367740L) {
            System.out.println(l + CipherUtil.trace0(new byte[0], new byte[0]));
        }
        return biddingToken;
    }
}
