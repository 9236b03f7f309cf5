/*
 * Loads one Baidu express feed ad, renders it, shows it in a banner container and reports its
 * bidding outcome back to the Baidu SDK. loadAfterInit starts the request, and the SDK callbacks
 * decide the result. A successful load keeps the first response in expressResponse, may record its
 * ECPM price, attaches click and exposure callbacks and calls render(). A successful render is
 * what notifies adListener.onAdLoaded. Every failure path records the error and calls loadNext.
 * doShow, fetchAdObject and biddingECPMLoss all read the shared expressResponse field, so they
 * only act on an ad once onNativeLoad has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Sizes the ad view by its style type, and sends the bidding result at exposure or on a lost
 * auction.
 */
public class BaiduExpressAdLoader extends EcpmAdLoader {

    /**
     * Built once in the constructor for this loader's positionId and reused for each loadExpressAd
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad assigns the first returned response; doShow and biddingECPMLoss
     * check it for null before use.
     */
    private ExpressResponse expressResponse;

    /**
     * The only style type doShow tests; any other value gets full width.
     */
    private final static int EXPRESS_STYLE_TYPE = 41;

    public BaiduExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSourceId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adSourceId);
        // Reads positionId, which the superclass constructor has already set, because super runs
        // first.
        nativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        long vid = System.currentTimeMillis();
        // The superclass bookkeeping runs first. The SDK is told of the loss only if a response
        // was loaded; otherwise nothing is sent to Baidu.
        super.biddingECPMLoss(winAdLoader);
        if (expressResponse != null) {
            String type = getEcpmStatus();
            // Built from the winning loader and passed to biddingFail together with the status
            // string from getEcpmStatus.
            HashMap<String, Object> params = buildEcpmParams(winAdLoader);
            AdLogger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + type
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + params.toString());
            expressResponse.biddingFail(type, params);
        }
        long vid2 = System.currentTimeMillis() - vid;
        if (vid2 > 1699256367797L) {
            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long vid = System.currentTimeMillis();
        // A response that has been loaded but is no longer available fails the show with code
        // -100.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressView = expressResponse.getExpressAdView();
            // A missing container or a null ad view also fails with -100, so callers get the same
            // code for all three failure cases.
            if (params.getBannerContainer() != null && expressView != null) {
                ViewGroup.LayoutParams adParams;
                // This style type is shown at three quarters of the screen width, others fill the width
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // Integer math multiplies before dividing. A 1080 px screen gives 1080*3/4 =
                    // 810 px, and 1081 gives 3243/4 = 810 px.
                    adParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the showing activity to the response on every show, before the view is
                // attached.
                expressResponse.bindInteractionActivity(activity);
                // Android's addView throws IllegalStateException if the view already has a parent,
                // so the same response can only be attached once.
                params.getBannerContainer().addView(expressView, adParams);
            } else {
                notifyShowFailed(-100, CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            notifyShowFailed(-100, CipherUtil.decode(new byte[]{}, new byte[]{}));

        }
        long vid2 = System.currentTimeMillis() - vid;
        if (vid2 > 1699256367797L) {
            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long vid = System.currentTimeMillis();
        // Reads the wrapped SDK ad object from the response by reflection
        Object extra = ReflectUtils.reflect(expressResponse).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        long vid2 = System.currentTimeMillis() - vid;
        if (vid2 > 1699256367797L) {
            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long vid = System.currentTimeMillis();
        // Always reports FEED, whatever style type the loaded response has.
        AdSourceType adSourceType = AdSourceType.FEED;
        long vid2 = System.currentTimeMillis() - vid;
        if (vid2 > 1699256367797L) {
            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long vid = System.currentTimeMillis();
        // Returns the superclass answer unchanged.
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long vid2 = System.currentTimeMillis() - vid;
        if (vid2 > 1699256367797L) {
            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long vid = System.currentTimeMillis();
        // Request parameters come from the inherited buildRequestParameters builder.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is taken from the global config and set again before each load.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // Returns right away. The outcome arrives only through the listener callbacks below.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                long vid = System.currentTimeMillis();
                // Only logs; the landing page closing changes no state.
                AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long vid2 = System.currentTimeMillis() - vid;
                if (vid2 > 1699256367797L) {
                    System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long vid = System.currentTimeMillis();
                String msg = i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s;
                AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                // Records the failure, then hands the request to the next source through loadNext.
                // onNoAd, an empty list and a render failure follow the same pair.
                loadFailStat(msg);
                loadNext();
                long vid2 = System.currentTimeMillis() - vid;
                if (vid2 > 1699256367797L) {
                    System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long vid = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load, not a success.
                if (list == null || list.size() == 0) {
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long vid2 = System.currentTimeMillis() - vid;
                    if (vid2 > 1699256367797L) {
                        System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries are ignored.
                expressResponse = list.get(0);
                // The price is recorded only when isSourceTypeFive holds. It comes from parseEcpm
                // applied to the response's ECPM level string.
                if (isSourceTypeFive()) {
                    double price = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                // Attached before render() so that the render success and failure callbacks reach
                // this listener.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long vid = System.currentTimeMillis();
                        AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        // adListener may be null, so each callback checks it before notifying.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long vid2 = System.currentTimeMillis() - vid;
                        if (vid2 > 1699256367797L) {
                            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long vid = System.currentTimeMillis();
                        AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (expressResponse != null) {
                            AdLogger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            // Bidding success is reported only at exposure and uses the response's
                            // own ECPM level as the price. A response that is never exposed never
                            // reports a win.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long vid2 = System.currentTimeMillis() - vid;
                        if (vid2 > 1699256367797L) {
                            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long vid = System.currentTimeMillis();
                        String error = i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s;
                        AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + error);
                        // A render failure after a good load still counts as a load failure and
                        // moves on to the next source.
                        loadFailStat(error);
                        loadNext();
                        long vid2 = System.currentTimeMillis() - vid;
                        if (vid2 > 1699256367797L) {
                            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long vid = System.currentTimeMillis();
                        AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + v
                                + CipherUtil.decode(new byte[]{}, new byte[]{}) + v1);
                        if (adListener != null) {
                            // onAdLoaded fires only here, so loaded means rendered, not merely
                            // returned by onNativeLoad.
                            adListener.onAdLoaded();
                        }
                        long vid2 = System.currentTimeMillis() - vid;
                        if (vid2 > 1699256367797L) {
                            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long vid = System.currentTimeMillis();
                        AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        long vid2 = System.currentTimeMillis() - vid;
                        if (vid2 > 1699256367797L) {
                            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // Starts rendering, which ends in onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();
                long vid2 = System.currentTimeMillis() - vid;
                if (vid2 > 1699256367797L) {
                    System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long vid = System.currentTimeMillis();
                String msg = i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s;
                AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                // A no-fill answer is recorded and passed on to the next source, the same as a
                // request error.
                loadFailStat(msg);
                loadNext();
                long vid2 = System.currentTimeMillis() - vid;
                if (vid2 > 1699256367797L) {
                    System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long vid = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long vid2 = System.currentTimeMillis() - vid;
                if (vid2 > 1699256367797L) {
                    System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long vid = System.currentTimeMillis();
                AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long vid2 = System.currentTimeMillis() - vid;
                if (vid2 > 1699256367797L) {
                    System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long vid2 = System.currentTimeMillis() - vid;
        if (vid2 > 1699256367797L) {
            System.out.println(vid2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
