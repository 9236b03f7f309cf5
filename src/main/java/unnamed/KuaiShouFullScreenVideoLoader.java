/*
 * Loads and shows a full-screen video ad through the Kuaishou SDK, reporting its events through
 * the inherited ad listener. startLoad hands requestAd to the inherited runIfSdkReady, and
 * requestAd asks the SDK load manager for ads. A successful load stores the first returned ad in
 * fullScreenAd, applies its media extra info and reports onAdLoaded. An empty list or an error
 * calls loadNext and loadFailStat instead. doShow and getAdvertisersInformation both read
 * fullScreenAd, so they depend on a load having succeeded first.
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

import java.lang.reflect.Field;
import java.util.List;

/**
 * Overrides the inherited load and show steps for the full-screen format, and reports itself as a
 * video ad that supports eCPM calculation.
 */
public class KuaiShouFullScreenVideoLoader extends KuaiShouRewardBidLoader {

    /**
     * Holds the first ad from the most recent successful load. It is null until
     * onFullScreenVideoAdLoad assigns it, and it is replaced on each later successful load.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KuaiShouFullScreenVideoLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, mPositionConfigItem, adListener, adWorkerParams, tag);
    }

    @Override
    protected void doShow(Activity activity) {
        long tm = System.currentTimeMillis();
        // Showing needs a loaded ad that the SDK still reports as enabled, and a non-null
        // activity. If any check fails, the method returns without showing anything and without
        // notifying adListener.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // Plays in portrait, because showLandscape is set to false.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The interaction listener is attached before showFullScreenVideoAd, so callbacks from
            // that show reach adListener. Each show replaces any listener from an earlier show.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long tm = System.currentTimeMillis();
                    Logger.info(
                            AD_LOG_TAG,
                            CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    // adListener may be null, so every forward to it is guarded. The SDK event is
                    // still logged when it is null.
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis()-tm;
                    if (elapsed>1699256368322L){
                        System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long tm = System.currentTimeMillis();
                    Logger.info(
                            AD_LOG_TAG,
                            CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    // A dismissed page counts as the reward being finished. onRewardFinish is
                    // reported before onAdClosed, so listeners see the reward first.
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis()-tm;
                    if (elapsed>1699256368322L){
                        System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long tm = System.currentTimeMillis();
                    Logger.info(
                            AD_LOG_TAG,
                            CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // A skip is forwarded as its own event. It does not trigger
                        // onRewardFinish, which comes only from onPageDismiss.
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis()-tm;
                    if (elapsed>1699256368322L){
                        System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long tm = System.currentTimeMillis();
                    Logger.info(
                            AD_LOG_TAG,
                            CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The end of playback is reported as onVideoFinish and does not close the
                        // ad. Closing is left to onPageDismiss.
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis()-tm;
                    if (elapsed>1699256368322L){
                        System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long tm = System.currentTimeMillis();
                    Logger.info(
                            AD_LOG_TAG,
                            CipherUtil.wipe(new byte[]{}, new byte[]{}) + code + CipherUtil.wipe(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis()-tm;
                    if (elapsed>1699256368322L){
                        System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long tm = System.currentTimeMillis();
                    Logger.info(
                            AD_LOG_TAG,
                            CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis()-tm;
                    if (elapsed>1699256368322L){
                        System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Uses the listener and config set up above.
            fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }

        long elapsed = System.currentTimeMillis()-tm;
        if (elapsed>1699256368323L){
            System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long tm = System.currentTimeMillis();
        // Reads the ad's AdInfo from a private field of the SDK object via reflection
        Field declaredField = fullScreenAd.getClass().getDeclaredField(CipherUtil.wipe(new byte[]{}, new byte[]{}));
        // The field must be made accessible before get can read a non-public field. Without this,
        // get throws IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo object = (AdInfo) declaredField.get(fullScreenAd);
        long elapsed = System.currentTimeMillis()-tm;
        if (elapsed>1699256368323L){
            System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long tm = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-tm;
        if (elapsed>1699256368323L){
            System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long tm = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-tm;
        if (elapsed>1699256368323L){
            System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void startLoad() {
        long tm = System.currentTimeMillis();
        // Loading is not started directly. requestAd is passed as a callback to the inherited
        // runIfSdkReady.
        runIfSdkReady(() -> requestAd());
        long elapsed = System.currentTimeMillis()-tm;
        if (elapsed>1699256368323L){
            System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Builds a listener for the three SDK load callbacks, then issues one request. The outcome
     * arrives later through that listener.
     */
    private void requestAd() {
        long tm = System.currentTimeMillis();
        KsLoadManager.FullScreenVideoAdListener loadListener = new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long tm = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.wipe(new byte[]{}, new byte[]{}) + code + CipherUtil.wipe(new byte[]{}, new byte[]{}) + msg);
                // On an error, the fallback through loadNext is triggered before the failure is
                // recorded with the code and message.
                loadNext();
                loadFailStat(code + CipherUtil.wipe(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis()-tm;
                if (elapsed>1699256368322L){
                    System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long tm = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.wipe(new byte[]{}, new byte[]{}));
                // Only the first ad is used, and only if it is non-null. For example, a list of
                // [null, ad] still counts as a failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenAd = list.get(0);
                    // Passes the ad's media extra info to the inherited applyPlacementRequestId
                    // before onAdLoaded, so that step is done by the time listeners hear of the
                    // load.
                    applyPlacementRequestId(fullScreenAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty result, or a null first entry, takes the same path as
                    // onError: loadNext, then loadFailStat.
                    loadNext();
                    loadFailStat(CipherUtil.wipe(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis()-tm;
                if (elapsed>1699256368322L){
                    System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long tm = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis()-tm;
                if (elapsed>1699256368322L){
                    System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The request uses the scene produced by the inherited createSceneBuilder. This call
        // returns right away, and results come back through loadListener.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), loadListener);
        long elapsed = System.currentTimeMillis()-tm;
        if (elapsed>1699256368323L){
            System.out.println(elapsed+CipherUtil.wipe(new byte[]{}, new byte[]{}));
        }
    }
}
