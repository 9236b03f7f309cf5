/*
 * Wraps one Baidu native ad response so the rest of the ad core can read its text, images and
 * icons and show it in a caller-supplied layout. The getters read fields from the inherited adData
 * response, and several return a field other than the one their name suggests. Binding a view goes
 * through onBindAdView, which may call onRegisterClickViews. That method hands the views to the
 * SDK with a listener. The listener's exposure and click callbacks are the only places that reach
 * dispatchAdShowed and dispatchAdClicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 百度native 广告
 */

public class BaiduNativeAd2 extends NativeAdData<NativeResponse> {
    public BaiduNativeAd2(NativeResponse baiduNativeResponse, IAdListener listener) {
        super(baiduNativeResponse, listener);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Looks up, by reflection, a method declared directly on NativeAdData that takes a ViewGroup
     * and a List. Click views are registered here only when that lookup throws. getDeclaredMethod
     * does not search superclasses or this subclass, so a match must be declared on NativeAdData
     * itself. When the method is found, this call registers nothing.
     */
    @Override
    protected void onBindAdView(@NonNull ViewGroup rootView, @NonNull View containerView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            NativeAdData.class.getDeclaredMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // The trace is printed and hasMethod stays false, so execution falls through to the
            // fallback registration below.
            e.printStackTrace();
        }
        if (!hasMethod) {
            Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>(); // 以容器视图作为唯一的点击视图
            clickViews.add(containerView);
            onRegisterClickViews(rootView, clickViews);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing when adData is null or the click list is null or empty. Otherwise it resolves a
     * root view and registers it with the SDK along with the listener that drives the show and
     * click callbacks.
     */
    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // Fallback for a null root, despite the annotation. The first click view is used if it
            // is a ViewGroup, otherwise its parent. If it is neither and has no parent, rootView
            // stays null and is still passed to the SDK.
            if (rootView == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    rootView = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    rootView = (ViewGroup) clickView.getParent();
                }
            }
            // The resolved root is copied into a local so the anonymous listener below can capture
            // it. It is the view that onADExposed later passes to recordImpression.
            View clickView = rootView;
            // The same list is passed for both list parameters, so every click view fills both
            // roles.
            adData.registerViewForInteraction(rootView, clickViews,
                    clickViews, new NativeResponse.AdInteractionListener() {
                // Records the impression on the captured root, then notifies the ad core through
                // dispatchAdShowed.
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    adData.recordImpression(clickView);
                    dispatchAdShowed();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

                // The failure code is ignored and nothing is dispatched, so the ad core's listener
                // is not told about a failed exposure.
                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

                // Forwards the click through dispatchAdClicked. Unlike exposure, it makes no
                // separate record call on the response.
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    dispatchAdClicked();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

                // Produces no dispatch, so this kind of click never reaches dispatchAdClicked.
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a logo drawable bundled in this module's resources rather than anything read from
     * the response.
     */
    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        int a = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    /**
     * Returns the response's Baidu logo URL, not a source name.
     */
    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        String a = adData.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    @Override
    public View createAdView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns a localized button label rather than the ad's own title. When isVideoAd is true
     * (action type 2) the download string is used, otherwise the detail string. It needs
     * AdCoreConfig.getContext() to return a Context with resources.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String a = AdCoreConfig.getContext().getResources().getString(resId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String a = adData.getDesc();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String a = adData.getIconUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    /**
     * Builds the URL list once and caches it in eventNames, so later calls return the same list
     * without querying the response again.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (eventNames == null) {
            eventNames = new ArrayList<>();
            // A single image URL takes priority, and the multi-picture list is used only when that
            // URL is null or empty. If both are absent, an empty list is cached, and because it is
            // non-null it is never rebuilt.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                eventNames.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                eventNames.addAll(adData.getMultiPicUrls());
            }
        }
        // The cached instance itself is returned, so a caller that changes it also changes what
        // later calls see.
        List<String> a = eventNames;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    /**
     * Returns the response's brand name as the call-to-action text.
     */
    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        String a = adData.getBrandName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String a = CipherUtil.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    /**
     * Returns the response's title as the ad id, while getTitle returns a button label instead.
     */
    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String a = adData.getTitle();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    /**
     * True only when the response's action type equals 2. getTitle uses this result to pick its
     * label.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean a = adData.getAdActionType() == 2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367789L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }
}
