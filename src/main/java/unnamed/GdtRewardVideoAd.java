/*
 * Wraps a full-screen UnifiedInterstitialAD from the com.qq.e SDK in the AdBase lifecycle and
 * reports it as a reward-video source. loadAd either gives up on this source at once, when there
 * is no Activity, or builds a listener that turns SDK callbacks into IAdListener calls and starts
 * an asynchronous load. On receipt the listener stores eCPM and request id, sets loadSucceed, then
 * fires onAdLoaded. On failure it calls loadNext and records the failure. The interstitialAd field
 * is the shared state: loadAd creates it, and doShow, the bidding notices, advertiser-info
 * extraction and destroy use it later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * An adapter with one field of its own; everything else, such as positionId, bidToken,
 * mutedConfig, winPrice and adListener, comes from AdBase.
 */
public class GdtRewardVideoAd  extends AdBase {

    /**
     * Null until loadAd finds an Activity, and assigned again on each such call; doShow,
     * applyVideoOption, the bidding notices and destroy check it for null, but
     * extractAdvertiserInfo does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only forwards to AdBase; no SDK object is created here, so construction is cheap and a load
     * needs a later loadAd call.
     */
    public GdtRewardVideoAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * The outcome is never returned: it comes either from the no-Activity branch below or later
     * through gdtListener's onADReceive or onNoAD.
     */
    @Override
    protected void loadAd() {
        long time = System.currentTimeMillis();
        // The SDK object is built from an Activity, so without one this source fails straight
        // away: the next source is tried via loadNext, the failure is recorded, and in debug mode
        // a toast names sceneAdId.
        if (getActivity() == null) {
            String errorMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, errorMsg);
            this.loadNext();
            this.loadFailStat(errorMsg);
            if (AdCoreConfig.getInstance().isDebugMode()) {
                Toast.makeText(this.context, CipherUtil.decode(new byte[]{}, new byte[]{}) + this.sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            if (System.currentTimeMillis() - time > 1699256368276L) {
                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here leaves interstitialAd as it was, null on a first load, so later show
            // and bidding calls do nothing.
            return;
        } else {
            // The callbacks read interstitialAd through the outer instance when they run, not when
            // this object is built, so they see the instance assigned just below.
            UnifiedInterstitialADListener gdtListener = new UnifiedInterstitialADListener() {
                @Override
                public void onADClicked() {
                    long time = System.currentTimeMillis();
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // adListener may be null; every callback that forwards to it checks first, so
                    // an adapter with no listener still loads and shows.
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposure() {
                    long time = System.currentTimeMillis();
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADOpened() {
                    long time = System.currentTimeMillis();
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCached() {
                    long time = System.currentTimeMillis();
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderFail() {
                    long time = System.currentTimeMillis();
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderSuccess() {
                    long time = System.currentTimeMillis();
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    long time = System.currentTimeMillis();
                    GdtRewardVideoAd.this.reportEvent("", 0, 3);
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    GdtRewardVideoAd.this.loadNext();
                    GdtRewardVideoAd.this.loadFailStat(adError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADReceive() {
                    long time = System.currentTimeMillis();
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    GdtRewardVideoAd.this.updateEcpmPrice(GdtRewardVideoAd.this.interstitialAd.getECPM(), GdtRewardVideoAd.this.interstitialAd.getECPMLevel());
                    GdtRewardVideoAd.this.applyPlacementRequestId(GdtRewardVideoAd.this.interstitialAd.getExtraInfo());
                    GdtRewardVideoAd.this.loadSucceed = true;
                    if (GdtRewardVideoAd.this.adListener != null) {
                        GdtRewardVideoAd.this.adListener.onAdLoaded();
                    }

                    // The media listener is attached only once an ad has arrived, so video events
                    // are tracked only for a received ad.
                    GdtRewardVideoAd.this.interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoLoading() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoReady(long l) {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + l);
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoStart() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPause() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + (adError != null ? CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPageOpen() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPageClose() {
                            long time = System.currentTimeMillis();
                            Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (System.currentTimeMillis() - time > 1699256368276L) {
                                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                    });
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long time = System.currentTimeMillis();
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClosed() {
                    long time = System.currentTimeMillis();
                    Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    if (System.currentTimeMillis() - time > 1699256368276L) {
                        System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Activity activity = this.getActivity();
            // TextUtils.isEmpty treats both null and "" as no token, so the plain constructor is
            // used; otherwise the five-argument constructor passes null and bidToken for a bidding
            // load.
            if (TextUtils.isEmpty(bidToken)) {
                this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, gdtListener);
            } else {
                this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, gdtListener, null, bidToken);
            }

            // The mute option must be set before loadFullScreenAD so that it applies to the ad
            // being loaded.
            this.applyVideoOption();
            // Returns straight away; the result arrives through gdtListener.
            this.interstitialAd.loadFullScreenAD();
            if (System.currentTimeMillis() - time > 1699256368276L) {
                System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * mutedConfig 0 leaves the SDK defaults untouched; 1 mutes both autoplay and the detail page;
     * any other nonzero value, for example 2, gives muted false, so both play with sound.
     */
    private void applyVideoOption() {
        long time = System.currentTimeMillis();
        if (this.interstitialAd != null && this.mutedConfig != 0) {
            boolean muted = this.mutedConfig == 1;
            VideoOption option = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAd.setVideoOption(option);
        }
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType obj = AdSourceType.REWARD_VIDEO;
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return obj;
    }

    @Override
    protected boolean isVideo() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject results = this.extractAdvertiserInfo();
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return results;
    }

    // Walks the SDK's private fields by reflection down to the ad's JSON data
    protected JSONObject extractAdvertiserInfo() throws Throwable {
        // Five reflective reads. The first reads a field declared on the grandparent class of
        // interstitialAd's runtime class. The next three each read a field of the previous
        // result's own class. The last reads a field declared on the superclass of the fourth
        // result's class. A null interstitialAd or a null value at any hop fails at its getClass
        // call. A final value that is not a JSONObject fails at the cast, while a final null is
        // returned as null.
        long time = System.currentTimeMillis();
        Object methodQueue = ReflectUtil.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object gdtMetadata = ReflectUtil.getFieldValue(methodQueue, methodQueue.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object gdtConfig = ReflectUtil.getFieldValue(gdtMetadata, gdtMetadata.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object cl = ReflectUtil.getFieldValue(gdtConfig, gdtConfig.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object results = ReflectUtil.getFieldValue(cl, cl.getClass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return (JSONObject)results;
    }

    @Override
    protected void onBiddingWin() {
        long time = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.sendWinNotification(this.winPrice);
        }
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void onBiddingLoss(String adnId, int price) {
        long time = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + this.getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + this.positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + adnId + CipherUtil.decode(new byte[]{}, new byte[]{}) + price);
            this.interstitialAd.sendLossNotification(price, 1, adnId);
        }
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (System.currentTimeMillis() - time > 1699256368276L) {
            System.out.println(System.currentTimeMillis() - time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }
}
