/*
 * Wraps a splash ad from the mobads SDK so it can be loaded, shown and destroyed through the
 * EcpmAdLoader lifecycle. loadAfterInit builds screen-sized request parameters, creates the
 * SplashAd with a listener, sets the app sid and starts loading. The listener then drives the
 * rest: cache success sets the price for source type five and reports onAdLoaded, failures move on
 * through loadNext, and presentation reports a bidding win to the SDK. The splashAd field is set
 * only in loadAfterInit, so doShow and fetchAdObject need a load to have run first, while
 * biddingECPMLoss and destroy check it for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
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

public class BaiduSplashAdWorker extends EcpmAdLoader {
    /**
     * Null until loadAfterInit assigns it. Methods that use it without a null check depend on that
     * call having happened first.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument unchanged to the parent. No SDK object is created until loadAfterInit.
     */
    public BaiduSplashAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params,requestId);
    }

    /**
     * The parent's loss handling always runs first. Only when an ad was created is the SDK told it
     * lost, using the status from getEcpmStatus and parameters that buildEcpmParams derives from
     * the loader passed in. With splashAd null, only the parent's part runs.
     */
    @Override
    protected void biddingECPMLoss(AdLoader lowerEcpmRemoteLoader) {
        long startTime = System.currentTimeMillis(); super.biddingECPMLoss(lowerEcpmRemoteLoader);
        if (splashAd != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap<String, Object> ecpmParams = buildEcpmParams(lowerEcpmRemoteLoader);
            // Logs the same status and parameters that the next line sends, so a reported loss can
            // be matched to its position id in the log.
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmStatus +  CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            splashAd.biddingFail(ecpmStatus, ecpmParams);  

        }
            long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
}

    /**
     * Parent cleanup runs before the SDK instance is released. The field keeps its reference
     * afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis(); super.destroy();
        if (splashAd != null)
            splashAd.destroy();
            long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
}

    /**
     * Needs the container from params. When getBannerContainer returns null, the message is logged
     * and toasted and the method returns without showing, so no show callbacks follow.
     */
    @Override
    protected void doShow(final Activity activity) {
        long startTime = System.currentTimeMillis(); if(params.getBannerContainer() == null){
            String errorMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
            Logger.error(AD_LOG_TAG, errorMsg);
            debugToast(errorMsg);
            long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
return;
}
        // The SDK renders the splash into this container. splashAd is used without a null check,
        // so a load must already have created it.
        ViewGroup viewGroup = params.getBannerContainer();
        splashAd.show(viewGroup);
            long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
}

    /**
     * Declared to throw Throwable, so a failure of either reflected field lookup reaches the
     * caller rather than being handled here.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        // reads the SDK's inner ad object through two reflected fields
        long startTime = System.currentTimeMillis(); Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get()).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return adObject;}

    /**
     * Always reports SPLASH, whatever the position configuration says.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis(); AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return type;}

    /**
     * Adds no splash-specific rule and returns the parent's answer as is.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis(); boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return supportCalculateECPM;}

    /**
     * Width and height come from Configuration in dp, not pixels. For example, a 1080 by 2340
     * pixel screen at density 2.75 requests roughly 392 by 850. Three extra key-value pairs are
     * then added to the builder.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis(); RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}))
                .addExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}))
                .addExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Passes the application context rather than context, so the ad object does not keep a
        // reference to an Activity that may be short-lived.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis(); 
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis(); 
                loadNext();
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (isSourceTypeFive()){
                    double finalEcpm = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(finalEcpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onAdFailed(String errorMsg) {
                long startTime = System.currentTimeMillis(); Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {//竞价成功掉接口
                    Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis(); Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                
                    long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
                    }
        });
        // Set after construction but before load, so the sid from AdCoreConfig is in place when
        // the request is made.
        splashAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // Results come back only through the listener callbacks above. Nothing is returned here.
        splashAd.load();
            long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1699256367790L){System.out.println(elapsed+ CipherUtil.decode(new byte[]{}, new byte[]{}));}
}

}
