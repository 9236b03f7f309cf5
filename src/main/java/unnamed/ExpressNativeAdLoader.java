/*
 * Requests one express draw-feed ad from TTAdSdk, renders it, and attaches its view to the banner
 * container passed in the worker params. loadAd builds the slot and starts the request. On success
 * it keeps the first ad in expressAd, attaches the download and interaction listeners, and then
 * calls render. onAdLoaded is reported only after a successful render. Request errors, empty
 * results and render failures move on to the next source through loadNext. doShow adds the
 * rendered view later and destroy releases it, while buildAdSlot serves both loading and
 * getBiddingToken2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

import org.json.JSONObject;

public class ExpressNativeAdLoader extends BiddingAdLoader {

    /**
     * Holds the first ad from the latest successful load. It stays null until
     * onNativeExpressAdLoad assigns it and is set back to null by destroy, so doShow and
     * fetchAdvertiserInfo depend on a load having finished.
     */
    TTNativeExpressAd expressAd;

    public ExpressNativeAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adm) {
        super(ctx, adSource, positionConfigItem, adListener, params, adm);
    }

    /**
     * Sizes the slot to the banner container once it has a measured size, and to the app screen
     * otherwise. For example, a container laid out at 1080x300 px replaces the screen size, while
     * one still at 0x0 before layout keeps the screen dimensions.
     */
    @Override
    protected AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidthPx = ScreenUtils.getAppScreenWidth();
        int screenHeightPx = ScreenUtils.getAppScreenHeight();

        // Prefer the banner container's size once it has been laid out
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int viewWidth = container.getWidth();
            int viewHeight = container.getHeight();
            // Both sides must be positive. A container with only one measured side is ignored, so
            // width and height always come from the same source.
            if (viewWidth > 0 && viewHeight > 0) {
                screenWidthPx = viewWidth;
                screenHeightPx = viewHeight;
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtils.spToPx(screenWidthPx), DisplayUtils.spToPx(screenHeightPx))
                .setImageAcceptedSize(screenWidthPx, screenHeightPx)
                .setOrientation(1);
        // A non-empty adm turns the request into a bid-based load through withBid. A null or empty
        // adm leaves a plain request by code id.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // applyPrimeRit runs before build, so anything it sets on the builder becomes part of the
        // slot.
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();

        long callDuration5 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration5 > 1699256367739L){System.out.println(callDuration5 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return adSlot;
    }

    /**
     * Reads advertiser data by reflection starting from expressAd. It takes one field of the ad,
     * then a field of that object, and then calls a method on the second object whose return value
     * is the JSONObject. The field and method names come from CipherUtil.decode, so a different
     * internal layout in the SDK makes ReflectUtils throw, and the Throwable goes to the caller.
     */
    protected JSONObject fetchAdvertiserInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();

        ReflectUtils slotReflected = ReflectUtils.reflect(expressAd)
                .field(CipherUtil.decode(new byte[]{}, new byte[]{}));
        ReflectUtils templateInfoReflected = ReflectUtils.reflect((Object) slotReflected.get())
                .field(CipherUtil.decode(new byte[]{}, new byte[]{}));
        JSONObject storeData = ReflectUtils.reflect((Object) templateInfoReflected.get()).method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();

        long callDuration19 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration19 > 1699256367739L){System.out.println(callDuration19 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return storeData;
    }

    /**
     * Superclass teardown runs first. The SDK ad is then destroyed and the reference cleared, so a
     * repeated destroy or a later doShow finds null and does nothing.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long callDuration2 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration2 > 1699256367739L){System.out.println(callDuration2 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent check stops the same view from being added twice, because adding a view that
        // already has a parent fails. Calling doShow before a load finishes does nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }

        long callDuration3 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration3 > 1699256367739L){System.out.println(callDuration3 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Delegates to fetchAdvertiserInfo, so any reflection failure reaches the caller unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object resultCall4 = fetchAdvertiserInfo();
        long callDuration4 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration4 > 1699256367739L){System.out.println(callDuration4 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return resultCall4;
    }

    /**
     * Starts an asynchronous request and returns as soon as the slot is handed to the SDK. Every
     * outcome arrives later through the listener below.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 请求广告失败回调
             */
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);

                // Records the failure as the code and message joined by a decoded separator, then
                // hands control to the next source.
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();

                long callDuration6 = System.currentTimeMillis() - currentTimeMillis;
                if (callDuration6 > 1699256367739L){System.out.println(callDuration6 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            }

            /**
             * 请求广告成功回调
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load and moves to the next source, but
                // unlike onError it records no failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    long callDuration8 = System.currentTimeMillis() - currentTimeMillis;
                    if (callDuration8 > 1699256367739L){System.out.println(callDuration8 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                    return;
                }
                // Keeps only the first ad, since buildAdSlot asks for one with setAdCount(1).
                expressAd = list.get(0);

                // The ad's media extra info is passed to applyRequestIds before any listener is
                // attached.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                // Download events are forwarded through an adapter bound to this loader.
                expressAd.setDownloadListener(new DownloadListenerAdapter(ExpressNativeAdLoader.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        long callDuration10 = System.currentTimeMillis() - currentTimeMillis;
                        if (callDuration10 > 1699256367739L){System.out.println(callDuration10 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                    }

                    /**
                     * 广告展示
                     */
                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        long callDuration11 = System.currentTimeMillis() - currentTimeMillis;
                        if (callDuration11 > 1699256367739L){System.out.println(callDuration11 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                    }

                    /**
                     * 广告渲染失败
                     */
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);

                        // Unlike onError, loadNext runs here before loadFailStat. A render failure
                        // counts as a load failure even though the request itself succeeded.
                        loadNext();
                        loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);

                        long callDuration12 = System.currentTimeMillis() - currentTimeMillis;
                        if (callDuration12 > 1699256367739L){System.out.println(callDuration12 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                    }

                    /**
                     * 广告渲染成功
                     */
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            // The loaded callback fires only after rendering succeeds, not when
                            // the request returns, so listeners hear onAdLoaded only for an ad
                            // whose view doShow can attach.
                            adListener.onAdLoaded();
                        }

                        long callDuration13 = System.currentTimeMillis() - currentTimeMillis;
                        if (callDuration13 > 1699256367739L){System.out.println(callDuration13 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                    }
                });
                // render is called only after every listener is set, so onRenderSuccess or
                // onRenderFail can reach them.
                expressAd.render();

                long callDuration9 = System.currentTimeMillis() - currentTimeMillis;
                if (callDuration9 > 1699256367739L){System.out.println(callDuration9 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            }
        });

        long callDuration7 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration7 > 1699256367739L){System.out.println(callDuration7 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Builds a bidding token from a fresh buildAdSlot, so the container size and adm at call time
     * affect the token the same way they affect loadAd.
     */
    @Override
    protected String getBiddingToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String resultCall16 = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long callDuration16 = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration16 > 1699256367739L){System.out.println(callDuration16 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return resultCall16;
    }

}
