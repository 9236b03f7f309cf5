/*
 * Loads and shows a unified interstitial from the com.qq.e ads SDK inside the AdBase lifecycle.
 * loadAd builds one listener that turns the SDK callbacks into IAdListener events, and into the
 * base class's stats and fallback through loadNext. It then creates the interstitial, with or
 * without a bid token, and starts the load. The field interstitialAd is shared by every later
 * step: doShow, the bidding win and loss notices, destroy and the reflective advertiser lookup all
 * act on it. So loadAd must run before any of them does real work. A missing Activity ends the
 * load at once and hands the position on to the next source.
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtHalfScreenInterstitialAd extends AdBase {

    /**
     * Made anew by every successful pass through loadAd and null before that; destroy releases the
     * SDK object but leaves the field set.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtHalfScreenInterstitialAd(Context context, AdSource loadResult, PositionConfigBean.PositionConfigItem innerPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sourcePosId) {
        super(context, loadResult, innerPosItem, adListener, adWorkerParams, sourcePosId);
    }

    /**
     * The SDK object is built on an Activity, not the plain Context, so the load can't start
     * without one. The listener's callbacks read the field interstitialAd, which is assigned
     * further down before loadAD runs, so they find it in place when the SDK calls back.
     */
    @Override
    protected void loadAd() {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        // With no Activity the failure is logged, the chain moves on with loadNext and the failure
        // is recorded with loadFailStat, in that order. No listener or ad is created, and
        // interstitialAd keeps whatever an earlier load left in it.
        if(getActivity() == null){
            final String errorMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            // The toast shows only when AdCoreConfig reports a debug build; it combines sceneAdId
            // with the same error text that was logged.
            if (AdCoreConfig.getInstance().isDebug()) {
                Toast.makeText(context, CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId+ " "+ errorMsg, Toast.LENGTH_SHORT).show();
            }
            final long curThreadTimeMillis1 = System.currentTimeMillis();
            if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                        CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // The price and its level are read from the loaded ad before onAdLoaded fires, so
                // code reacting to the load already sees the eCPM.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Passes the SDK's extra info to the base class, which takes the placement request
                // id from it.
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                // loadSucceed is set before the listener is told, so a listener that checks it
                // during onAdLoaded sees the load as done.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                reportEvent("", 0, 3);
                // A no-fill goes straight to the next source; the recorded failure text joins the
                // SDK error code and the error message.
                loadNext();
                loadFailStat(adError.getErrorCode() +  CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            // Opening has no effect here; the ad counts as shown only on exposure, in
            // onADExposure.
            @Override
            public void onADOpened() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Exposure is reported as onAdShowed, which makes it the one point where a show is
                // counted.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,  CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLeftApplication() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                Logger.info(null,  CipherUtil.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                            CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            // Caching and render results are not passed on; load success is judged only by
            // onADReceive and failure only by onNoAD.
            @Override
            public void onVideoCached() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                             CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                             CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail() {
                final long curThreadTimeMillis0 = System.currentTimeMillis();
                final long curThreadTimeMillis1 = System.currentTimeMillis();
                if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
                    System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                             CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity activity = getActivity();
        // A non-empty bid token selects the SDK's token constructor, with null as its fourth
        // argument. A null or empty token takes the plain constructor with only the position id.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, bidToken);
        }
        // 设置视频播放相关的参数
        applyVideoOption();
        interstitialAd.loadAD();
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps mutedConfig onto the SDK video option. 0 leaves the SDK default untouched, and 1 mutes
     * both autoplay and the detail page. Any other value falls through the switch with muted false
     * and still sets an option, so for example 2 turns sound on in both places. Nothing is set
     * while interstitialAd is null.
     */
    private void applyVideoOption() {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        if (interstitialAd != null && mutedConfig != 0) {
            boolean muted = false;
            switch (mutedConfig) {
                case 1:
                    muted = true;
                    break;
            }
            // 设置视频播放相关的参数
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The video option is applied once more right before show. With no ad created, the call does
     * nothing and reports nothing.
     */
    @Override
    protected void doShow(Activity activity) {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The base class is torn down first, then the SDK ad. The field is not cleared, so a second
     * destroy calls the SDK's destroy again.
     */
    @Override
    public void destroy() {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always true: this source supplies its own price, which onADReceive passes to
     * updateEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Returns the JSON found by reflection as the advertiser information; any error on that path
     * reaches the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        JSONObject jsonObject = extractAdvertiserJson();
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    /**
     * The win notice carries the winPrice field held by the base class; nothing is sent if no ad
     * was created.
     */
    @Override
    protected void onBiddingWin() {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The parameter winPrice hides the field of the same name, so the loss notice sends the
     * winner's price passed in here, together with reason code 1 and the winner's source type. The
     * debug line first records this source's type, the position id, the winner's source type and
     * the price.
     */
    @Override
    protected void onBiddingLoss(String payWinSourceType, int winPrice) {
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{})
                    + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{})
                    + positionId + CipherUtil.decode(new byte[]{}, new byte[]{})
                    + payWinSourceType + CipherUtil.decode(new byte[]{}, new byte[]{}) + winPrice);
            interstitialAd.sendLossNotification(winPrice,
                    1, payWinSourceType);
        }
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    // Walks the SDK's internal object chain by reflection to reach the advertiser JSON
    protected JSONObject extractAdvertiserJson() throws Throwable{
        // Each step reads one field by reflection from the object found at the step before. The
        // first read is two class levels above the interstitial's own class, and the last two read
        // from the superclass of the object at hand. A null at any link throws a
        // NullPointerException at the next getClass call.
        final long curThreadTimeMillis0 = System.currentTimeMillis();
        // Needs loadAd to have created the ad; while the field is null the getClass call below
        // throws.
        UnifiedInterstitialAD interstitialAD = interstitialAd;
        Class<?> superCls = interstitialAD.getClass().getSuperclass();
        Object adDelegate = ReflectUtil.getFieldValue(interstitialAD, superCls.getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object adImpl = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object adManager = ReflectUtil.getFieldValue(adImpl, adImpl.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object adController = ReflectUtil.getFieldValue(adManager, adManager.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object adResponse = ReflectUtil.getFieldValue(adController, adController.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtil.getFieldValue(adResponse, adResponse.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object adBaseInfo = ReflectUtil.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        // The last value is cast to JSONObject, so a field of any other type throws
        // ClassCastException, while null passes through as the result.
        JSONObject advertiserJson = (JSONObject) ReflectUtil.getFieldValue(adBaseInfo, adBaseInfo.getClass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        final long curThreadTimeMillis1 = System.currentTimeMillis();
        if (curThreadTimeMillis1 - curThreadTimeMillis0 > 1699256368281L)
            System.out.println(curThreadTimeMillis1 - curThreadTimeMillis0 +
                     CipherUtil.decode(new byte[]{}, new byte[]{}));
        return advertiserJson;
    }
}
