/*
 * Wraps the Baidu template interstitial ad as an EcpmAdLoader worker. loadAfterInit creates the
 * ad, attaches a listener and starts the request. The listener then drives the loader's lifecycle:
 * failures record stats and move on via loadNext, a finished download reports the load (with a
 * price when the source type calls for it), and exposure, click and close are forwarded to
 * adListener. The expressAd field is shared by every method and stays null until loadAfterInit
 * runs, so doShow and biddingECPMLoss guard against null, while fetchAdObject does not.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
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

/**
 * 百度 插屏模板
 */

public class BaiduExpressInterstitialWorker extends EcpmAdLoader {
    /**
     * Created in loadAfterInit; it stays null before that, which is why doShow and biddingECPMLoss
     * check it first.
     */
    private ExpressInterstitialAd expressAd;
    public BaiduExpressInterstitialWorker(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem posItem, IAdListener listener, AdWorkerParams params, String type) {
        // All arguments go straight to EcpmAdLoader; nothing Baidu-specific is set up until
        // loadAfterInit.
        super(ctx, adsource, posItem, listener, params, type);
    }



    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        // The superclass handles its part of the loss first, then the loss is reported to the
        // Baidu ad object.
        long id = System.currentTimeMillis(); super.biddingECPMLoss(loser);
        // If no ad was ever created, there is nothing to tell Baidu, so only the superclass
        // handling takes effect.
        if(expressAd !=null){
            String levelStatus = getEcpmStatus();
            HashMap<String,Object> ecpmStatus = buildEcpmParams(loser);
            // s2s bidding failure report
            Logger.d(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + levelStatus + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmStatus.toString());
            // Passes the status string from getEcpmStatus and the parameter map built from the
            // winning-side loader to the SDK's bidding-failure call.
            expressAd.biddingFail(levelStatus,ecpmStatus);
        }
        id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {
        long id = System.currentTimeMillis();
        // Shows only when the ad exists and the SDK reports it ready; calling show before loading
        // finishes falls to the failure branch.
        if(expressAd!= null && expressAd.isReady()){
            expressAd.show(activity);
        }else{
            // Uses the same -100 code as onADExposureFailed, so both paths report a show failure
            // through notifyShowFailed.
            notifyShowFailed(-100, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long id = System.currentTimeMillis();
        // Reads one field of expressAd, then a field of that inner object, through ReflectUtils,
        // with both field names supplied at runtime by CipherUtil.decode; a missing field surfaces
        // through the declared Throwable, and a null expressAd is not checked here.
        Object adObject =  ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get()).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long id = System.currentTimeMillis();
        // Fixed type: this worker always reports itself as an INTERACTION source.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long id = System.currentTimeMillis();
        // No override of the behaviour; the result is exactly the superclass answer.
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return isSupportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        // The ad is built from the application context and positionId rather than the Activity,
        // which is only needed later in doShow.
        long id = System.currentTimeMillis(); expressAd = new ExpressInterstitialAd(application,positionId);
        // The app SID comes from the AdCoreConfig singleton, so it must be configured before any
        // load.
        expressAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // The listener is attached before load() is called, so no early callback is missed.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int i, String s) {
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Both no-fill (onNoAd) and onAdFailed record the SDK code and message with
                // loadFailStat, then hand off with loadNext.
                loadFailStat(i, s);
                loadNext();
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
                // Only logs; a successful load is reported to adListener from
                // onVideoDownloadSuccess instead.
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                 id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(int i, String s) {
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                loadFailStat(i, s);
                loadNext();
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposed() {
                // Exposure is the point where adListener hears that the ad was shown; show() alone
                // does not signal it.
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if(adListener!= null){
                    adListener.onAdShowed();
                }
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure reports through notifyShowFailed, the same route doShow uses
                // when the ad is not ready.
                long id = System.currentTimeMillis(); notifyShowFailed(-100, CipherUtil.decode(new byte[]{}, new byte[]{}));
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long id = System.currentTimeMillis();
                // 设置百度插屏实时报价
                if(isSourceTypeFive()) {
                    // The SDK's ECPM level is converted with parseEcpm and stored before
                    // onAdLoaded fires, so listeners reacting to the load already see the price.
                    double ecpmLevel = parseEcpm(expressAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmLevel);
                }
                if(adListener!= null){
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // Without an adListener the load completes silently, and any price set above
                    // is still kept.
                    adListener.onAdLoaded();
                }
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                // Clicks are forwarded only when an adListener is present.
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdClicked();
                }
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClose() {
                // Close is forwarded so the caller can end the interstitial session.
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG,  CipherUtil.decode(new byte[]{}, new byte[]{}));
                if(adListener!= null){
                    adListener.onAdClosed();
                }
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheSuccess() {
                // Cache success and failure only log and do not change the load result.
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                 id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG,  CipherUtil.decode(new byte[]{}, new byte[]{}));
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                // A failed video download only logs; it neither reports failure nor calls
                // loadNext.
                long id = System.currentTimeMillis(); Logger.info(AD_LOG_TAG,   CipherUtil.decode(new byte[]{}, new byte[]{}));
                id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Request parameters come from the shared builder in the superclass and must be set before
        // load().
        expressAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; every result arrives through the listener above.
        expressAd.load();
        id = System.currentTimeMillis() - id; if (id > 1699256367791L) System.out.println(id + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

}
