/*
 * Wraps a SplashAD splash ad so the shared AdBase flow can load it, show it later and report
 * bidding results for it. loadAd builds the SDK object with a listener and only fetches it. The
 * listener's callbacks record load state and price on this wrapper and forward events to
 * adListener. doShow later renders the fetched ad into the banner container from params. loadAd
 * must run first, because it is the only place splashAd is assigned and both showSplash and
 * reflectAdInfo use it without a null check.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Holds per-load state in three fields that the anonymous listener in loadAd updates and the show
 * and failure paths read.
 */
public class SplashAdWrapper extends AdBase{
    /**
     * Replaced on every loadAd call and null before the first one; only the two bidding methods
     * guard against null.
     */
    private SplashAD splashAd;
    /**
     * Set to true in onADLoaded and never cleared here, so onNoAD can tell a failure after a
     * successful fetch from a failed fetch.
     */
    private boolean adLoaded;
    /**
     * Makes onVideoFinish fire at most once per wrapper, since it is set after the first report
     * and never reset.
     */
    private boolean videoFinished;



    /**
     * Only hands everything to AdBase; no SDK object exists until loadAd runs.
     */
    public SplashAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, position, adListener, params,positionId);
    }

    /**
     * Shows only when params has a banner container, that container is attached to a window, and
     * the activity exists and is not finishing; otherwise it reports a show failure instead.
     */
    private void showSplash(Activity context) {
        long time = System.currentTimeMillis();
        boolean containerOk = params != null && params.getBannerContainer() != null;
        boolean activityOk = context != null && !context.isFinishing();
        // containerOk is checked first so that getBannerContainer is never called on null params.
        // For example, a container that is detached gives canShow false and goes to the failure
        // branch.
        boolean canShow = containerOk && params.getBannerContainer().isAttachedToWindow() && activityOk;
        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) +canShow);
        if (canShow) {
            splashAd.showAd(params.getBannerContainer());
        }else {
            Logger.error(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            // The fixed code -500 marks this local precondition failure, as distinct from error
            // codes that come from the SDK.
            dispatchAdShowFailed(-500, CipherUtil.decode(new byte[]{}, new byte[]{}));
            showFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void doShow(Activity context) {
        long time = System.currentTimeMillis();
        showSplash(context);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object chain by reflection to reach the ad's JSON data
    protected JSONObject reflectAdInfo() throws Throwable {
        long time = System.currentTimeMillis();
        Object target = splashAd;
        target = ReflectUtil.getFieldValue(target, target.getClass().getSuperclass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        target = ReflectUtil.getFieldValue(target, target.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        target = ReflectUtil.getFieldValue(target, target.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        target = ReflectUtil.getFieldValue(target, target.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        target = ReflectUtil.getFieldValue(target, target.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(target, target.getClass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }



    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject jsonObject = reflectAdInfo();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public boolean isSupportCache() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM(){
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long time = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADDismissed() {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long time = System.currentTimeMillis();
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadSucceed = false;
                // After a successful fetch, the failure counts as a show failure. Otherwise it is
                // recorded as a load failure and loadNext is called. For example, if onADLoaded
                // never ran, a code 5004 goes down the else branch.
                if (adLoaded) {
                    dispatchAdShowFailed(errorCode, errorMsg);
                    showFailStat(errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    reportEvent("", 0, 3);
                    loadFailStat(errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    loadNext();
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long l) {
                long time = System.currentTimeMillis();
                if (l <= 900L && adListener != null && !videoFinished) {
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + l);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long l) {
                long time = System.currentTimeMillis();
                updateEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                // The SDK's extra info is passed to AdBase to set the placement request id.
                applyPlacementRequestId(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - time;
                if (cost > 1699256368280L){
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty bidToken selects the non-bidding constructor. Both constructors pass
        // 5000 as the fetch delay in milliseconds.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, bidToken);
        }
        // This fetches the ad without displaying it; display happens through showAd in showSplash.
        splashAd.fetchAdOnly();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void onBiddingLoss(String appId,int winnerBidPrice) {
        long time = System.currentTimeMillis();
        if (splashAd != null) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + appId + CipherUtil.decode(new byte[]{}, new byte[]{}) + winnerBidPrice);
            splashAd.sendLossNotification(winnerBidPrice, 1,appId);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    protected void onBiddingWin() {
        long time = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1699256368280L){
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }



}
