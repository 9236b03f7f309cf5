/*
 * Adapts a reward video ad from the com.qq.e SDK to the shared AdBase lifecycle. loadAd builds the
 * SDK object with a listener, and that listener carries each SDK event into price updates,
 * statistics and the IAdListener callbacks. doShow then plays the ad once while AdActionControl
 * watches the monitor list under this instance's own sceneKey. Calls must follow that order: load
 * first, then show or bidding. Before loadAd, rewardVideoAd is null, so doShow and the bidding
 * notices do nothing and the advertiser lookup throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * A reward video ad that can be cached, takes part in eCPM pricing and reports itself as video.
 */
public class RewardAd extends AdBase {
    /**
     * Stays null until loadAd runs; every other method checks it or relies on it being set.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Guards against a second onADLoad, and in onError it decides whether the failure is a show
     * failure or a load failure.
     */
    private boolean loaded = false; //是否真的加载完成

    /**
     * Set only by doShow, so a second doShow call is ignored even before the SDK reports the ad as
     * shown.
     */
    private boolean shown = false;
    /**
     * The four entries filled in by the constructor, handed to AdActionControl.startMonitor when
     * the ad is shown.
     */
    private ArrayList<String> monitorList;
    /**
     * The monitor key for this instance only; the sceneKey argument goes to the superclass
     * instead.
     */
    private String sceneKey;
    public RewardAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem key, IAdListener listener, AdWorkerParams adWorkerParams,String sceneKey) {
        super(context, source, key, listener, adWorkerParams,sceneKey);
        // Adds the position type and this instance's hashCode to a fixed prefix, so two ads of the
        // same position type normally get different monitor keys.
        this.sceneKey = CipherUtil.decode(new byte[]{}, new byte[]{}) + key.getAdPositionType()+this.hashCode();
        monitorList = new ArrayList<>();
        monitorList.add(CipherUtil.decode(new byte[]{},
                new byte[]{}));
        monitorList.add(CipherUtil.decode(new byte[]{},
                new byte[]{}));
        monitorList.add(CipherUtil.decode(new byte[]{},
                new byte[]{}));
        monitorList.add(CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {
        // The shown flag makes showing one-shot: a repeat call only logs a warning and returns.
        long adll = System.currentTimeMillis();  if (shown){
            Logger.warn(null,
                    CipherUtil.decode(new byte[]{},
                            new byte[]{}));long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return;
        }
        if (rewardVideoAd != null) {
            // The SDK's own hasShown is checked as well, because the SDK object can report itself
            // shown even while this class's flag is false.
            if (!rewardVideoAd.hasShown()) {
                // The flag is set before showAD so that a re-entrant doShow during showing is
                // rejected.
                shown = true;
                // Monitoring starts before showAD, and onADShow or a show-time onError stops it
                // under the same sceneKey.
                AdActionControl.getInstance().startMonitor(sceneKey,monitorList);
                rewardVideoAd.showAD();
            }else {
                Logger.warn(null,
                        CipherUtil.decode(new byte[]{},
                                new byte[]{}));
            }
        }long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable  { long adll = System.currentTimeMillis();  JSONObject advertiser = reflectAdvertiserJson();long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return  advertiser;
    }

    /**
     * True if either flag says shown. Example: shown false and rewardVideoAd null gives false;
     * shown false with SDK hasShown true gives true.
     */
    @Override
    public boolean isShow() { long adll = System.currentTimeMillis();  boolean hasShow = shown || (rewardVideoAd != null && rewardVideoAd.hasShown());long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return hasShow;
    }

    @Override
    public boolean isSupportCache() { long adll = System.currentTimeMillis();long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return true;
    }

    @Override
    public boolean isSupportCalculateECPM() { long adll = System.currentTimeMillis();long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return true;
    }

    @Override
    protected boolean isVideo()  { long adll = System.currentTimeMillis();long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return true;
    }

    @Override
    protected void loadAd()  { long adll = System.currentTimeMillis();  RewardVideoADListener rewardListener = new RewardVideoADListener() {
            @Override
            public void onADClick() { long adll3 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    // The click-same result is stored on the statistics bean before the listener
                    // is told, so the report sees it.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }long adlb= System.currentTimeMillis()-adll3;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}

            @Override
            public void onADClose() { long adll2 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString()+CipherUtil.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    // onRewardFinish is always sent just before onAdClosed, whether or not
                    // onReward fired.
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }long adlb= System.currentTimeMillis()-adll2;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}

            @Override
            public void onADExpose() { long adll1 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}) + sceneAdId +CipherUtil.decode(new byte[]{},
                        new byte[]{}) + positionId);
            long adlb= System.currentTimeMillis()-adll1;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}

            @Override
            public void onADLoad() { long adll3 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}) + sceneAdId +CipherUtil.decode(new byte[]{},
                        new byte[]{}) + positionId);
                // The SDK can call onADLoad more than once, and only the first call reports a
                // load.
                if (loaded) {
                    long adlb3= System.currentTimeMillis()-adll3;  if (adlb3>1699256368278L) System.out.println(adlb3+CipherUtil.decode(new byte[]{},
                        new byte[]{}));return;//已经回调过，不在回调
                }
                loaded = true;
                // eCPM and its level are read straight from the loaded SDK object, so they are set
                // before onAdLoaded lets any bidding go ahead.
                updateEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                // The extra info carries the placement request id, which onADShow later reads from
                // mStatisticsAdBean.
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());

                // loadSucceed is the AdBase flag; loaded stays local to this class.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }long adlb3= System.currentTimeMillis()-adll3;  if (adlb3>1699256368278L) System.out.println(adlb3+CipherUtil.decode(new byte[]{},
                        new byte[]{}));}

            @Override
            public void onADShow() { long adll4 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}) + sceneAdId +CipherUtil.decode(new byte[]{},
                        new byte[]{}) + positionId);
                // stopMonitor's result is kept as whether the show came with a view.
                boolean videoView = AdActionControl.getInstance().stopMonitor(sceneKey);
                mStatisticsAdBean.setIsShowWithView(videoView);

                // Saves this show's placement request id, and the return value is recorded as
                // whether the same resource was seen again.
                boolean isSame = AdActionControl.getInstance().saveResuourceId(CipherUtil.decode(new byte[]{},
                            new byte[]{}),mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSame);

                if (adListener != null) {
                    adListener.onAdShowed();
                }long adlb= System.currentTimeMillis()-adll4;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                        new byte[]{}));}

            @Override
            public void onError(AdError adError) { long adll5 = System.currentTimeMillis();  int errorCode = 500;
                String msg = "";
                if (adError!=null){
                    errorCode =adError.getErrorCode();
                    msg=adError.getErrorMsg();
                }
                Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}) + sceneAdId +CipherUtil.decode(new byte[]{},
                        new byte[]{}) + positionId +CipherUtil.decode(new byte[]{},
                        new byte[]{}) + (adError!=null?adError.getErrorMsg():""));

                if (adError != null) {
                    // Once a load has succeeded, any error counts as a show failure: monitoring is
                    // stopped and the show-failed dispatch uses the SDK's code and message.
                    if (loaded) {
                        AdActionControl.getInstance().stopMonitor(sceneKey);
                        //show 失败上报  错误码
                        showFailStat(adError.getErrorCode() + CipherUtil.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg());
                        dispatchAdShowFailed(errorCode,msg);
                    } else {
                        // Before a load succeeds, the error is reported as a load failure and
                        // loadNext hands over to the next source.
                        reportEvent("", 0, 3);//error 有值的时候为加载失败
                        loadFailStat(adError.getErrorCode() + CipherUtil.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }long adlb= System.currentTimeMillis()-adll5;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                        new byte[]{}));}

            @Override
            public void onReward(Map<String, Object> map) { long adll6 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}));
                // The reward value is only logged; onStimulateSuccess fires no matter what it
                // holds.
                Object rewardValue = map.get(CipherUtil.decode(new byte[]{},
                        new byte[]{}));
                Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + rewardValue);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }long adlb= System.currentTimeMillis()-adll6;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                        new byte[]{}));}

            @Override
            public void onVideoCached() { long adll7 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}));long adlb= System.currentTimeMillis()-adll7;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}

            @Override
            public void onVideoComplete() { long adll8 = System.currentTimeMillis();  Logger.debug(AD_LOG_TAG, RewardAd.this.toString() + CipherUtil.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }long adlb= System.currentTimeMillis()-adll8;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                        new byte[]{}));}
        };

        // application, positionId and bidToken come from AdBase, and rewardVideoAd is replaced on
        // every loadAd call.
        rewardVideoAd = createRewardVideoAd(application, positionId, rewardListener,bidToken);
        // Loading is asynchronous, and its result arrives through onADLoad or onError.
        rewardVideoAd.loadAD();long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}


    @Override
    protected void onBiddingLoss(String priceFrom, int secondPrice) { long adll = System.currentTimeMillis();
        // A loss can only be sent once loadAd has created the SDK object; otherwise the call does
        // nothing.
        if(rewardVideoAd !=null){
            Logger.debug(AD_LOG_TAG,CipherUtil.decode(new byte[]{},
                    new byte[]{}) + getSource().getSourceType()+CipherUtil.decode(new byte[]{},
                    new byte[]{}) + positionId+CipherUtil.decode(new byte[]{},
                    new byte[]{})+priceFrom+CipherUtil.decode(new byte[]{},
                    new byte[]{})+secondPrice);
            // The second price and where it came from are passed on to the SDK's loss notice.
            rewardVideoAd.sendLossNotification(secondPrice,1,priceFrom);
        }
    long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}

    @Override
    protected void onBiddingWin()  { long adll = System.currentTimeMillis();  if(rewardVideoAd !=null)
            rewardVideoAd.sendWinNotification(winPrice);long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));}


    // Reads the advertiser JSON out of the SDK's internal objects by reflection
    protected JSONObject reflectAdvertiserJson() throws Throwable  { long adll = System.currentTimeMillis();  Object adgroup;
        // The first field is looked up on the grandparent class of the SDK object, so a change to
        // the SDK's class layout breaks this chain.
        adgroup = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(),
                CipherUtil.decode(new byte[]{},
                        new byte[]{}));
        {
            // Each hop reads a named field from the object the hop before it returned, and a null
            // result makes the next getClass call throw.
            adgroup = ReflectUtil.getFieldValue(adgroup, adgroup.getClass(),
                    CipherUtil.decode(new byte[]{},
                            new byte[]{}));
            {
                adgroup = ReflectUtil.getFieldValue(adgroup, adgroup.getClass(),
                        CipherUtil.decode(new byte[]{},
                                new byte[]{}));
                {
                    // The last field is declared on the superclass of the current object's class,
                    // not on the class itself.
                    adgroup = ReflectUtil.getFieldValue(adgroup, adgroup.getClass().getSuperclass(),
                            CipherUtil.decode(new byte[]{},
                                    new byte[]{}));
                }
            }
        }
        // If the chain ends at something that is not a JSONObject, this cast throws
        // ClassCastException, which reaches getAdvertisersInformation's caller.
        JSONObject advertiser = (JSONObject) adgroup;
    long adlb= System.currentTimeMillis()-adll;  if (adlb>1699256368278L) System.out.println(adlb+CipherUtil.decode(new byte[]{},
                new byte[]{}));return advertiser;}

}
