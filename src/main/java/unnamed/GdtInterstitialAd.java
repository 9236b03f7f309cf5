/*
 * Adapts the SDK's UnifiedInterstitialAD to the AdBase lifecycle. loadAd builds the ad for the
 * current activity, with a bid token when one is present, and starts a full-screen load. The SDK
 * listener then forwards the load, exposure, click, close and video-complete events to the shared
 * IAdListener, or moves on to the next source through loadNext when the load fails. The
 * interstitialAd field is the state every method shares. It is set only in loadAd, so doShow,
 * destroy and the bidding callbacks do nothing until loadAd has created it, and getBidResponse
 * throws before then. A successful receive stores the eCPM and request id on the base class, and
 * the bidding methods later use them to send win or loss results back to the SDK.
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
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialAd extends AdBase {

    /**
     * Null until loadAd gets past its activity check. Each later loadAd call replaces it, and
     * destroy does not reset it.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to AdBase unchanged. No SDK object exists until loadAd runs.
     */
    public GdtInterstitialAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,AdWorkerParams param, String sceneAdId) {
        super(context, source, positionConfigItem, adListener,param, sceneAdId);
    }

    /**
     * Supplies the advertiser information as the bid response JSON that getBidResponse reads. Any
     * reflection failure reaches the caller as a Throwable rather than being swallowed here.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject response = getBidResponse();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    /**
     * Reads the bid response JSON out of the SDK's internal objects via reflection.
     */
    protected JSONObject getBidResponse() throws Throwable{
        long startTime = System.currentTimeMillis();
        // Precondition: loadAd must already have assigned interstitialAd, or ad.getClass() throws
        // a NullPointerException. The code follows a chain of five field reads, each fed the
        // object returned by the step before. A null value at any of the first four steps makes
        // the next getClass() call throw.
        Object ad = interstitialAd;
        // The first read names the ad's grandparent class explicitly. ReflectUtil.getFieldValue is
        // given the class to search at every step, not just the object.
        Object container1 = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
            CipherUtil.decode(new byte[] {}, new byte[] {}));
        // The second, third and fourth reads look up their fields on the runtime class of the
        // object that came back from the previous step.
        Object clientAbstractProxy = ReflectUtil.getFieldValue(container1, container1.getClass(),
            CipherUtil.decode(new byte[] {}, new byte[] {}));
        Object absProxy = ReflectUtil.getFieldValue(clientAbstractProxy, clientAbstractProxy.getClass(),
            CipherUtil.decode(new byte[] {}, new byte[] {}));
        Object container4 = ReflectUtil.getFieldValue(absProxy, absProxy.getClass(),
            CipherUtil.decode(new byte[] {}, new byte[] {}));
        // The last read uses the superclass of the fourth object. A null field value passes the
        // cast and is returned as null. A value that is not a JSONObject throws a
        // ClassCastException.
        JSONObject response = (JSONObject) ReflectUtil.getFieldValue(container4, container4.getClass().getSuperclass(),
                    CipherUtil.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    /**
     * Always true. This tells the base class that this source reports its own eCPM, which
     * onADReceive provides through updateEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Always true, so the base class treats this interstitial as a video placement whatever the
     * SDK actually serves.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the attempt fails at once. The
        // code logs the message, hands off to the next source, records the failure stat and, only
        // in debug mode, shows a toast that includes sceneAdId. It then returns without touching
        // interstitialAd, so an ad from an earlier call stays in place.
        if (getActivity() == null) {
            String msg = CipherUtil.decode(new byte[] {}, new byte[] {});
            Logger.info(AD_LOG_TAG, msg);
            // loadNext runs before loadFailStat, so the next source has already started when the
            // failure is recorded. onNoAD uses the same order.
            loadNext();
            loadFailStat(msg);
            if (AdCoreConfig.getInstance().isDebugMode()) {
                Toast.makeText(context,  CipherUtil.decode(new byte[] {},
                    new byte[] {}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368275L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // The listener is built first because both UnifiedInterstitialAD constructors below take
        // it as an argument. Its callbacks read the interstitialAd field, which is assigned before
        // any SDK event can be delivered.
        UnifiedInterstitialADListener gdtAdListener = new UnifiedInterstitialADListener() {

            /**
             * 广告成功加载
             */
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                // The price and its level are read at receive time and stored before onAdLoaded
                // fires. A listener that compares bids inside onAdLoaded therefore already sees
                // this ad's eCPM.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Passes the SDK's extra info to the base class so that later reports carry this
                // request's id.
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                // The success flag is set before the listener is told, so code that onAdLoaded
                // triggers can rely on it.
                loadSucceed = true;
                // Every forward to adListener checks for null, so a worker without a listener
                // still loads and shows. Only the callbacks are skipped.
                if(adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only once the ad has been received. Its callbacks
                // mostly log, and only onVideoComplete reaches adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368274L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368274L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        // Appends the video length the SDK reports to the log line.
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null) {
                            // Video completion is the only media event that reaches adListener, as
                            // onVideoFinish.
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // Unlike onNoAD, this callback checks adError for null. With no error
                        // object, only the fixed prefix is logged.
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {})
                            + (adError != null ? (CipherUtil.decode(new byte[] {}, new byte[] {})
                            + adError.getErrorMsg() + CipherUtil.decode(new byte[] {}, new byte[] {}) + adError.getErrorCode()) : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1699256368275L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Reports the failure event with an empty first argument before logging, moving on
                // to the next source and recording the stat.
                reportEvent("", 0, 3);
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {})
                    + adError.getErrorMsg());
                // A failed load hands control to the next configured source. The stat string joins
                // the error code and message.
                loadNext();
                loadFailStat(adError.getErrorCode() + CipherUtil.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                // Exposure, not onADOpened, is the point where the ad counts as shown, and it is
                // forwarded as onAdShowed.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    // Closing the ad fires onRewardFinish before onAdClosed, so listeners that
                    // wait for a reward to end get that signal from this interstitial as well.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the app, render success and render failure are not forwarded. A render
                // failure does not call loadNext or record a failure.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                Logger.info(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
                // Clicks are forwarded one-to-one as onAdClicked.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368275L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
                }
            }
        };

        Activity activity = getActivity();
        // A null or empty bidToken selects the plain constructor. Otherwise the bidding
        // constructor gets null for its fourth argument and the token as its fifth.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, gdtAdListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, gdtAdListener, null, bidToken);
        }
        // Returns at once. The outcome arrives later through onADReceive or onNoAD on the listener
        // above.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows only if loadAd created the ad. loadSucceed is not checked, so a call made before
        // onADReceive still reaches showFullScreenAD.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class cleans up first, then the SDK object is destroyed. The field keeps its
        // reference afterwards, so a later bidding callback still reaches the destroyed SDK
        // object.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void onBiddingLoss(String winnerAdsourceId, int price) {
        long startTime = System.currentTimeMillis();
        // Skipped when no ad was created. Otherwise the code logs the source type, position id,
        // winning source id and winning price before it notifies the SDK.
        if (interstitialAd != null) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + CipherUtil.decode(new byte[] {}, new byte[] {}) + positionId + CipherUtil.decode(new byte[] {}, new byte[] {}) + winnerAdsourceId + CipherUtil.decode(new byte[] {}, new byte[] {}) + price);
            // Sends the winner's price, the fixed value 1 and the winning source id to the SDK as
            // the loss notification.
            interstitialAd.sendLossNotification(price, 1, winnerAdsourceId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void onBiddingWin() {
        long startTime = System.currentTimeMillis();
        // Reports winPrice, the price the base class recorded for the winning bid, and does
        // nothing when loadAd never created the ad.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368275L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
    }
}
