/*
 * Base renderer for native ads. The constructor inflates the subclass's layout into mAdContainer
 * without attaching it, then lets initBannerRender choose a banner renderer. The setters store
 * flags and extra info that setNativeDate reads later, so they must be called before setNativeDate
 * to have any effect. setNativeDate fills whichever title, discount, tag, button, description,
 * icon and banner views the subclass getters return, and skips any getter that returns null. It
 * then tags the banner container, gathers click targets through getClickViews, and hands the
 * banner container, ad container and click views to the NativeAdData.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRenderer;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoaderHelper;
import unnamed.Logger;
import unnamed.ViewUtils;
import unnamed.NativeAdData;

public abstract class BaseNativeAdRender implements INativeAdRender {

    boolean mEnableDownloadGuide;
    protected BannerRender mBannerRender;
    protected ViewGroup mAdContainer;
    boolean needDisplayMarquee;
    /**
     * Only the value 51 matters in this class. With shake enabled and no shake container, it makes
     * setNativeDate overlay the shake layer on the banner container after layout.
     */
    private int adStyle;
    /**
     * appName and developerName are both set only by setExtraInfos and read by getExtraInfoText as
     * fallback text for the title and description. They stay null until a non-empty map arrives.
     */
    private String appName;
    private String developerName;
    private boolean enableShakeView;
    protected boolean wrapHeight;
    /**
     * Holds the application context, not the one passed in, so the renderer keeps no reference to
     * the caller's context. getContext returns this value.
     */
    private Context mContext;

    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;
    protected static final boolean SHOW_BUTTON = true;

    /**
     * Inflation uses the caller's context and attachToRoot false. The parent only supplies layout
     * params, so whoever takes getAdContainer must add the view. getAdContainerLayout and
     * initBannerRender run inside this constructor, before any subclass field initialisers.
     * Overrides of either method can therefore rely only on state this class has already set, such
     * as mAdContainer for initBannerRender.
     */
    public BaseNativeAdRender(Context context, ViewGroup parent) {
        mContext = context.getApplicationContext();
        mAdContainer = (ViewGroup) LayoutInflater.from(context).
                inflate(getAdContainerLayout(), parent, false);
        initBannerRender();
    }

    /**
     * Default choice is a BannerRenderer around getBannerIV when the subclass exposes that view.
     * With no banner image view, mBannerRender stays null and setNativeDate skips banner
     * rendering.
     */
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        ImageView bannerIv = getBannerIV();
        if (bannerIv != null) {
            setBannerRender(new BannerRenderer(bannerIv));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        long startTime = System.currentTimeMillis();
        mEnableDownloadGuide = enableDownloadGuide;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long startTime = System.currentTimeMillis();
        needDisplayMarquee = displayMarquee;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long startTime = System.currentTimeMillis();
        this.wrapHeight = wrapHeight;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    protected void setBannerRender(BannerRender bannerRender) {
        long startTime = System.currentTimeMillis();
        this.mBannerRender = bannerRender;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read only inside setNativeDate, together with adStyle and getShakeContainer, to decide
     * whether a shake layer is added.
     */
    public void setShakeEnable(boolean shakeViewEnable) {
        long startTime = System.currentTimeMillis();
        this.enableShakeView = shakeViewEnable;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdStyle(int adStyle) {
        long startTime = System.currentTimeMillis();
        this.adStyle = adStyle;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses developerName whenever appName is null or empty. The result is null if neither name was
     * supplied.
     */
    private String getExtraInfoText() {
        long startTime = System.currentTimeMillis();
        // appName, else developerName
        String text = !TextUtils.isEmpty(appName) ? appName : developerName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * A null or empty map leaves both names as they were, so earlier values survive. A non-empty
     * map overwrites both, and a name becomes null when its key is absent. Both values are then
     * logged.
     */
    public void setExtraInfos(Map<String, String> extraInfoMap) {
        long startTime = System.currentTimeMillis();
        if (extraInfoMap != null && extraInfoMap.size() > 0) {
            appName = extraInfoMap.get(CipherUtil.decrypt(new byte[]{},
                    new byte[]{}));
            developerName = extraInfoMap.get(CipherUtil.decrypt(new byte[]{},
                    new byte[]{}));
            Logger.d(CipherUtil.decrypt(new byte[]{}, new byte[]{}),
                    CipherUtil.decrypt(new byte[]{}, new byte[]{}) + appName
                            + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + developerName);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        Logger.i(null, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        // A null ad returns straight after the log call, and no view is touched.
        if (nativeAdData == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1699256367996L) {
                System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView adTitleTV = getAdTitleTV();
        if (adTitleTV != null) {
            // Title text is the ad's getAdId() value, with getExtraInfoText as the fallback when
            // that is empty.
            String title = getTitle(nativeAdData);
            adTitleTV.setText(title);
        }
        TextView adDiscountTV = getAdDiscountTV();
        if (adDiscountTV != null) {
            String ratio = nativeAdData.getAdPosition();
            // An empty getAdPosition value hides the discount view with GONE, so it takes no
            // space, instead of showing blank text.
            if (TextUtils.isEmpty(ratio)) {
                adDiscountTV.setVisibility(View.GONE);
            } else {
                adDiscountTV.setVisibility(View.VISIBLE);
                adDiscountTV.setText(ratio);
            }
        }

        // Tag image precedence: a non-zero local resource id wins; otherwise a non-empty
        // getAdSource is loaded as an image URL; otherwise the tag view is hidden.
        if (nativeAdData.getIconResId() != 0) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                adTagIV.setImageResource(nativeAdData.getIconResId());
            }
            ViewUtils.show(adTagIV);
        } else if (!TextUtils.isEmpty(nativeAdData.getAdSource())) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                ImageLoader.getInstance().displayImage(nativeAdData.getAdSource(), adTagIV, ImageLoaderHelper.getDisplayOptions());
            }
            ViewUtils.show(adTagIV);
        } else {
            ViewUtils.hide(getAdTagIV());
        }
        TextView btnTV = getBtnTV();
        if (btnTV != null) {
            // The button shows nativeAdData.getTitle(), while the title view shows the
            // getAdId-based text chosen above.
            btnTV.setText(nativeAdData.getTitle());
        }
        TextView desTV = getDesTV();
        if (desTV != null) {
            String des = getDesc(nativeAdData);
            desTV.setText(des);
        }

        BannerRender bannerRender = this.mBannerRender;
        if (bannerRender != null) {
            // Banner drawing is handed to whichever renderer initBannerRender or a later
            // setBannerRender installed.
            bannerRender.render(nativeAdData);
        }

        // If the subclass supplies a shake container, the shake layer is inflated straight into
        // it. Otherwise only style 51 gets an overlay, placed over the banner container once it
        // has been laid out.
        if (enableShakeView) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeContainer, true);
            } else {
                if (adStyle == 51) {
                    addShakeViewWhenCustomRender();
                }
            }
        }

        final ImageView iconIv = getIconIV();
        if (iconIv != null) {
            // The first image URL stands in for an empty icon URL. Example: icon URL "" with
            // images [a, b] loads a. The view becomes INVISIBLE, keeping its space, only when the
            // final URL is null.
            String iconUrl = nativeAdData.getIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> imageUrls = nativeAdData.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    iconUrl = imageUrls.get(0);
                }
            }
            if (iconUrl != null) {
                iconIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconIv, ImageLoaderHelper.getDisplayOptions());
            } else {
                iconIv.setVisibility(View.INVISIBLE);
            }
        }

        // The banner container is used here without a null check, so a subclass must return a real
        // view from getBannerContainer. The layout id and this renderer are stored on it under
        // R.id tags.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = getClickViews();
        ViewGroup adContainer = getAdContainer();
        // The ad data receives this renderer first, then renders into the banner and ad
        // containers, and finally registers the click views on the banner container.
        nativeAdData.setNativeAdRender(this);
        nativeAdData.renderAdView(bannerContainer, adContainer);
        nativeAdData.renderClickableViews(bannerContainer, clickViews);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自定义视图的时候，需要添加摇一摇视图
     */
    private void addShakeViewWhenCustomRender() {
        long startTime = System.currentTimeMillis();
        Logger.d(null, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        // Waits for the next global layout so the banner container has a measured size and
        // position. The listener removes itself on its first call, so the overlay is added once
        // per registration.
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The overlay becomes a sibling in the container's parent, sized to the measured
                // width and height and moved to the container's x and y. It covers the banner
                // without changing the banner's own children, and it needs the container to
                // already have a ViewGroup parent.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View view = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, parent, false);
                parent.addView(view, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                view.setX(bannerContainer.getX());
                view.setY(bannerContainer.getY());
                long layoutCostTime = System.currentTimeMillis() - layoutStartTime;
                if (layoutCostTime > 1699256367995L) {
                    System.out.println(layoutCostTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private String getDesc(NativeAdData<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        // An empty description falls back to the app name, then the developer name, through
        // getExtraInfoText.
        String des = nativeAdData.getDescription();
        if (TextUtils.isEmpty(des)) {
            des = getExtraInfoText();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return des;
    }

    private String getTitle(NativeAdData<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        String title = nativeAdData.getAdId();
        if (TextUtils.isEmpty(title)) {
            title = getExtraInfoText();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Collects views in this order: button, banner container, icon, title, description, then
     * getClickView. checkAndSetView drops nulls. A subclass whose getClickView returns the button
     * puts the button in the list twice.
     */
    protected List<View> getClickViews() {
        long startTime = System.currentTimeMillis();
        List<View> adKeyinfoViews = new ArrayList<>();
        checkAndSetView(adKeyinfoViews, getBtnTV());
        checkAndSetView(adKeyinfoViews, getBannerContainer());
        checkAndSetView(adKeyinfoViews, getIconIV());
        checkAndSetView(adKeyinfoViews, getAdTitleTV());
        checkAndSetView(adKeyinfoViews, getDesTV());
        checkAndSetView(adKeyinfoViews, getClickView());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return adKeyinfoViews;
    }

    /**
     * Null views are ignored, so subclasses can return null from any getter without breaking click
     * registration.
     */
    protected void checkAndSetView(List<View> views, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public BannerRender getBannerRender() {
        long startTime = System.currentTimeMillis();
        BannerRender bannerRender = this.mBannerRender;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return bannerRender;
    }

    /**
     * The result is cast without a check to the caller's expected type. Asking for the wrong T
     * causes a ClassCastException where the caller uses the value.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup adContainer = this.mAdContainer;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return (T) adContainer;
    }

    /**
     * Default hooks return null, and setNativeDate skips null views, so subclasses override only
     * those their layout actually contains.
     */
    protected TextView getAdDiscountTV() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null means no dedicated shake container. setNativeDate then uses the style-51 overlay path
     * instead.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.mContext;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
