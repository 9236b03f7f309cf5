/*
 * Wraps the SDK's rewarded video ad as one loader in the ad core's bidding chain. loadAfterInit
 * builds and configures the SDK ad and starts the load. The SDK listener then routes results back:
 * a video download success records the eCPM price and reports loaded, show reports a bidding
 * success, and either failure records a stat and calls loadNext. biddingECPMLoss reports a lost
 * auction to the SDK, doShow displays the ad, and fetchAdObject digs the inner ad object out by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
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

public class RewardVideoLoader extends EcpmAdLoader {
    /**
     * Stays null until loadAfterInit runs, so doShow and fetchAdObject need a load to have
     * happened first, while the loss and show callbacks check for null.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener adListener, AdWorkerParams adWorkerParams, String adSid) {
        super(context, adSource, config, adListener, adWorkerParams, adSid);
    }

    @Override
    protected void biddingECPMLoss(AdLoader nextWorker) {
        // The base loss handling runs first; the SDK is told only if an ad was actually created
        // for this position.
        super.biddingECPMLoss(nextWorker);
        if (rewardVideoAd != null) {
            String payType = getEcpmStatus();
            // The loss parameters are built from the winning worker, so the SDK learns who beat
            // this ad.
            HashMap extraParams = buildEcpmParams(nextWorker);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                    CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId +
                    CipherUtil.decode(new byte[]{}, new byte[]{}) + payType + CipherUtil.decode(new byte[]{}, new byte[]{}) + extraParams.toString());
            rewardVideoAd.biddingFail(payType, extraParams);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // No null check here, so a show before loadAfterInit throws.
        rewardVideoAd.show();
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        // Reads an object nested two fields deep inside the SDK ad through reflection
        Object res = rewardVideoAd;
        // Each reflective step throws if the field is absent, which the declared Throwable lets
        // reach the caller; the second step reads from the object the first step returned.
        Object inner = ReflectUtils.reflect(res).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        Object result = ReflectUtils.reflect(inner).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        return result;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        // The listener is anonymous and reads rewardVideoAd, positionId and adListener from this
        // loader at callback time, not when it is created.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // A showing ad counts as the auction winner, so its own eCPM level is reported
                // back as the winning price.
                if (rewardVideoAd != null) {
                    Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                            CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId +
                            CipherUtil.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // The price is stored only for that source type, and before onAdLoaded so that
                // listeners already see it.
                if(isSourceTypeFive()){
                    double ecpmPrice = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
            @Override
            public void onAdClose(float v) {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                // A failure is recorded with the SDK's message, and loadNext then hands the
                // request to the next loader so the chain keeps going.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVerify(boolean b) {
            }
            @Override
            public void onVideoDownloadFailed() {
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Download failure ends this loader the same way as onAdFailed.
                loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }
            @Override
            public void onAdSkip(float v) {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }, false);
        // All settings must be applied before load, because load sends the request with whatever
        // is set at that moment.
        rewardVideoAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data travel with the reward callback so the reward can be tied
        // back to this user.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        RequestParameters.Builder builder = buildRequestParameters();
        rewardVideoAd.setRequestParameters(builder.build());
        rewardVideoAd.load();
    }
}
