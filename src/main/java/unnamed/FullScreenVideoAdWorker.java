/*
 * Loads and shows one full-screen video ad through the TTAdSdk native loader and relays its
 * lifecycle to the shared ad listener. loadAd stores the ad and builds an interaction listener
 * when the ad arrives, and doShow later attaches that listener and displays the ad. readExtraInfo
 * reads advertiser data from the stored ad, so it depends on a successful load. On a load error,
 * the next source is tried and the failure is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.controller.VideoTipsToast;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import org.json.JSONObject;

public class FullScreenVideoAdWorker extends BiddingAdLoader {
    public FullScreenVideoAdWorker(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem pi, IAdListener listener, AdWorkerParams params, String adType) {
        super(ctx, adsource, pi, listener, params,adType);
    }
    /**
     * Null until onFullScreenVideoAdLoad runs, so doShow and readExtraInfo depend on a finished
     * load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built together with the ad in the load callback and kept so doShow can attach it again right
     * before display.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void doShow(Activity activity) {
        // If the ad has not loaded or no activity is given, nothing is shown and no callback
        // fires.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readExtraInfo();
    }

    @Override
    protected boolean isVideo() {
        // Always true, so the base loader treats every ad from this worker as a video.
        return true;
    }


    // Reads the advertiser JSON by reflecting into the loaded ad's internal fields.
    protected JSONObject readExtraInfo() throws Throwable {
        // Walks two levels of fields from the ad and then invokes a method, casting the result to
        // JSONObject. A null ad or a missing member makes this throw to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get())
                .field(CipherUtil.decode(new byte[]{}, new byte[]{})).get()).method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
    }
    @Override
    protected void loadAd() {
        // A fresh native loader and slot are created on each call, and results arrive only through
        // the anonymous callback below.
        TTAdNative mTTAdNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(AD_LOG_TAG, this.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
                // The next source is requested before the failure is recorded, so the waterfall
                // moves on even if stat reporting is slow.
                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger.info(AD_LOG_TAG, this.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Request ids come from the ad's media extra info right after it is stored, before
                // any listener sees the load.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(FullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Falls back to an empty tip text when no worker params exist.
                        VideoTipsToast.getInstance(application).show(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A close always reports reward finish before closed, even when the
                            // video was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip toast shown in onAdShow is hidden only when playback completes.
                        VideoTipsToast.getInstance(application).hide();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Loaded is signalled only after the ad, its download listener and its
                    // interaction listener are all in place.
                    adListener.onAdLoaded();
                }
            }
            @Override
            public void onFullScreenVideoCached() {
                Logger.info(AD_LOG_TAG, this.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }
    @Override
    protected String getBiddingToken2() {
        // The token is built from the same slot settings that loadAd uses, with the flag and count
        // passed to the SDK as given.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }
}
