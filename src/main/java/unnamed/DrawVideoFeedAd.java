/*
 * Loads one draw-style video feed ad through the SDK's TTAdNative, keeps the first result, wraps
 * it as nativeAdData and tells adListener it loaded. An error or an empty result calls loadNext
 * and records the failure. doShow attaches the activity and renders, and wrapperRender swaps in a
 * VideoDrawStyle renderer when a banner container is supplied. The bidding token and the
 * advertiser details are read from the SDK for the same ad slot. Each method measures its own
 * elapsed time and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

import org.json.JSONObject;

public class DrawVideoFeedAd extends BiddingAdLoader {
    /**
     * Null until onDrawFeedAdLoad succeeds; doShow and readExtraInfo use it without a null check,
     * so they need a prior successful load.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawVideoFeedAd(Context context, AdSource appId, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String furtherEcpm) {
        super(context, appId, positionConfigItem, adListener, params, furtherEcpm);
    }

    /**
     * Reads a field of drawFeedAd, then a field of that object, then invokes a no-argument method
     * on the inner object and casts what it returns. A missing member or a non-JSONObject result
     * raises an exception to the caller.
     */
    protected JSONObject readExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd).field(CipherUtil.decode(
                new byte[]{},
                new byte[]{})).get()).field(CipherUtil.decode(
                new byte[]{},
                new byte[]{})).get()).method(CipherUtil.decode(
                new byte[]{},
                new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The check lets destroy run safely when no ad was ever loaded; the SDK ad is released
        // before the superclass cleans up.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity is optional; without it the ad still renders.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Exceptions from the reflective read are not caught here and reach the caller.
        JSONObject result = readExtraInfo();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: the timing below covers only issuing the request, and results
        // arrive through the listener.
        TTAdNative ttAdNative = createAdNative2();

        ttAdNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The next source is tried before the failure is recorded, and the failure text
                // joins the error code and message.
                loadNext();
                loadFailStat(code + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}) + message);
                Logger.info(AD_LOG_TAG, CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1699256367750L) {
                    System.out.println(cost + CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled like an error: fall through to the next source
                // and record a failure.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1699256367750L) {
                        System.out.println(cost + CipherUtil.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; any others in the list are ignored.
                drawFeedAd = list.get(0);
                // Request IDs come from the ad's media extra info before it is wrapped.
                applyRequestIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // nativeAdData is set before onAdLoaded so the listener finds the ad ready.
                nativeAdData = new CsjNativeAd(drawFeedAd, adListener, DrawVideoFeedAd.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1699256367750L) {
                    System.out.println(cost + CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot as loadAd, so the token matches the ad that would be requested.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        return result;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        // A superclass result that is already a VideoDrawStyle is kept as it is.
        INativeAdRender result = super.wrapperRender(render);
        if (result instanceof VideoDrawStyle) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1699256367750L) {
                System.out.println(cost + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        // With no params or no banner container, the superclass renderer is returned unchanged.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1699256367750L) {
                System.out.println(cost + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        VideoDrawStyle videoRender = new VideoDrawStyle(application, container);
        // Button colours are applied only when set; a text colour of 0 counts as unset, so for
        // example a container with text colour 0 gets the default text colour.
        if (params.getDrawVideoBtnColors() != null) {
            videoRender.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            videoRender.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1699256367750L) {
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return videoRender;
    }
}
