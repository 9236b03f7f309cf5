/*
 * Loads one template-rendered native ad from the qq.e ads SDK, sized to the width of the host's
 * banner container, and shows it inside that container. loadAd builds a listener whose onADLoaded
 * keeps the first returned view in adView, records its eCPM and extra info, and marks the load as
 * succeeded; an empty result or onNoAD moves on through loadNext. doShow renders adView, wraps it
 * in a centered FrameLayout and binds that wrapper to AdViewReleaser so the ad view is destroyed
 * with it. Showing, bidding notices and advertiser lookup all work on the adView set by a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.controller.AdViewReleaser;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * @des 广点通原生模板广告
 */
public class GdtNativeExpressAd extends AdBase {
    /**
     * Assigned only in onADLoaded, so it stays null until a non-empty result arrives.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Runs through the release callback bound in doShow.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Returns the JSON found by reflectAdInfo; any reflection failure propagates to the caller
     * because this method declares Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return reflectAdInfo();
    }

    // Walks the SDK's internal objects by reflection down to the advertiser JSON
    protected JSONObject reflectAdInfo() throws Throwable {
        Object advertisementView;
        Object jsonInfo;
        // Each step reads one named field from the object found by the step before, starting from
        // the loaded ad view.
        advertisementView = ReflectUtil.getFieldValue(adView, adView.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        advertisementView = ReflectUtil.getFieldValue(advertisementView, advertisementView.getClass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        // This step and the next look the field up on the superclass of the current object's
        // runtime class, so the field must be declared in a parent type.
        advertisementView = ReflectUtil.getFieldValue(advertisementView, advertisementView.getClass().getSuperclass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        advertisementView = ReflectUtil.getFieldValue(advertisementView, advertisementView.getClass().getSuperclass(), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        // The last value reached is cast to JSONObject; if it is another type, the cast throws and
        // the exception leaves this method.
        jsonInfo = (JSONObject) advertisementView;
        return (JSONObject) jsonInfo;
    }

    @Override
    protected void doShow(Activity activity) {
        // A view that already has a parent is not added again, so a repeated doShow call does not
        // attach it twice.
        if (adView != null && adView.getParent() == null && params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                adView.render();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper fills the container's width while the ad wraps its content, so the
                // ad sits centered within the available width.
                FrameLayout container = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                bannerContainer.addView(container, layoutParams);
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adLayoutParams.gravity = Gravity.CENTER;
                container.addView(adView, adLayoutParams);
                // When the releaser fires for the wrapper, the callback destroys the ad view.
                AdViewReleaser.bind(
                        container,
                        adView,
                        () -> {
                            destroyAdView();
                        }
                );
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Supported because onADLoaded passes the bound data's eCPM and level to updateEcpmPrice.
        return true;
    }

    @Override
    protected void loadAd() {
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill: the next source is tried and adListener
                // is not told.
                if (list != null && !list.isEmpty()) {
                    // Only the first view is used, which matches the single ad requested by
                    // loadAD.
                    adView = list.get(0);
                    AdData data = adView.getBoundData();
                    if (data != null) {
                        updateEcpmPrice(data.getECPM(), data.getECPMLevel());
                    }
                    // Extra info is applied before loadSucceed is set and adListener hears of the
                    // load.
                    applyPlacementRequestId(adView.getExtraInfo());
                    loadSucceed = true;
                    if (adListener != null) adListener.onAdLoaded();
                } else {
                    loadNext();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                // The event is reported before moving on to the next source.
                reportEvent("", 0, 3);
                loadNext();
                // The failure text joins the error code and message with a separator string.
                loadFailStat(adError.getErrorCode() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
        };
        // Falls back to the application context when no activity is available.
        ContextWrapper context = getActivity();
        if (context == null) {
            context = application;
        }
        // Default width in dp, kept when there is no container or it has not been laid out yet
        // (width zero).
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            // Example: a container 1080 px wide with 30 px padding on each side leaves 1020 px,
            // which at density 3 becomes 340 dp.
            int w = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (w > 0) {
                width = SizeUtils.px2dp(w);
            }
        }
        NativeExpressAD nativeExpressAD;
        // With a bid token the request uses the constructor that takes it; without one it is a
        // plain request.
        if (TextUtils.isEmpty(bidToken)) {
            nativeExpressAD = new NativeExpressAD(
                    context,
                    new ADSize(width, ADSize.AUTO_HEIGHT),
                    positionId,
                    nativeExpressADListener
            );
        } else {
            nativeExpressAD = new NativeExpressAD(
                    context,
                    new ADSize(width, ADSize.AUTO_HEIGHT),
                    positionId,
                    nativeExpressADListener,
                    bidToken
            );
        }
        // Video creatives are set to play muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1/*adCount*/);
    }

    @Override
    protected void onBiddingLoss(String lossReason, int winEcpmPrice) {
        if (adView != null) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + lossReason + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + winEcpmPrice);
            // Tells the SDK the winning price and the reason for the loss, only if an ad was
            // loaded.
            adView.sendLossNotification(winEcpmPrice, 1, lossReason);
        }
    }

    @Override
    protected void onBiddingWin() {
        if (adView != null) {
            // winPrice is inherited from AdBase.
            adView.sendWinNotification(winPrice);
        }
    }
}
