/*
 * Adapts a 优量汇 banner ad to the shared ad base class. loadAd creates the UnifiedBannerView in the
 * bannerView field and starts the load. The view's listener turns SDK callbacks into price
 * updates, IAdListener events and a single failure report. doShow, the bidding notices, destroy
 * and the reflective info reader all work on that same view, so they only act after loadAd has got
 * past its Activity check.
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
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * 优量汇横幅广告
 */
public class GdtBannerAd extends AdBase {

    /**
     * Stays null until loadAd finds an Activity, and is replaced on each load; every method except
     * the constructor and isSupportCalculateECPM reads it.
     */
    private UnifiedBannerView bannerView;

    /**
     * 避免重复处理onNoAD
     */
    private boolean loadFailed;

    /**
     * Hands all arguments to AdBase unchanged; no SDK object is created until loadAd runs.
     */
    public GdtBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams adWorkerParams, String instlTimeoutRetry) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, instlTimeoutRetry);
    }

    /**
     * 获取广告来源的信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long curtime = System.currentTimeMillis();
        // Hands off to readAdInfoJson, so any reflection or cast failure is thrown from here to
        // the caller as a Throwable.
        JSONObject retJson = readAdInfoJson();
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return retJson;
    }

    /**
     * 通过反射逐层读取横幅广告内部的广告信息
     */
    protected JSONObject readAdInfoJson() throws Throwable {
        long curtime = System.currentTimeMillis();
        UnifiedBannerView bannerView = this.bannerView;
        // Starting at bannerView, each step reads one named field from the object the step before
        // returned. The class argument tells getFieldValue where the field is declared, so some
        // steps pass the superclass or its superclass instead of the runtime class. A null
        // bannerView, a null link or a last field that is not a JSONObject ends the chain with an
        // exception.
        Object _mManagerObj = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object _adDataObj = ReflectUtil.getFieldValue(_mManagerObj, _mManagerObj.getClass().getSuperclass().getSuperclass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object _mAdData = ReflectUtil.getFieldValue(_adDataObj, _adDataObj.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object _mCustomizationInfoJson = ReflectUtil.getFieldValue(_mAdData, _mAdData.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object _customizationInfo = ReflectUtil.getFieldValue(_mCustomizationInfoJson, _mCustomizationInfoJson.getClass().getSuperclass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object mPMAdResponse = ReflectUtil.getFieldValue(_customizationInfo, _customizationInfo.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object advInfo = ReflectUtil.getFieldValue(mPMAdResponse, mPMAdResponse.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object jsonP = ReflectUtil.getFieldValue(advInfo, advInfo.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        Object mPMAdHolder = ReflectUtil.getFieldValue(jsonP, jsonP.getClass().getSuperclass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        JSONObject retJson = (JSONObject) ReflectUtil.getFieldValue(mPMAdHolder, mPMAdHolder.getClass().getSuperclass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return retJson;
    }

    /**
     * 是否支持计算ecpm
     */
    @Override
    public boolean isSupportCalculateECPM() {
        // Always returns true; the price itself is supplied in onADReceive through
        // updateEcpmPrice.
        long curtime = System.currentTimeMillis();
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 开始加载广告
     */
    @Override
    protected void loadAd() {
        long curtime = System.currentTimeMillis();
        // UnifiedBannerView is built from an Activity, so without one the load fails at once. It
        // logs, moves on to the next source with loadNext, records the failure and, only in debug
        // mode, shows a toast with sceneAdId.
        if(getActivity() == null){
            String errorStr = CipherUtil.decrypt(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, errorStr);
            loadNext();
            loadFailStat(errorStr);
            if (AdCoreConfig.getInstance().isDebugMode()) {
                Toast.makeText(context, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorStr, Toast.LENGTH_SHORT).show();
            }
            long dettime = System.currentTimeMillis() - curtime;
            if(dettime > 1699256368273L){
                System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Converts SDK callbacks into IAdListener calls; each forward is skipped when adListener
        // is null.
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long curtime = System.currentTimeMillis();
                // Stores ECPM, its level and the request id from the view before onAdLoaded fires,
                // so the listener can already read the price.
                updateEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long dettime = System.currentTimeMillis() - curtime;
                if(dettime > 1699256368273L){
                    System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long curtime = System.currentTimeMillis();
                // Logs the error code on every call, including repeats that the guard below
                // ignores.
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // 一次请求后最多只处理一次加载失败
                if(!loadFailed){
                    reportEvent("", 0, 3);
                    loadNext();
                    // The failure text is the error code and the SDK's message joined by a
                    // separator.
                    loadFailStat(error.getErrorCode() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    loadFailed = true;
                }
                long dettime = System.currentTimeMillis() - curtime;
                if(dettime > 1699256368273L){
                    System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long curtime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long dettime = System.currentTimeMillis() - curtime;
                if(dettime > 1699256368273L){
                    System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long curtime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long dettime = System.currentTimeMillis() - curtime;
                if(dettime > 1699256368273L){
                    System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long curtime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long dettime = System.currentTimeMillis() - curtime;
                if(dettime > 1699256368273L){
                    System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards nothing; leaving the app is not reported.
            @Override
            public void onADLeftApplication() {
                long curtime = System.currentTimeMillis();
                long dettime = System.currentTimeMillis() - curtime;
                if(dettime > 1699256368273L){
                    System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

        };
        Activity activity = getActivity();
        // A null or empty bidToken uses the plain constructor, and any other value uses the
        // bidding constructor with a null fourth argument and the token.
        if(TextUtils.isEmpty(bidToken)){
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        }else{
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidToken);
        }
        // A value of 0 turns off the SDK's timed rotation, so the container keeps showing the
        // banner from this one load.
        bannerView.setRefresh(0);
        // Returns right away; the result comes later through onADReceive or onNoAD on the listener
        // above.
        bannerView.loadAD();
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long curtime = System.currentTimeMillis();
        // Adds the view only when it has no parent. Android's addView throws if the child is
        // already attached, so a repeat doShow call adds nothing.
        if (bannerView != null && params != null && params.getBannerContainer() != null && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            // Ties this ad's destroy to the container's lifecycle, so the SDK view is released
            // together with its container.
            com.telmeno.core.adcore.ad.controller.BannerLifecycle.bindDestroy(params.getBannerContainer(), bannerView, this::destroy);
        }
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingLoss(String winEcpm, int winSource) {
        long curtime = System.currentTimeMillis();
        if(bannerView != null){
            Logger.debug(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + winEcpm + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + winSource);
            bannerView.sendLossNotification(winSource, 1, winEcpm);
        }
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingWin() {
        long curtime = System.currentTimeMillis();
        if(bannerView != null){
            bannerView.sendWinNotification(winPrice);
        }
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long curtime = System.currentTimeMillis();
        // Runs the base class cleanup before the SDK view's destroy; the bannerView field stays
        // assigned afterwards.
        super.destroy();
        Logger.info(null, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        if(bannerView != null){
            bannerView.destroy();
        }
        long dettime = System.currentTimeMillis() - curtime;
        if(dettime > 1699256368273L){
            System.out.println(dettime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
