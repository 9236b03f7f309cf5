/*
 * Adapts a Baidu RewardVideoAd to the EcpmAdLoader flow. loadAfterInit builds and configures the
 * ad and starts loading. The listener it registers turns each SDK callback into a call on
 * adListener, a failure statistic plus a move to the next source through loadNext, or a bidding
 * report. The rewardVideoAd field is shared state: it is null until loadAfterInit runs, and doShow
 * and fetchAdObject use it without a null check, so both need a prior load. Bidding results go
 * back to the SDK in two places: biddingSuccess when the ad is shown and biddingFail when another
 * loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Declares itself a video source of type REWARD_VIDEO, and its only own state is the SDK ad
 * object.
 */
public class BaiduRewardVideoLoader extends EcpmAdLoader {


    /**
     * Assigned once per loadAfterInit call and read by the anonymous listener through the
     * enclosing instance, so every callback works on the same ad object that doShow shows.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands everything to the parent unchanged and creates no SDK object, so nothing can be shown
     * or bid on until loadAfterInit has run.
     */
    public BaiduRewardVideoLoader(Context context, AdSource requestSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams requestInfo, String logTag) {
        super(context, requestSource, positionConfig, adListener, requestInfo, logTag);
    }

    /**
     * Runs the parent's loss handling first, then reports the loss to Baidu only if an ad object
     * exists. If loading never started, the SDK is not told anything.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(winnerLoader);
        if (rewardVideoAd != null) {
            // The loss reason is whatever status the parent holds at this point, which is why
            // super.biddingECPMLoss runs before it.
            String failReason = getEcpmStatus();
            // The parameters sent with the loss are derived from the winning loader, so the SDK
            // receives information about the winner alongside the reason.
            HashMap<String, Object> map = buildEcpmParams(winnerLoader);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + failReason + CipherUtil.decode(new byte[]{}, new byte[]{}) + map.toString());
            rewardVideoAd.biddingFail(failReason, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to the parent and adds no rule of its own for this source.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Fixed to REWARD_VIDEO whatever the position config says.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Always true, so the parent treats every ad from this loader as a video.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads one field of rewardVideoAd by reflection, then reads a second field from that value,
     * and returns the second value. Both field names come from CipherUtil.decode at run time. Any
     * exception from either lookup propagates to the caller, as the throws clause allows.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get()).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * The activity argument is not used. show() is called on the stored ad, so loadAfterInit must
     * have created it first.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reads rewardVideoAd, adListener and
        // positionId from this loader at callback time rather than copying them.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            // Notifies adListener first, then reports a win to Baidu using the ad's own ECPM level
            // as the price. The win is therefore reported at show time, not at load time.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Calls onRewardFinish before onAdClosed on every close, whatever playScale is, so
            // listeners always see the reward finish before the close.
            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Records the reason as a load failure and then falls through to the next source with
            // loadNext. adListener is not told about the failure here.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The price is set only when isSourceTypeFive() is true, and it is set before
            // adListener.onAdLoaded. If it is set at all, it is already in place when the listener
            // is notified.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (isSourceTypeFive()) {
                    // The ECPM level comes from the SDK as a value that parseEcpm converts to a
                    // double before it is stored as this source's price.
                    double price = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the skip without using playScale.
            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A successful download does not notify adListener or change the load
            // state.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Natural end of playback is reported as onVideoFinish. Reward confirmation arrives
            // separately through onRewardVerify.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Treated the same as a load failure, a statistic plus loadNext, so a failed video
            // download also moves on to the next source.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }


            // Forwards the click without any bidding or price side effects.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only IAdListener2 listeners learn about a failed verification. When rewardVerify is
            // false, a plain IAdListener gets no callback at all.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (adListener != null) {
                    if (rewardVerify) {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        // Fires only when the SDK confirms the reward; onRewardFinish in onAdClose
                        // fires on every close whether or not a reward was verified.
                        adListener.onStimulateSuccess();
                    } else if (adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, CipherUtil.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367799L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app id comes from the global AdCoreConfig singleton. This setter and the ones after
        // it all run before load(), so the request carries them.
        rewardVideoAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        //下载类广告的确认策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //设置服务端验证用户id
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        //设置服务端验证自定义数据
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        // The request parameters come from the parent's builder, so targeting data is shared with
        // the other loaders.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; its outcome arrives through the listener callbacks above rather than
        // as a return value.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367799L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
