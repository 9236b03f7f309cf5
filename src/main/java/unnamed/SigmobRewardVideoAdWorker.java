/*
 * Loads and shows a rewarded video from the Sigmob Wind SDK within the SigmobBiddingLoader flow.
 * loadAd builds the listener that turns SDK callbacks into IAdListener events, load fallback and
 * stats. It then makes the ad from a request holding the position id, a reward user id and extra
 * data. The ad loads from bid markup in bidding mode and normally otherwise. doShow sets the
 * stored listener again and shows only a ready ad, while destroy releases and clears it. The
 * bidding win and loss hooks just defer to the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideoAdWorker extends SigmobBiddingLoader{
    /**
     * Null before loadAd and after destroy; doShow checks it before use.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Kept so that doShow can attach the same listener again just before showing.
     */
    private WindRewardVideoAdListener rewardListener;

    public SigmobRewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpm) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, ecpm);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long ts = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        long ts = System.currentTimeMillis();
        super.biddingECPMWin(loser);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK ad is destroyed after the parent and the field is cleared. After that, doShow does
     * nothing, and a second destroy does not reach the SDK.
     */
    @Override
    public void destroy() {
        long ts = System.currentTimeMillis();
        super.destroy();
        if(rewardVideoAd != null){
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only when the ad reports it is ready. An unready ad is skipped with no stat and no
     * callback, while an exception from the SDK is recorded with showFailStat. The show call gets
     * an empty options map.
     */
    @Override
    protected void doShow(Activity activity) {
        long ts = System.currentTimeMillis();
        try {
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
                HashMap<String, String> necessaryData = new HashMap<>();
                rewardVideoAd.show(necessaryData);
            }
        } catch (Exception exception) {
            showFailStat(exception.getMessage());
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long ts = System.currentTimeMillis();
        AdSourceType data = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    protected boolean isVideo() {
        long ts = System.currentTimeMillis();
        boolean data = true;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    protected void loadAd() {
        long ts = System.currentTimeMillis();
        // Created on every load, replacing the one before; each callback checks adListener for
        // null before using it.
        rewardListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdClicked(String placementId) {
                long ts = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                long ts = System.currentTimeMillis();
                // Closing sends onRewardFinish and then onAdClosed, in that order, whether or not
                // a reward was granted. The grant itself arrives separately in onRewardAdRewarded.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                long ts = System.currentTimeMillis();
                // The message starts as a fixed text and is replaced by the error code plus the
                // error's toString when an error object is given.
                String msg = CipherUtil.decrypt(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    msg = windAdError.getErrorCode() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + msg);
                // The next source is tried before the failure is recorded, so the fallback does
                // not wait on the stat.
                loadNext();

                loadFailStat(msg);
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                long ts = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                // 激励视频广告加载成功

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                long ts = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                //激励视频广告播放结束
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                long ts = System.currentTimeMillis();
                String msg = CipherUtil.decrypt(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    msg = windAdError.getErrorCode() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + msg);

                // A play error counts as a show failure, not a load failure. It is recorded with
                // showFailStat and reported as onAdShowFailed, and loadNext is not called.
                showFailStat(msg);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                long ts = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                long ts = System.currentTimeMillis();
                // Preload results are only logged; load success and failure reach the listener
                // through the load callbacks alone.
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                long ts = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                long ts = System.currentTimeMillis();
                // The reward counts only when the info is present and isReward is true. A null
                // info or a false flag logs false and sends nothing.
                boolean complete = windRewardInfo != null && windRewardInfo.isReward();
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + complete);
                if (adListener != null && complete) {
                    adListener.onStimulateSuccess();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1699256368492L) {
                    System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The reward callback extra data text is parsed by fastjson into a map for the request.
        // Malformed text throws out of loadAd before any ad is created, and the listener is
        // already replaced by then.
        Map<String, Object> map = JSON.parseObject(makeRewardCallbackExtraData(), new TypeReference<HashMap<String, Object>>() {
        });
        // The request carries positionId, the reward callback user id and that map.
        WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), map);

        rewardVideoAd = new WindRewardVideoAd(windRewardAdRequest);
        rewardVideoAd.setWindRewardVideoAdListener(rewardListener);

        // Bidding mode with non-empty adm loads that bid markup. Any other case, including bidding
        // with empty adm, uses the normal load.
        if(isBiddingMode() && !TextUtils.isEmpty(adm)){
            rewardVideoAd.loadAd(adm);
        }else {
            rewardVideoAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
