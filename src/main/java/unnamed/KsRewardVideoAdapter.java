/*
 * Adapts a full-screen video ad from the KsAdSDK load manager into the app's reward-video ad
 * source. startLoad hands loadAd to runIfSdkReady, and loadAd then requests the ad. On success it
 * keeps the first returned ad in fullScreenVideoAd, records its request id and eCPM, and notifies
 * adListener. On failure it moves on to the next source and records the failure. doShow and
 * getAdvertisersInformation both work on the stored ad, so they depend on a successful load:
 * doShow registers callbacks that turn SDK playback events into adListener calls and then plays
 * the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time, and each successful load replaces the previous one.
 */
public class KsRewardVideoAdapter extends KuaiShouRewardBidLoader {
    /**
     * Assigned only in the load-success callback and null until then. A null value makes doShow
     * return early and gives getAdvertisersInformation no object to read.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsRewardVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    /**
     * 加载激励视频
     */
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: loadAd returns as soon as it has been issued, and results
        // come back only through the listener methods below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {//加载的场景
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext runs before loadFailStat, so the next source's request is started
                // before this failure is recorded. Both calls receive the SDK error code and
                // message joined with a separator.
                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // An empty list, or a null first element, is treated like onError with no SDK
                // code. Only the first ad of a non-empty list is ever used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();//继续下一个请求
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                } else {
                    //广告加载成功，拿到ks广告对象
                    fullScreenVideoAd = list.get(0);
                    // Passes the ad's media extra info to the parent so the placement request id
                    // can be tied to this loaded ad.
                    applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
                    // The eCPM is divided by 100.0, so 1250 becomes 12.5. A zero or negative value
                    // leaves the current source price untouched instead of setting it to zero.
                    if (fullScreenVideoAd.getECPM() > 0) {//拿到广告ecpm(单位:分)
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                    }

                    // onAdLoaded fires only after the ad and its price have been stored, so a
                    // listener that reacts by showing the ad or reading the price sees the new
                    // values.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    //展示广告
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without telling adListener anything when nothing is loaded, when the SDK says
        // the ad is no longer usable, or when no activity is given. A caller gets no callback in
        // these cases.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {//判断广告是否有效
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368322L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //注册相关事件/回调
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPageDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Closing the page always reports reward finish and then close, in that order,
                // whether the video was skipped or played to the end.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedVideo() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A skip is forwarded on its own, and the reward and close events still follow
                    // when the page is dismissed.
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Reports that playback reached the end, which is separate from the reward
                    // reported at dismissal.
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                long currentTimeMillis = System.currentTimeMillis();
                // Playback errors are only logged with the SDK's code and extra value, and
                // adListener is not notified.
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + extra);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoPlayStart() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The start of video playback is what counts as the ad being shown for
                    // adListener.
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368321L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        //视频播放配置，可自行调整横竖屏播放、是否有声等配置
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)//是否在横屏播放, show landscape orientation
                .build();
        //非 0 时按配置设置声音，1 表示静音
        if (mutedConfig != 0) {
            // mutedConfig 1 turns sound off, and any other non-zero value such as 2 turns it on.
            // When the value is 0 this branch is skipped and the SDK's default applies.
            videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
        }
        //展示全屏视频广告
        fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reported as a reward video even though the object loaded is the SDK's full-screen video
        // ad type.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }


        return adSourceType;
    }

    /**
     * @return 广告返回的原始数据
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The field name comes from a decoded constant and the value is cast to AdInfo. If the
        // field is missing or has a different type, an exception propagates to the caller through
        // the declared throws clause.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        // Always true, because the price comes from the loaded ad's own eCPM in the load callback
        // rather than from a separate calculation.
        return true;
    }


    /**
     * 加载广告
     */
    @Override
    protected void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // loadAd is passed to runIfSdkReady instead of being called directly, so when the request
        // is issued depends on the parent's readiness handling.
        runIfSdkReady(() -> loadAd());

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }
}
