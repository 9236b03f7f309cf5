/*
 * Loads one native ad from TTAdSdk for a position and passes it on to the ad framework. loadAd
 * builds an AdSlot and requests the ad. On success it keeps the first returned TTNativeAd, wraps
 * it in CsjNativeAd as nativeAdData and notifies adListener. An error or an empty result moves on
 * with loadNext and records the reason through loadFailStat. getBiddingToken2 uses the same slot
 * builder. Advertiser details are read by reflection from the loaded ad, so they need a load to
 * have succeeded first. Every method also times itself against a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAdLoader extends BiddingAdLoader {

    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds; fetchMediaInfo and
     * destroy depend on that.
     */
    private TTNativeAd nativeAd;

    public ToutiaoNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tunnel) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tunnel);
    }

    /**
     * Builds a request for one native ad of type 1 with an accepted image size of 600 by 257,
     * supporting deep links; loadAd and getBiddingToken2 both use it, so the token and the load
     * describe the same slot.
     */
    private com.bytedance.sdk.openadsdk.AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.positionId)
                //是否支持 DeepLink 提示
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A non-empty adm is attached as bid data, so the slot loads that bid; without it the slot
        // is a plain request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        applyPrimeRit(builder);
        com.bytedance.sdk.openadsdk.AdSlot adSlot = builder.build();

        // Elapsed milliseconds are printed only when they exceed the fixed constant; the same
        // check closes each method here.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reads a field of nativeAd, then a field of that value, then calls a method on the inner
     * object and returns its JSONObject; a missing field or method, or a nativeAd that was never
     * loaded, throws and reaches the caller through throws Throwable.
     */
    protected JSONObject fetchMediaInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils r = ReflectUtils.reflect(nativeAd);
        Object fieldValue = r.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils r2 = ReflectUtils.reflect(fieldValue);
        Object nestedValue = r2.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils r3 = ReflectUtils.reflect(nestedValue);

        JSONObject output = r3.method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            // Only a loaded ad is released; the superclass cleanup runs either way.
            nativeAd.destroy();
        }
        super.destroy();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing only renders the already loaded native view; the activity argument is not used
        // here.
        renderNativeView();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Errors from the reflective lookup are not caught here and pass to the caller.
        Object returnValue = fetchMediaInfo();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        com.bytedance.sdk.openadsdk.AdSlot adSlot = buildAdSlot7();
        TTAdNative ttAdNative = createAdNative2();
        // The request is asynchronous, so loadAd returns before either callback runs and the
        // outcome arrives only through the listener.
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // On failure the next source is tried and the error code is joined with the
                // message for the failure statistic.
                ToutiaoNativeAdLoader.this.loadNext();
                ToutiaoNativeAdLoader.this.loadFailStat(i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s);

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1699256367742L) {
                    System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled like an error: move on and record a failure.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));

                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1699256367742L) {
                        System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching the request for a single ad.
                nativeAd = list.get(0);
                // Request ids are taken from the ad's media extra info before it is wrapped and
                // reported as loaded.
                applyRequestIds(nativeAd.getMediaExtraInfo());
                nativeAdData = new CsjNativeAd(nativeAd, adListener, ToutiaoNativeAdLoader.this);
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // A missing listener is allowed; the ad stays loaded without notification.
                if (adListener != null){
                    adListener.onAdLoaded();
                }

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1699256367742L) {
                    System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        // The token comes from the SDK's ad manager for a slot built fresh by the same builder as
        // the load request.
        String returnValue = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367742L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
}
