/*
 * Loads, shows and tracks one full-screen video ad from the ad SDK inside the bidding loader
 * framework. loadAd builds an ad slot and requests the ad. The SDK answers asynchronously: an
 * error logs, calls loadNext and records the failure, while success stores the ad, reads its
 * request ids, attaches download and interaction listeners and signals onAdLoaded. doShow needs
 * that stored ad and an activity. The interaction listener forwards show, click, close, completion
 * and skip events to adListener and drives the video tips toast. readExtraInfo pulls advertiser
 * data out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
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
 * Lifecycle order: loadAd fills fullScreenAd and interactionListener from the SDK callback, doShow
 * uses both, and destroy drops the ad reference.
 */
public class FullScreenVideoInteractionWorker extends BiddingAdLoader {
    /**
     * Set only in onFullScreenVideoAdLoad, so it is null before a successful load and after
     * destroy; doShow and readExtraInfo depend on a completed load.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and kept so that doShow can attach the same listener again
     * right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    /**
     * Passes every argument unchanged to BiddingAdLoader; this class adds no state of its own at
     * construction.
     */
    public FullScreenVideoInteractionWorker(Context context, AdSource res, PositionConfigBean.PositionConfigItem configItem, IAdListener adWorkerListener, final AdWorkerParams requestInfo, String sceneAdId) {
        super(context, res, configItem, adWorkerListener, requestInfo, sceneAdId);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base cleanup runs first, then the local ad reference is cleared; no destroy call is
        // made on the SDK ad object here.
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        //增加下载回调
        if (fullScreenAd != null && activity != null) {
            // The listeners set at load time are set again here; the download adapter is a new
            // instance bound to this worker on every show.
            fullScreenAd.setDownloadListener(new DownloadListenerAdapter(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown with the GAME_GIFT_BONUS scene constant, and the extra scene
            // argument is null.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed result: every instance of this worker reports AdSourceType.INTERACTION.
        AdSourceType resultAdSourceType = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return resultAdSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to readExtraInfo, so any failure in the reflective lookup is passed up to the
        // caller through the throws clause.
        Object adObject = readExtraInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always false for this worker, whatever the loaded ad contains.
        boolean resultIsVideo = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return resultIsVideo;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK reports the load outcome on this listener; an error moves on through loadNext,
        // and success stores the ad and wires up its listeners.
        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.e(AD_LOG_TAG, toString() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + sceneAdId
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + code
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + message);
                // loadNext is called before the failure is recorded; loadFailStat receives the
                // code and the message joined into one string.
                loadNext();
                loadFailStat(code + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1699256367744L) {
                    System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, toString() + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1699256367744L) {
                    System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, toString() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + sceneAdId
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId);
                // The ad is stored before anything else so that later callbacks and doShow find
                // it; applyRequestIds then reads the ad's media extra info.
                fullScreenAd = ad;
                applyRequestIds(fullScreenAd.getMediaExtraInfo());
                //增加下载回调
                fullScreenAd.setDownloadListener(new DownloadListenerAdapter(FullScreenVideoInteractionWorker.this));
                // Created per loaded ad; each callback checks adListener for null before
                // forwarding, so a worker without a listener still runs its logging and toast
                // steps.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + sceneAdId
                                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId);
                        // The caller hears about the show before the tips toast appears; when
                        // params is null the toast receives an empty string.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // hand the video tips of the request to the controller
                        VideoTipsToast.getInstance(application).show(params != null ? params.getVideoTips() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1699256367744L) {
                            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The video bar click is the only path here that forwards onAdClicked.
                            adListener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1699256367744L) {
                            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Close reports onRewardFinish and then onAdClosed, in that order,
                            // without checking whether the video was completed or skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1699256367744L) {
                            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Completion notifies the caller and then hides the tips toast; among
                            // these callbacks the toast is hidden only here.
                            adListener.onVideoFinish();
                        }
                        VideoTipsToast.getInstance(application).hide();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1699256367744L) {
                            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A skip forwards only onSkippedVideo; the reward and close events are
                            // sent from onAdClose.
                            adListener.onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1699256367744L) {
                            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached right after it is built, and only then does onAdLoaded
                // tell the caller that the ad can be shown.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1699256367744L) {
                    System.out.println(l1 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1699256367744L) {
                    System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        // createAdNative2 and buildAdSlot come from the base loader; the request returns at once
        // and the result arrives later on the listener above.
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK for a bidding token built from the same slot that loadAd uses; true and 8
        // are passed through unchanged.
        String resultToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return resultToken;
    }

    /**
     * Reads the advertiser information out of the loaded ad by reflection.
     */
    protected JSONObject readExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks ad, then a field, then a field of that field, then the result of a method on it;
        // if any lookup fails, ReflectUtils throws and the error propagates.
        ReflectUtils mediaReflect = ReflectUtils.reflect(fullScreenAd);
        Object proxy = mediaReflect.field(CipherUtil.decrypt(new byte[]{}, new byte[]{})).get();
        Object info = ReflectUtils.reflect(proxy).field(CipherUtil.decrypt(new byte[]{}, new byte[]{})).get();
        Object result = ReflectUtils.reflect(info).method(CipherUtil.decrypt(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367744L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        // The cast expects the final method to return a JSONObject; any other type throws
        // ClassCastException, while null passes through as null.
        return (JSONObject) result;
    }
}
