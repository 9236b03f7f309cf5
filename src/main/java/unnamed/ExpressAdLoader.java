/*
 * Requests one interaction express ad from TTAdSdk, renders it, and later shows it over an
 * Activity, passing the ad's click, show, dismiss and render events to adListener. loadAd builds
 * the slot with buildAdSlot3, which getBiddingToken2 also uses, so both send the same slot
 * settings. On load it keeps the first ad in expressAd, creates interactionListener and calls
 * render; onAdLoaded is reported only after render succeeds. doShow reuses both fields, so it does
 * nothing before a load or after destroy clears expressAd. Load errors, empty results and render
 * failures call loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressAdLoader extends BiddingAdLoader {

    /**
     * The single loaded ad. It is set in onNativeExpressAdLoad and cleared by destroy, and doShow,
     * destroy and getMediaExtraInfoJson all read it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created once per successful load and attached to the ad again in doShow, so the same
     * callbacks handle events after the ad is shown.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Read once from the position config in the constructor; getAcceptedHeight uses it to choose
     * the express view height.
     */
    private int adStyle;

    public ExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adm) {
        super(context, adSource, positionConfigItem, adListener,adWorkerParams,adm);
        this.adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Builds the slot for both loading and the bidding token: one ad, deep links on, a 350-wide
     * express view and 640x320 images.
     */
    private AdSlot buildAdSlot3() {
		long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, getAcceptedHeight(350))
                .setImageAcceptedSize(640, 320);
        // bidding: pass the ad markup on to the slot
        if (!TextUtils.isEmpty(adm)) {
            // Bid markup is attached only when adm is non-empty; otherwise the slot is a plain
            // request for the position.
            builder.withBid(adm);
        }
        // Applied after all builder settings and before build, so whatever it sets reaches the
        // built slot.
        applyPrimeRit(builder);

        AdSlot adSlot = builder.build();
return adSlot;
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    /**
     * Maps adStyle to a height for the given width. Each branch divides with integers before
     * multiplying, so the remainder is dropped first.
     */
    private int getAcceptedHeight(int width) {
        long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
        if (adStyle == 52) {
            return width;
        } else if(adStyle == 53) {
            // For width 350: 350 / 2 = 175, then 175 * 3 = 525, a 2:3 portrait view.
            return width / 2 * 3;
        } else if(adStyle == 54) {
            // For width 350: 350 / 3 = 116 after truncation, then 116 * 2 = 232, not 233.
            return width / 3 * 2;
        } else {
			// Any other style sends height 0 to setExpressViewAcceptedSize.
			return 0;
		}
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    @Override
    public void destroy() {
		long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
        // The superclass is destroyed first. The ad is then destroyed and nulled, so a later
        // doShow finds null and shows nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    @Override
    protected void doShow(Activity activity) {
		long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
        // Does nothing when no ad is loaded or no Activity is passed; no callback is fired in that
        // case.
        if (expressAd != null && activity != null) {
            // A fresh download listener and the stored interaction listener are attached right
            // before showing.
            expressAd.setDownloadListener(new DownloadListenerAdapter(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    /**
     * Reads a field of the stored ad by reflection, using a name returned by CipherUtil.decode. It
     * then calls a no-argument method on that field's value and casts the result to JSONObject.
     * Any lookup, access or cast failure is thrown to the caller. It needs expressAd to be loaded.
     */
    protected JSONObject getMediaExtraInfoJson() throws Throwable{
		long begin = System.currentTimeMillis(); long end = System.currentTimeMillis();try {
        // read a private field of the ad by reflection and call a method on it that returns a JSONObject
        Field field = expressAd.getClass().getDeclaredField(CipherUtil.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        Object mediaExtraInfo = field.get(expressAd);
        Method method = mediaExtraInfo.getClass().getDeclaredMethod(CipherUtil.decode(new byte[]{},new byte[]{}));
        JSONObject extraInfo = (JSONObject)method.invoke(mediaExtraInfo);
return extraInfo;
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    /**
     * Returns the reflected JSONObject; exceptions from getMediaExtraInfoJson pass through
     * unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
		long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
return getMediaExtraInfoJson();
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    @Override
    protected void loadAd() {
		long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
        AdSlot adSlot = buildAdSlot3();
        TTAdNative adNativeLoader = createAdNative2();
        // The result comes back through the listener below, so loadAd returns before any ad is
        // stored.
        adNativeLoader.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
				long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{},new byte[]{}) + code + CipherUtil.decode(new byte[]{},new byte[]{}) + message);
                // The failure stat records the code and the message joined by a decoded separator;
                // loadNext is then called.
                loadFailStat(code + CipherUtil.decode(new byte[]{},new byte[]{}) + message);
                loadNext();
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                // A null or empty list counts as a failure and goes to loadNext, but no failure
                // stat is recorded.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1); any extra ads are ignored.
                expressAd = ads.get(0);
                // Request ids come from the ad's own media extra info, not from the reflected
                // JSON.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DownloadListenerAdapter(ExpressAdLoader.this));
                interactionListener =  new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
						long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                        Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367736L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
                    }

                    @Override
                    public void onAdShow(View view, int type) {
						long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367736L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
						long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                        // A render failure only logs the message and calls loadNext. No failure
                        // stat or listener callback is made, and expressAd still holds the ad that
                        // failed.
                        Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{},new byte[]{}) + msg);
                        loadNext();
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367736L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
						// This is the only place onAdLoaded is reported, so a load counts as done
						// only after rendering succeeds.
						long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367736L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
                    }

                    @Override
                    public void onAdDismiss() {
						long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
                        Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367736L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering starts only after the listener is set, so onRenderSuccess or
                // onRenderFail can reach it.
                expressAd.render();
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
            }
        });
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }

    @Override
    protected String getBiddingToken2() {
		long begin = System.currentTimeMillis();long end = System.currentTimeMillis();try {
        AdSlot adSlot = buildAdSlot3();
        // Builds the token from the same slot as loadAd, including adm when it is set.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
} finally { end = System.currentTimeMillis(); if((end - begin) > 1699256367737L) { System.out.println(end - begin + CipherUtil.decode(new byte[]{},new byte[]{}));}}
    }
}
