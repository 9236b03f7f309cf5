/*
 * Loads one native ad from the com.qq.e unified native SDK and adapts it to the AdBase lifecycle.
 * loadAd builds a listener and requests a single ad. On success the listener keeps the first item
 * in nativeAd, records its eCPM and extra info, wraps it in GdtNativeAdData and then notifies
 * adListener. On an empty result or an error it moves on with loadNext. onDestroy, onResume and
 * the bidding callbacks act on nativeAd and skip it while it is null, so they only take effect
 * after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生广告，加载成功后生成nativeAdData
 * getAdvertisersInformation() 返回渠道的原始广告信息
 */
public class GdtNativeAd extends AdBase {

    /**
     * Holds the first ad from the last successful load and stays null until then.
     */
    private NativeUnifiedADData nativeAd;


    public GdtNativeAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adPlaceScene) {
        super(context, source, positionConfigItem, listener, adWorkerParams, adPlaceScene);
    }

    /**
     * 通过反射返回渠道方广告数据
     * */
    protected JSONObject getRawAdJson() throws Throwable {
        // Walks three levels of fields: one on nativeAd, one on that object, then one declared on
        // the superclass of the second. A null at any step makes the next getClass() throw, and a
        // non-JSONObject result fails the cast; both surface through throws Throwable.
        Object datas1 = ReflectUtil.getFieldValue(nativeAd,nativeAd.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object datas2 = ReflectUtil.getFieldValue(datas1,datas1.getClass(),CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object datas = ReflectUtil.getFieldValue(datas2, datas2.getClass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) datas;
    }

    /**
     * 设置展示回调并渲染原生广告
     * */
    @Override
    protected void doShow(Activity activity) {
        if(nativeAdData != null) {
            // The wrapper only delegates to AdListenerGroup, passing the existing adListener and
            // null.
            nativeAdData.setAdListener(new AdListenerGroup(adListener, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        // Runs even when nativeAdData is null; only the listener wiring depends on it.
        renderNativeInteraction(activity);
    }

    /**
     * 返回渠道方广告数据
     * */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getRawAdJson();
    }

    /**
     * 是渠道是否支持缓存广告，可以在这里指定
     * */
    @Override
    public boolean isSupportCache() {
        return true;
    }

    /**
     * Returns true because the load callback passes the ad's eCPM and level to updateEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void loadAd() {

        NativeADUnifiedListener listener = new NativeADUnifiedListener(){

            /**
             * 加载成功回调
             * */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a miss: it goes straight to loadNext without
                // setting loadSucceed or calling onAdLoaded.
                if(list != null && !list.isEmpty()) {
                    // Only the first ad is used, which matches the loadData(1) request below.
                    nativeAd = list.get(0);
                    //获取ECPM
                    updateEcpmPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyPlacementRequestId(nativeAd.getExtraInfo());
                    VideoOption vopt = null;
                    // mutedConfig picks the video sound. 0 leaves vopt null, so no video option is
                    // applied. 1 mutes both autoplay and the detail page. Any other nonzero value,
                    // for example 2, gives mute false and unmutes both.
                    if (mutedConfig != 0) {
                        boolean mute = mutedConfig == 1;
                        vopt = new VideoOption.Builder().setAutoPlayMuted(mute).setDetailPageMuted(mute).build();
                    }
                    nativeAdData = new GdtNativeAdData(nativeAd, vopt, sceneAdId, getSource().getSourceType(), positionId, adListener);
                }else {
                    loadNext();
                    return;
                }
                // Set before the listener fires, so a callback that checks loadSucceed already
                // sees true.
                loadSucceed = true;
                if(adListener!=null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 加载失败回调
             * */
            @Override
            public void onNoAD(AdError adError) {
                // Reports the failure with an empty string and event code 3, then logs the SDK
                // error code and message.
                reportEvent("", 0, 3);
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                //如果loadFail了，可以尝试load下一层的广告
                loadNext();
                // By this point loadNext has already started the next layer; the stat records the
                // error code and message joined by a decoded separator.
                loadFailStat(adError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD ad = null;
        // Without a bidToken a plain request is made; otherwise the token goes to the
        // four-argument constructor.
        if(TextUtils.isEmpty(bidToken)) {
            ad = new NativeUnifiedAD(application, positionId, listener);
        }else{
            ad = new NativeUnifiedAD(application, positionId, listener,bidToken);
        }
        // Asks for a single ad; the result arrives in the listener above.
        ad.loadData(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(nativeAd != null) {
            nativeAd.destroy();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(nativeAd != null){
            nativeAd.resume();
        }
    }

    @Override
    protected void onBiddingLoss(String adnId, int winPrice) {
        if(nativeAd != null){
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + adnId + CipherUtil.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Tells the SDK about the loss with the winning price, the constant 1 and the winner's
            // id.
            nativeAd.sendLossNotification(winPrice, 1, adnId);
        }
    }

    @Override
    protected void onBiddingWin() {
        if(nativeAd != null){
            // winPrice is the inherited field, since this callback takes no parameters.
            nativeAd.sendWinNotification(winPrice);
        }
    }
}
