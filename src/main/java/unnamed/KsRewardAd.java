/*
 * Loads a Kuaishou reward video through KsAdSDK, shows it, and passes the SDK's load, playback,
 * click, reward and close events to the adListener inherited from KuaiShouRewardBidLoader. A load
 * runs loadAd, then runIfSdkReady, then requestAd, which keeps the first returned ad in
 * rewardVideoAd and reports onAdLoaded. On an error or an empty result it calls loadNext and
 * loadFailStat instead. doShow needs that stored ad: it attaches the interaction listener, starts
 * an AdActionControl monitor under monitorKey and plays the ad, and onVideoPlayStart or
 * onVideoPlayError later stops that monitor. getAdvertisersInformation also reads rewardVideoAd,
 * so it only works after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardAd extends KuaiShouRewardBidLoader {
    /**
     * Assigned only in onRewardVideoAdLoad and null until then; while it is null, doShow skips the
     * whole show path.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Joins a decoded prefix, the position type and this instance's hashCode(). It is the key that
     * doShow passes to startMonitor and that the playback callbacks pass to stopMonitor.
     */
    private String monitorKey;
    /**
     * Holds one decoded entry and is passed to startMonitor together with monitorKey.
     */
    private ArrayList<String> monitorKeys;


    /**
     * Passes every argument to the parent and then builds both monitor values. positionConfigItem
     * must be non-null because its position type is read here.
     */
    public KsRewardAd(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkParseAdsourceId) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, sdkParseAdsourceId);
        this.monitorKey = CipherUtil.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.monitorKeys = new ArrayList<>();
        monitorKeys.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a single reward video request built from createSceneBuilder(); the result arrives
     * later through the listener. Both failure paths call loadNext first and then loadFailStat,
     * and the success path is the only one that stores an ad and calls onAdLoaded.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                // The numeric code and msg are logged and also joined into the failure text passed
                // to loadFailStat.
                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368320L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept. A null list, an empty list and a null first element
                // all take the same failure path as onError.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // applyPlacementRequestId receives the ad's media extra info before the
                    // listener hears onAdLoaded, so that step is already done when the caller
                    // reacts to the load.
                    applyPlacementRequestId(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368320L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // Takes no action; the ad is taken only from onRewardVideoAdLoad.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368320L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // The click-same flag is written to mStatisticsAdBean before the listener is
                    // called. onRewardFinish then onAdClosed fire in that order on every dismiss,
                    // whether or not onRewardVerify came first.
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    // Stops the monitor that was started just before showRewardVideoAd. The code
                    // and extra are joined for showFailStat, and then passed as a code plus a
                    // message to notifyShowFailed.
                    AdActionControl.getInstance().stopMonitor(monitorKey);
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + extra);
                    showFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + extra);
                    notifyShowFailed(code, CipherUtil.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // stopMonitor's return value becomes the show-with-view flag; it uses the same
                    // monitorKey that startMonitor received.
                    boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                    mStatisticsAdBean.setIsShowWithView(isShowWithView);
                    // Registers the placement request id with AdActionControl under a decoded key
                    // and stores the result as the same-resource flag, all before onAdShowed
                    // fires.
                    boolean issameResuourceId = AdActionControl.getInstance().saveResuourceId(CipherUtil.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(issameResuourceId);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Video completion is reported separately from onRewardFinish, which is
                        // sent only when the page is dismissed.
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Like onPageDismiss, this records the click-same flag right before
                        // notifying the listener, and only when a listener exists.
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The SDK's reward verification is reported to the caller as
                        // onStimulateSuccess.
                        adListener.onStimulateSuccess();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    long startTime = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 is forwarded, and only to an IAdListener2, with a
                    // new empty AdRewardInfo. Any other type is logged as a warning, and a plain
                    // IAdListener gets nothing for type 1.
                    if (extraRewardType == 1) {
                        if (null != adListener && adListener instanceof IAdListener2) {
                            ((IAdListener2) adListener).onAdExtraReward(new AdRewardInfo());
                        }
                    } else {
                        Logger.warn(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + extraRewardType + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256368320L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Plays the ad in portrait because showLandscape is set to false.
            KsVideoPlayConfig.Builder playConfigBuilder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig videoPlayConfig = playConfigBuilder
                    .showLandscape(false)
                    .build();
            // 0 leaves the SDK's sound setting untouched; 1 mutes the video
            if (mutedConfig != 0) {
                // mutedConfig 1 gives setVideoSoundEnable(false). Any other nonzero value, for
                // example 2, gives setVideoSoundEnable(true).
                videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
            }
            // The monitor must start before showRewardVideoAd so the start or error callbacks find
            // it under monitorKey when they call stopMonitor.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorKeys);
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal AdInfo from the loaded ad by reflection
        Field field = rewardVideoAd.getClass().getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        runIfSdkReady(() -> {
            requestAd();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An IAdListener2 gets an ErrorInfo carrying code and msg. A plain IAdListener gets the
     * no-argument onAdShowFailed, which loses both values, and a null listener gets nothing.
     */
    protected void notifyShowFailed(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ErrorInfo errorInfo = new ErrorInfo(code, msg);
                ((IAdListener2) adListener).onAdShowFailed(errorInfo);
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368321L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
