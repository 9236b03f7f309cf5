/*
 * Loads one Baidu feed ad through a BaiduNativeManager and adapts it to the shared EcpmAdLoader
 * flow. loadAfterInit starts the request; on failure the callbacks record a failure stat and call
 * loadNext, and on success they keep the first NativeResponse, optionally set this source's eCPM
 * price, and wrap the response in a BaiduNativeAd stored as nativeAdData before notifying
 * adListener. The nativeResponse field links the load step to the later steps: doShow's showed
 * callback reports a bidding win on it, and biddingECPMLoss reports a loss. Both of those skip
 * their report while nativeResponse is still null, that is, before any successful load.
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

public class BaiduNativeAdLoader extends EcpmAdLoader {

    /**
     * Created once in the constructor and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds that list's first element.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, source, mPositionConfigItem, adListener, adWorkerParams, s);
        // positionId is read here, after the super constructor has run, so the manager is bound to
        // the slot known at that point.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {

        long currentTimeMills = System.currentTimeMillis();

        // The superclass bookkeeping runs first, and the loss report to Baidu follows only if an
        // ad was actually loaded.
        super.biddingECPMLoss(winAdLoader);
        if (nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap ecpmParams = buildEcpmParams(winAdLoader);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmStatus
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            // The status and parameter map sent to Baidu are the same values that were just
            // logged, built from the winning loader.
            nativeResponse.biddingFail(ecpmStatus, ecpmParams);
        }

        long blockEid = System.currentTimeMillis();
        long cost = blockEid - currentTimeMills;
        if (cost > 1699256367796L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {

        long currentTimeMills = System.currentTimeMillis();

        // With no loaded ad there is no listener to attach, but renderNativeView below is still
        // called.
        if (nativeAdData != null) {
            // Only a BaiduNativeAd gets the showing Activity as its context.
            if (nativeAdData instanceof BaiduNativeAd)
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            // Wraps the loader's adListener so that the show event reaches it through
            // super.onAdShowed() and can also drive the bidding-success report.
            nativeAdData.setAdListener(new AdListenerGroup(adListener, null) {
                @Override
                public void onAdShowed() {

                    long currentTimeMills = System.currentTimeMillis();

                    super.onAdShowed();
                    // A win is reported only for sources where isSourceTypeFive() holds and only
                    // once a response exists; other sources forward the show event alone.
                    if (BaiduNativeAdLoader.this.isSourceTypeFive() && nativeResponse != null) {
                        Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{})
                                + BaiduNativeAdLoader.this.getSource().getSourceType()
                                + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                                + CipherUtil.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The response's own ECPM level is passed back as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long blockEid = System.currentTimeMillis();
                    long cost = blockEid - currentTimeMills;
                    if (cost > 1699256367796L) {
                        System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not nativeAdData was set above.
        renderNativeView();

        long blockEid = System.currentTimeMillis();
        long cost = blockEid - currentTimeMills;
        if (cost > 1699256367796L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a field of the current nativeResponse read by reflection; any failure of that read
     * propagates to the caller through the throws clause.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {

        long currentTimeMills = System.currentTimeMillis();

        // Reads the wrapped ad object out of the response by reflection
        Object object = ReflectUtils.reflect(nativeResponse).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();

        long blockEid = System.currentTimeMillis();
        long cost = blockEid - currentTimeMills;
        if (cost > 1699256367796L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long currentTimeMills = System.currentTimeMillis();

        // This loader always reports itself as a feed source.
        AdSourceType adSourceType = AdSourceType.FEED;

        long blockEid = System.currentTimeMillis();
        long cost = blockEid - currentTimeMills;
        if (cost > 1699256367796L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {

        long currentTimeMills = System.currentTimeMillis();

        // Returns the superclass answer unchanged.
        boolean result = super.isSupportCalculateECPM();

        long blockEid = System.currentTimeMillis();
        long cost = blockEid - currentTimeMills;
        if (cost > 1699256367796L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    protected void loadAfterInit() {

        long currentTimeMills = System.currentTimeMillis();

        RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID from AdCoreConfig is set on every load, before the request is issued.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());

        // The listener below delivers exactly one outcome path per request: fail, no-ad, or load.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {

                long currentTimeMills = System.currentTimeMillis();

                long blockEid = System.currentTimeMillis();
                long cost = blockEid - currentTimeMills;
                if (cost > 1699256367796L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A native failure and a no-ad result are handled the same way: the reason code and
            // message are joined, logged, recorded with loadFailStat, and loadNext is called.
            @Override
            public void onNativeFail(int reason, String message) {

                long currentTimeMills = System.currentTimeMillis();

                String msg = reason + CipherUtil.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                long blockEid = System.currentTimeMillis();
                long cost = blockEid - currentTimeMills;
                if (cost > 1699256367796L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null or empty list is treated as a failure and follows the same loadFailStat and
            // loadNext path as onNoAd.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                long currentTimeMills = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if(list==null||list.size()==0){
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                }else {
                    // Only the first response is kept and any further entries are ignored; for
                    // example, with three responses only list.get(0) is wrapped.
                    nativeResponse = list.get(0);
                    // For these sources the ECPM level string is parsed into a double and stored
                    // as this source's price, which biddingECPMLoss and the bidding comparison can
                    // then use.
                    if (isSourceTypeFive()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // nativeAdData is assigned before onAdLoaded fires, so a listener that reacts
                    // by showing the ad finds it ready.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    // A loader created without a listener still keeps the ad but notifies no one.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                long blockEid = System.currentTimeMillis();
                long cost = blockEid - currentTimeMills;
                if (cost > 1699256367796L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {

                long currentTimeMills = System.currentTimeMillis();

                String msg = reason + CipherUtil.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                long blockEid = System.currentTimeMillis();
                long cost = blockEid - currentTimeMills;
                if (cost > 1699256367796L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged and change neither the load state nor the
            // listener.
            @Override
            public void onVideoDownloadFailed() {

                long currentTimeMills = System.currentTimeMillis();

                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                long blockEid = System.currentTimeMillis();
                long cost = blockEid - currentTimeMills;
                if (cost > 1699256367796L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMills = System.currentTimeMillis();

                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

                long blockEid = System.currentTimeMillis();
                long cost = blockEid - currentTimeMills;
                if (cost > 1699256367796L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long blockEid = System.currentTimeMillis();
        long cost = blockEid - currentTimeMills;
        if (cost > 1699256367796L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
