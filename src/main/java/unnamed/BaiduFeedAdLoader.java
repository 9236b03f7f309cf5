/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first returned NativeResponse, wraps
 * it in one of two native-ad types and takes part in eCPM bidding. loadAfterInit sends the
 * request. Its callbacks either store the response and notify the listener, or record a failure
 * and pass control to loadNext. doShow later binds the stored ad to the showing Activity and
 * renders it, and biddingECPMLoss reports a lost auction to the SDK. The nativeResponse field is
 * state shared by the load callback, showing, bidding reports and fetchAdObject, so those later
 * calls depend on an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

public class BaiduFeedAdLoader extends EcpmAdLoader{
    private BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. The show-time win report and the
     * loss report check it before use.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context mContext, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams workerParams, String source) {
        super(mContext, adSource, positionConfigItem, adListener, workerParams, source);
        nativeManager = new BaiduNativeManager(mContext, positionId);
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app SID is read from the global AdCoreConfig and set again on each load, just before
        // the request is sent.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters,new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onNativeFail(int reasonCode, String message) {
                String error = reasonCode + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + error);
                // The failure is recorded for statistics before loadNext, so the stat is kept even
                // when the next attempt takes over at once.
                loadFailStat(error);

                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> infoList) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNoAd: a failure stat, then loadNext, and
                // the listener is not told about a load.
                if (infoList != null && infoList.size() != 0) {
                    nativeResponse = infoList.get(0);
                    if(isSourceTypeFive()){
                        // Only for source type five, the SDK's eCPM level string is parsed and
                        // stored as this source's price, which later bidding compares.
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }

                    // Responses with style type 37 get BaiduNativeAd3, which also takes the
                    // context, and their video material is preloaded through the XAdNativeResponse
                    // cast. Every other style type uses BaiduNativeAd2.
                    if (nativeResponse.getStyleType() == 37){
                        Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduNativeAd3(context,nativeResponse,adListener);
                        XAdNativeResponse xAdResponseinfo = (XAdNativeResponse)nativeResponse;
                        xAdResponseinfo.preloadVideoMaterial();
                    }else{
                        Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduNativeAd2(nativeResponse,adListener);
                    }

                    // adListener may be null. In that case the wrapped ad is still stored for
                    // doShow.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }


                }else{
                    String error = CipherUtil.decrypt(new byte[]{}, new byte[]{});
                    loadFailStat(error);

                    loadNext();
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                String error = reasonCode + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);

                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    protected void doShow(Activity act) {
        if (nativeAdData != null){
            // BaiduNativeAd3 was built with the loader's context. It is rebound here to the
            // Activity that actually shows it.
            if(nativeAdData instanceof BaiduNativeAd3){
                ((BaiduNativeAd3)nativeAdData).setContext(act);
            }
            // The AdListenerGroup subclass keeps the original callbacks through super.onAdShowed
            // and adds the SDK bidding-win report when the ad is shown.
            nativeAdData.setAdListener(new AdListenerGroup(adListener, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if(isSourceTypeFive() && nativeResponse != null){
                        Logger.debug(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        //竞价成功
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                }
            });

        }
        // adStyle and renderNativeView run even when nativeAdData is null, so rendering must cope
        // with an ad that never loaded.
        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        super.biddingECPMLoss(winnerLoader);
        // The superclass bookkeeping always runs first. The SDK is told of the loss only when a
        // response was actually loaded, using the status from getEcpmStatus and the parameters
        // built from the winning loader.
        if (nativeResponse != null) {
            String reason;
            reason = getEcpmStatus();
            HashMap<String, Object> params = buildEcpmParams(winnerLoader);
            Logger.debug(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + reason + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(reason, params);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        // Reads a named field of the loaded response by reflection. Any failure, including one
        // from a response that never loaded, propagates to the caller as the declared Throwable.
        Object object = ReflectUtils.reflect(nativeResponse).field(CipherUtil.decrypt(new byte[]{}, new byte[]{})).get();
        return object;
    }
}
