/*
 * Wraps a Baidu native feed ad as an ECPM-bidding ad loader: loadAfterInit requests ads through
 * BaiduNativeManager, keeps the first returned NativeResponse and wraps it in a BaiduNativeAd for
 * rendering. A failed or empty load is recorded and handed on with loadNext. Bidding results go
 * back to Baidu on the same response object: a loss from biddingECPMLoss, and a win when the ad is
 * shown, but only for source type five. The nativeResponse field connects these steps, so loading
 * must finish before doShow, fetchAdObject or the bidding callbacks can do any work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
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

public class BaiduFeedAd extends EcpmAdLoader {
    /**
     * Built once per loader for the configured positionId and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad gets a non-empty list; each bidding report is skipped while it is
     * null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adCacheKey) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, adCacheKey);
        // positionId is read here, so the superclass constructor must already have set it.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerLoader) {

        long startTime = System.currentTimeMillis();

        super.biddingECPMLoss(lowerLoader);
        // With no loaded response there is nothing to report to Baidu, so only the superclass part
        // runs.
        if (nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap map = buildEcpmParams(lowerLoader);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmStatus + CipherUtil.decode(new byte[]{}, new byte[]{}) + map.toString());
            // The status comes from getEcpmStatus and the parameters from
            // buildEcpmParams(lowerLoader), so Baidu gets the same values that were logged just
            // above.
            nativeResponse.biddingFail(ecpmStatus, map);

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed >1699256367794L){
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void doShow(Activity activity) {

        long startTime = System.currentTimeMillis();

        if (nativeAdData != null) {
            // BaiduNativeAd was built with the loader's context; the showing Activity replaces it
            // here so rendering uses the Activity.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // The group forwards the callbacks to adListener; only onAdShowed is extended, and it
            // reports the win only after super has passed the show event on.
            nativeAdData.setAdListener(new AdListenerGroup(adListener, null) {
                @Override
                public void onAdShowed() {

                    long startTime = System.currentTimeMillis();


                    super.onAdShowed();

                    if (BaiduFeedAd.this.isSourceTypeFive() && null != nativeResponse) {
                        Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win price sent to Baidu is the response's own ECPM level, the same
                        // value onNativeLoad parsed into the loader's price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());

                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367793L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }
        // Set before renderNativeView, which runs even when nativeAdData is null.
        adStyle = 2;
        renderNativeView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    protected Object fetchAdObject() throws Throwable {

        long startTime = System.currentTimeMillis();

        // Any failure in the reflective read is thrown to the caller, as the throws Throwable
        // clause allows.
        Object object = ReflectUtils.reflect(nativeResponse).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long startTime = System.currentTimeMillis();

        AdSourceType feed = AdSourceType.FEED;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return feed;
    }

    @Override
    public boolean isSupportCalculateECPM() {

        long startTime = System.currentTimeMillis();

        boolean supportCalculateECPM = super.isSupportCalculateECPM();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {

        long startTime = System.currentTimeMillis();

        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is read from AdCoreConfig on every load and set before loadFeedAd.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {

                long startTime = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367793L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            /**
             * 获取广告失败回调
             * @param errorCode 错误码
             * @param errorMessage 错误描述
             */
            @Override
            public void onNativeFail(int errorCode, String errorMessage) {

                long startTime = System.currentTimeMillis();

                // The error code and the message are joined into one string, which is logged and
                // passed to loadFailStat.
                String msg = errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMessage;
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is recorded before loadNext hands the slot on to the next loader.
                loadFailStat(msg);
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367793L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            /**
             * 获取广告的回调
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                long startTime = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load and falls through to
                // loadFailStat and loadNext.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    // Only source type five takes part in price bidding, so only it turns the ECPM
                    // level into a price with parseEcpm.
                    if (isSourceTypeFive()) {
                        double price = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    // nativeAdData must be set before onAdLoaded, because listeners may show the
                    // ad at once and doShow reads nativeAdData.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367793L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }

                    // The early return stops a successful load from also reaching the failure path
                    // below.
                    return;
                }
                loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367793L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            /**
             * 获取广告失败回调
             * @param errorCode 错误码
             * @param errorMessage 错误描述
             */
            @Override
            public void onNoAd(int errorCode, String errorMessage) {

                long startTime = System.currentTimeMillis();

                String msg = errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMessage;
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367793L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {

                long startTime = System.currentTimeMillis();

                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367793L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {

                long startTime = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367793L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }
}
