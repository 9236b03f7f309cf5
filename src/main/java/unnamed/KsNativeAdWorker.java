/*
 * Loads and shows a Kuaishou native ad on top of KuaiShouRewardBidLoader. loadAd hands the request
 * to runIfSdkReady. The load callback either reports failure through loadNext and loadFailStat, or
 * keeps the first ad, wraps it into nativeAdData and notifies adListener.
 * getAdvertisersInformation then reads a private field of that stored ad by reflection, so it
 * needs a successful load first; doShow delegates rendering to renderNativeView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdWorker extends KuaiShouRewardBidLoader {

    /**
     * Constructs a new KsNativeAdWorker instance.
     *
     * @param context    The Android context
     * @param adSource   The advertisement source information
     * @param loadParams The position configuration item
     * @param listener   The listener for advertisement callbacks
     * @param params     The worker parameters for ad loading
     * @param abTest     The extra string parameter forwarded to the base loader
     */
    public KsNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem loadParams,
            IAdListener listener, AdWorkerParams params, String abTest) {
        super(context, adSource, loadParams, listener, params, abTest);
    }

    /**
     * Assigned only on a successful load and never cleared, so a later failed load leaves the
     * previous ad in place.
     */
    private KsNativeAd nativeAd;


    @Override
    protected void loadAd() {
        long l = System.currentTimeMillis();
        // The timing here covers only the hand-off to runIfSdkReady.
        runIfSdkReady(this::loadNativeAd2);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1699256368323L) {
            System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载原生广告
     */
    private void loadNativeAd2() {
        long l = System.currentTimeMillis();
        // The listener is called back later, so the timing at the end of this method measures only
        // issuing the request.
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long ll = System.currentTimeMillis();
                Logger.info(KsNativeAdWorker.this.AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Moves on to the next source first, then records the error code and message
                // joined into one string.
                KsNativeAdWorker.this.loadNext();
                KsNativeAdWorker.this.loadFailStat(i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                long llll = System.currentTimeMillis() - ll;
                if (llll > 1699256368323L) {
                    System.out.println(llll + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long l = System.currentTimeMillis();
                // A null list, an empty list and a null first element all count as a failed load.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    KsNativeAdWorker.this.loadNext();
                    KsNativeAdWorker.this.loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any others in the list are dropped.
                    nativeAd = list.get(0);
                    // The request id from the ad's media extra info is applied before the wrapper
                    // is built and listeners hear of the load.
                    applyPlacementRequestId(nativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdWrapper(nativeAd, adListener);
                    // The wrapper is stored even when no listener is set.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long ll = System.currentTimeMillis() - l;
                if (ll > 1699256368323L) {
                    System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ll = System.currentTimeMillis() - l;
        if (ll > 1699256368323L) {
            System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long l = System.currentTimeMillis();
        // Throws NullPointerException if no ad has loaded yet. getDeclaredField searches only the
        // runtime class itself, not its superclasses, and NoSuchFieldException propagates through
        // the throws clause.
        Class<? extends KsNativeAd> clazz = nativeAd.getClass();
        Field hiddenField = clazz.getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
        hiddenField.setAccessible(true);
        // The field value must be an AdInfo, or the cast throws ClassCastException.
        AdInfo adInfo = (AdInfo) hiddenField.get(nativeAd);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1699256368323L) {
            System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long l = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1699256368323L) {
            System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports that eCPM can be calculated for this worker.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long l = System.currentTimeMillis();
        // The activity argument is unused; display is left entirely to renderNativeView.
        renderNativeView();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1699256368323L) {
            System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


}
