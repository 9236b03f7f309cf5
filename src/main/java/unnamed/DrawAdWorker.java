/*
 * Loads one draw ad through KsAdSDK and later adds its view to the banner container held in the
 * worker params. loadAd passes requestDrawAd to runIfSdkReady; the load callback keeps the first
 * ad in drawAd, attaches interactionListener so clicks and impressions reach adListener, and then
 * reports onAdLoaded. An empty result or an SDK error calls loadNext and loadFailStat instead.
 * doShow and getAdvertisersInformation both work on the drawAd stored by a successful load, and
 * doShow does nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdWorker extends KuaiShouRewardBidLoader {

    /**
     * Set only by a load that returned a non-null first ad; stays null after a failed load.
     */
    private KsDrawAd drawAd;
    /**
     * Kept in a field so doShow can attach the same listener again at display time.
     */
    private KsDrawAd.AdInteractionListener interactionListener;


    public DrawAdWorker(Context ctx, AdSource sourceInfo, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams params, String sceneCode) {
        super(ctx, sourceInfo, positionItem, adListener, params, sceneCode);

    }


    private void requestDrawAd() {
        KsScene scene = createSceneBuilder()
                .build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Guards against a null list, an empty list and a null first element. Only index 0
                // is used, so if the SDK returns three ads, two are ignored.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);
                    applyPlacementRequestId(drawAd.getMediaExtraInfo());

                    // Only clicks and impressions are forwarded to adListener; the video playback
                    // callbacks just log.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                    };
                    drawAd.setAdInteractionListener(interactionListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // The empty result counts as a failure, just like onError below.
                    loadNext();
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);

                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // The view must have no parent, because Android's addView throws IllegalStateException for
        // a child that is already attached. A repeated doShow on an attached view is therefore
        // skipped, and nothing happens without an activity, params or a container.
        if (drawAd != null && activity != null  && drawAd.getDrawView(activity).getParent() == null && params != null && params.getBannerContainer() != null) {
            drawAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Reads a private field of the concrete KsDrawAd class by reflection. Any lookup or access
        // failure is thrown to the caller through the Throwable clause.
        Field mAdTemplate = drawAd.getClass().getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
        mAdTemplate.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) mAdTemplate.get(drawAd);
        AdInfo adInfo = null;
        // Returns the first AdInfo of the template, or null when the template is null or its list
        // is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true for this worker.
        return true;
    }

    @Override
    protected void loadAd() {
        // The request is made through runIfSdkReady instead of directly from loadAd.
        runIfSdkReady(()->{requestDrawAd();});
    }
}
