/*
 * Bidding worker for a full-screen video ad from TTAdSdk. loadAd builds an AdSlot and requests the
 * ad. On success it stores the ad, applies its request ids, attaches download and interaction
 * listeners and then reports onAdLoaded; on failure it moves to the next source and records the
 * failure. doShow acts only after that success because it needs the stored ad, and the interaction
 * listener forwards show, click, skip, completion and close events to adListener.
 * getAdvertisersInformation also needs a loaded ad, because it reads nested private data of that
 * ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.controller.VideoTipsToast;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * positionId, adm, sceneAdId, params, application, adListener and the stat and next-source helpers
 * used below are all inherited rather than declared here.
 */
public class CsjFullScreenRewardVideoAd extends BiddingAdLoader {

    /**
     * Set only in the load success callback and null until then, which makes doShow a no-op and
     * makes the reflection helper throw.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and reattached in doShow, so the same listener instance
     * serves every show of this ad.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjFullScreenRewardVideoAd(Context context, AdSource adInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adInfo, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Reports REWARD_VIDEO even though the SDK object is a full-screen video ad, so this worker is
     * grouped with reward video placements.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void doShow(final Activity activity) {
        long start = System.currentTimeMillis();
        // Checks both the loaded ad and the activity; when either is missing, the method returns
        // silently and sends no failure callback.
        if (fullScreenVideoAd != null && activity != null) {
            // Attaches a new DownloadListenerAdapter on each show, replacing the one set at load
            // time.
            fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Passes the GAME_GIFT_BONUS scene constant and a null custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long start = System.currentTimeMillis();
        // Uses the same slot builder as loadAd, so if adm is already set, the token request
        // carries that bid as well.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNativeLoader = createAdNative2();

        // The SDK answers asynchronously through this listener, so loadAd returns before either
        // callback runs.
        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);

                // Moves on to the next source before recording the failure, so the fallback has
                // already started even if loadFailStat throws.
                loadNext();
                // The failure reason is the SDK error code and message joined by a separator
                // string.
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256367745L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);

                // Stored before anything else, because the listeners below and doShow all read
                // this field.
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info and feed the inherited
                // statistics.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());

                fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(CsjFullScreenRewardVideoAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // Shows the video tip text from params, or an empty string when no params
                        // were given.
                        VideoTipsToast.getInstance(application).show(params != null ? params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1699256367745L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1699256367745L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                        // Closing reports onRewardFinish before onAdClosed, and no other callback
                        // in this class signals that the reward is complete, so a close alone
                        // counts as finishing the reward.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1699256367745L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            // Completion reports onVideoFinish first and then hides the tips toast
                            // that onAdShow opened.
                            adListener.onVideoFinish();
                        }

                        // 播放完毕
                        VideoTipsToast.getInstance(application).hide();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1699256367745L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                        // Skipping only forwards the event and leaves the tips toast as it is.
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1699256367745L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached at load time so the listener is already in place before onAdLoaded lets
                // the caller show the ad.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Fired last, after the ad and its listener are stored, so a caller that shows the
                // ad straight from onAdLoaded finds doShow ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256367745L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // The no-argument cache callback only logs; it neither notifies adListener nor
                // changes any state.
                Logger.info(AD_LOG_TAG, toString() + CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256367745L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The overload that carries the ad does nothing here, so readiness is signalled
                // only through onFullScreenVideoAdLoad.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256367745L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure, including a missing field or an ad that was never loaded,
        // propagates to the caller as the declared Throwable.
        long start = System.currentTimeMillis();
        JSONObject object = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected boolean isVideo() {
        // Always true, marking this worker as a video ad for the inherited logic.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private AdSlot createAdSlot(){
        long start = System.currentTimeMillis();
        // Requests a 500 by 500 express view size, deep-link support and orientation value 1 for
        // the slot.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        // Only a non-empty adm adds the bid payload; TextUtils.isEmpty treats null and empty
        // alike, so both load the slot by code id alone.
        if (!TextUtils.isEmpty(adm)) {
            adSlotBuilder.withBid(adm);
        }

        // applyPrimeRit is inherited and may add further settings to the builder before it is
        // built.
        applyPrimeRit(adSlotBuilder);

        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Each step dereferences what the previous step returned, so a null ad, a missing field or a
     * null value along the way throws, and a result that is not a JSONObject fails the cast with
     * ClassCastException.
     */
    protected JSONObject reflectMediaExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        final String firstFieldName = CipherUtil.decode(new byte[]{}, new byte[]{});
        final String secondFieldName = CipherUtil.decode(new byte[]{}, new byte[]{});
        final String methodName = CipherUtil.decode(new byte[]{}, new byte[]{});

        // walks two private fields of the loaded ad and calls a method on the inner object
        ReflectUtils video = ReflectUtils.reflect(fullScreenVideoAd);
        ReflectUtils firstValue = ReflectUtils.reflect((Object) video.field(firstFieldName).get());
        ReflectUtils secondValue = ReflectUtils.reflect((Object) firstValue.field(secondFieldName).get());
        Object jsonObj = secondValue.method(methodName).get();
        JSONObject result = (JSONObject) jsonObj;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367745L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
