/*
 * Loads and shows one TTAdSdk express banner ad inside the banner container passed in the worker
 * params, as a loader under BiddingAdLoader. loadAd builds an AdSlot, requests a single express
 * ad, keeps the first result, attaches an interaction listener and calls render. The rendered view
 * and its size reach onRenderSuccess, which stores them in fields and reports the ad as loaded.
 * doShow then sets the listeners again, adds a dislike callback and places the stored view in a
 * centered FrameLayout inside the container. Fetch errors, empty results and render failures call
 * loadNext so the next source can be tried.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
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

public class ExpressBannerAd extends BiddingAdLoader {


    /**
     * The ad from the last successful fetch, set in onNativeExpressAdLoad and destroyed and nulled
     * in destroy. While it is null, getAdJson returns null and doShow skips the listener setup.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Kept in a field so doShow can set the same listener on the ad again right before it is
     * shown.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Set only by onRenderSuccess. doShow adds it to the container only while it has no parent, so
     * a second doShow call does not add it twice.
     */
    private View adView;

    /**
     * Pixel size reported by a successful render. Both stay 0 until then, and doShow uses exact
     * layout params only when both are positive.
     */
    private int adWidth;
    private int adHeight;

    public ExpressBannerAd(Context context, AdSource extra, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String preEcpm) {
        super(context, extra, positionConfigItem, adListener, adWorkerParams, preEcpm);
    }

    /**
     * Builds the request slot used by both loadAd and getBiddingToken2. The local adWidth shadows
     * the field, so the field is not changed here. The accepted width starts at 320 and is
     * replaced by the container's inner width (width minus left and right padding), passed through
     * DisplayUtils.spToPx, only when that width is positive. For example, a 1080-wide container
     * with 24 padding on each side gives 1032 before conversion, while a container that has not
     * been laid out yet (width 0) keeps 320.
     */
    private AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        int adWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            int width = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (width>0){
                adWidth = DisplayUtils.spToPx(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, 0)
                .setImageAcceptedSize(640, 320);
        // With a non-empty adm the slot carries the bid response, so the load returns the ad that
        // won the bid. A null or empty adm leaves an ordinary request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // The base class's applyPrimeRit gets the builder before build, so anything it sets
        // becomes part of the slot.
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    /**
     * Runs the base destroy first, then releases the SDK ad and nulls the field, so later calls to
     * getAdJson return null.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no activity, the dislike dialog cannot be attached, so the method logs an error and
        // returns without showing anything.
        if (activity == null) {
            Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1699256367738L) {
                System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The download listener, the interaction listener and the dislike callback are all set
        // again on every show, with a new DownloadListenerAdapter each time.
        if (expressAd != null) {
            // 设置app下载结果回调
            expressAd.setDownloadListener(new DownloadListenerAdapter(this));

            // 设置广告互动监听回调
            expressAd.setExpressInteractionListener(interactionListener);

            // 设置广告dislike弹窗
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                // Removing the express view from its parent leaves the empty FrameLayout wrapper
                // in the container. onAdClosed is still reported if the ad was already destroyed.
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    if (ExpressBannerAd.this.expressAd != null) {
                        ViewUtils.removeFromParent(ExpressBannerAd.this.expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1699256367738L) {
                        System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1699256367738L) {
                        System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1699256367738L) {
                        System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // The view is added only after a successful render and only when the params hold a banner
        // container. Otherwise nothing is shown and no callback is made.
        if (adView != null && adView.getParent() == null) {
            if (params != null && params.getBannerContainer()!=null) {
                ViewGroup container = params.getBannerContainer();
                // The wrapper spans the container's width, takes its height from the content, and
                // is centered in the container.
                FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout layout = new FrameLayout(activity);
                containerLayoutParams.gravity = Gravity.CENTER;
                container.addView(layout,containerLayoutParams);
                // With a rendered size such as 320 by 50 converted to pixels, the view gets
                // exactly that size, centered in the wrapper. If either value is still 0, the view
                // is added with default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    layoutParams.gravity = Gravity.CENTER;
                    layout.addView(adView, layoutParams);
                }else {
                    layout.addView(adView);
                }
            }
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = getAdJson();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a field of the loaded ad, then a field of that object, then calls a method on the
     * result and casts its return value to JSONObject. A missing member or a return value of a
     * different type throws, and the exception passes through the throws Throwable clause to the
     * caller.
     */
    protected JSONObject getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (expressAd == null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1699256367738L) {
                System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object innerAd = ReflectUtils.reflect(expressAd)
                .field(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .get();
        Object meta = ReflectUtils.reflect(innerAd)
                .field(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject result =  (JSONObject) ReflectUtils.reflect(meta)
                .method(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .get();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1699256367738L) {
                    System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure and calls loadNext, but unlike onError
                // it records no failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1699256367738L) {
                        System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches the count of 1 requested in the slot.
                expressAd = ads.get(0);

                // Passes the ad's media extra info to the base class before rendering.
                applyRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new DownloadListenerAdapter(ExpressBannerAd.this));
                // Stored in the field so doShow can set the same listener again before showing.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1699256367737L) {
                            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1699256367737L) {
                            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                        loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1699256367737L) {
                            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        adView = view;
                        adWidth = DisplayUtils.dpToPx(width);
                        adHeight = DisplayUtils.dpToPx(height);
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1699256367737L) {
                            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render is called, so render results reach
                // onRenderSuccess or onRenderFail.
                expressAd.setExpressInteractionListener(interactionListener);

                //调用render开始渲染广告
                expressAd.render();
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1699256367738L) {
                    System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        String bidding = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1699256367738L) {
            System.out.println(timeCost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return bidding;
    }
}
