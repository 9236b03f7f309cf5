/*
 * Loads one native ad from the TTAdNative SDK for a position and shows it as an interaction ad
 * through the base loader. loadAd and getBiddingToken2 both use buildAdSlot9, so the bidding token
 * and the load describe the same slot. On success the first ad is kept in nativeAd, wrapped as
 * nativeAdData and announced through adListener. An error or an empty result moves on with
 * loadNext and records loadFailStat. getAdvertisersInformation depends on nativeAd having been set
 * by an earlier successful load.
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

@Deprecated
public class ToutiaoNativeInteractionAdLoader extends BiddingAdLoader{
    /**
     * Set from the first ad of a successful load. destroy checks it for null; getMediaExtras needs
     * it already set.
     */
    private TTNativeAd nativeAd;

    public ToutiaoNativeInteractionAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positonItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sspAdunit) {
        super(context, adSource, positonItem, adListener, adWorkerParams, sspAdunit);
    }

    /**
     * Builds a new slot on every call: one ad of native type 2, deep links supported, and an
     * accepted image size of 600 by 257.
     */
    private AdSlot buildAdSlot9() {
        long begin = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A bid is attached only when adm is non-empty; otherwise the slot asks for an ordinary
        // load.
        if(!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // applyPrimeRit is applied last, after any bid and just before build.
        applyPrimeRit(builder);
        AdSlot lat = builder.build();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return lat;
    }


    // reads the media extras through the SDK's internal fields
    protected JSONObject getMediaExtras() throws Throwable {
        long begin = System.currentTimeMillis();
        // Walks three steps: a named field of nativeAd, a named field of that object, then a named
        // no-argument method whose result is cast to JSONObject. A missing member or a result of
        // another type throws, and callers see it through the declared Throwable.
        ReflectUtils reflect = ReflectUtils.reflect(nativeAd);
        reflect = reflect.field(CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object nativeAdData = reflect.get();
        ReflectUtils csj = ReflectUtils.reflect(nativeAdData);
        Object nativeLoader = csj.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils reflect1 = ReflectUtils.reflect(nativeLoader);
        Object o = reflect1.method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) o;
    }

    @Override
    public void destroy() {
        // Releases the SDK ad before the base class's cleanup.
        long begin = System.currentTimeMillis();
        if(nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity mActivity) {
        long begin = System.currentTimeMillis();
        // Showing is handed entirely to renderNativeInteraction with the given activity.
        renderNativeInteraction(mActivity);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long begin = System.currentTimeMillis();
        // The advertiser information is the media extras object, so it fails in the same ways as
        // getMediaExtras.
        JSONObject extras = getMediaExtras();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    @Override
    protected void loadAd() {
        long begin = System.currentTimeMillis();
        // Each load makes a new TTAdNative from createAdNative2.
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long begin = System.currentTimeMillis();
                // An SDK error starts the next source first, then records the code and message
                // joined by a decoded separator.
                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1699256367748L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long begin = System.currentTimeMillis();
                // A null or empty list is treated as a failure, like onError, but with a fixed
                // decoded message.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - begin;
                    if (elapsed > 1699256367748L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for one with setAdCount(1).
                nativeAd = ads.get(0);
                // Request ids come from the ad's media extras before the ad is wrapped and the
                // listener hears onAdLoaded.
                applyRequestIds(nativeAd.getMediaExtraInfo());
                // The base class's nativeAdData gets a CsjNativeAd that holds the ad, the listener
                // and this loader.
                nativeAdData = new CsjNativeAd(nativeAd,adListener,ToutiaoNativeInteractionAdLoader.this);
                AdLogger.log(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1699256367748L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long begin = System.currentTimeMillis();
        // The token is requested for the same slot description that loadAd uses, including any bid
        // currently in adm.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(),false, 2);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256367748L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
