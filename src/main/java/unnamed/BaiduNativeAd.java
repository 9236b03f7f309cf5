/*
 * Adapts a Baidu NativeResponse, held in adData, to the generic NativeAdData contract so the ad
 * layer can read its texts, images and icon, get a video view and hear about clicks and
 * impressions. Text getters read straight from the response, image URLs are built once and cached,
 * and the video view is built lazily and reused. Clicks and exposures reach the base class through
 * dispatchAdClicked and dispatchAdShowed, but only after onRegisterClickViews has registered views
 * with the response, either directly or through onBindAdView. createAdView needs the context that
 * the constructor sets.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdData<NativeResponse> {
    /**
     * Used only by createAdView to build the video view. When it is null, video ads yield no view.
     */
    private Context context;
    /**
     * Built on the first createAdView call for a video ad and returned unchanged on later calls.
     */
    protected XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, IAdListener listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    /**
     * Nothing is fetched here, because the response is already loaded when it is passed to the
     * constructor.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onBindAdView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean hasRegisterMethod = false;
        try {
            NativeAdData.class.getDeclaredMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasRegisterMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the base class lacks the list-based method is the single view registered here
        if (!hasRegisterMethod) {
            Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterClickViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long startTime = System.currentTimeMillis();
        if (this.adData != null && list != null && list.size() > 0) {
            // Without a container, use the first view itself or its parent
            ViewGroup container = viewGroup;
            // If the first view is neither a ViewGroup nor attached to a parent, container stays
            // null and is passed to the SDK that way.
            if (container == null) {
                View firstView = list.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                }
            }
            // Copied to a final local so the listener below can later record the impression
            // against it. The same view list is passed as both list arguments of
            // registerViewForInteraction.
            final View impressionView = container;
            ((NativeResponse) this.adData).registerViewForInteraction(container, list, list, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // Forwards the click to the base class so its listeners see it.
                    BaiduNativeAd.this.dispatchAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367788L)
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

                // Union clicks, status changes and exposure failures are only logged or ignored,
                // and none of them reaches the base-class listeners.
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367788L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    // The impression is recorded on the response with the container view before
                    // listeners are told the ad was shown.
                    Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd.this.adData).recordImpression(impressionView);
                    BaiduNativeAd.this.dispatchAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367788L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367788L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1699256367788L)
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // A fixed logo resource bundled with this module, independent of the response.
        int resId = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return resId;
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        // The source is the logo URL carried by the response, read once for the log and again for
        // the return value.
        Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + this.adData.getBaiduLogoUrl());
        String baiduLogoUrl = this.adData.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return baiduLogoUrl;
    }

    @Override
    public View createAdView() {
        long startTime = System.currentTimeMillis();
        // Only ads with a non-empty video URL and a positive duration get a view. Image-only ads,
        // and video ads without a context, get null.
        if (!TextUtils.isEmpty(this.adData.getVideoUrl()) && this.adData.getDuration() > 0) {
            if (this.context == null) {
                Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367788L)
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // The view is configured and rendered only once, so later calls return the same
            // instance.
            if (this.nativeView == null) {
                XNativeView xNativeView = new XNativeView(this.context);
                this.nativeView = xNativeView;
                xNativeView.setShowProgress(true);
                // -7829368 and -16777216 are the ARGB ints of Color.GRAY and Color.BLACK, giving a
                // gray 1 dp progress bar on a black track.
                this.nativeView.setProgressBarColor(-7829368);
                this.nativeView.setProgressBackgroundColor(-16777216);
                this.nativeView.setProgressHeightInDp(1);
                this.nativeView.setNativeItem(this.adData);
                this.nativeView.render();
            }
            XNativeView videoView = this.nativeView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367788L)
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return videoView;
        }
        Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Returns a button label chosen by isVideoAd rather than the response's title, which
        // getAdId returns instead.
        String string = AdCoreConfig.getApplication().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = this.adData.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return desc;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = this.adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // eventNames is the base-class list used as a cache. The first call fills it with the
        // single image URL if there is one, or else with every multi-picture URL. Later calls
        // return that list unchanged, even when it stayed empty.
        if (this.eventNames == null) {
            this.eventNames = new ArrayList();
            if (!TextUtils.isEmpty(this.adData.getImageUrl())) {
                this.eventNames.add(this.adData.getImageUrl());
            } else if (((NativeResponse) this.adData).getMultiPicUrls() != null && ((NativeResponse) this.adData).getMultiPicUrls().size() > 0) {
                this.eventNames.addAll(((NativeResponse) this.adData).getMultiPicUrls());
            }
        }
        List<String> list = this.eventNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The call-to-action text is the response's brand name.
        String brandName = this.adData.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return brandName;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // A fixed platform name, the same for every instance.
        String decode = CipherUtil.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return decode;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The id returned is the response's title text.
        String title = this.adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // An action type equal to 2 makes this true, which also switches getTitle to the download
        // label.
        boolean isDownloadAction = this.adData.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367788L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return isDownloadAction;
    }
}
