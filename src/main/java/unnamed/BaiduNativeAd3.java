/*
 * Adapts a Baidu native ad response (adData, held by the NativeAdData base) to the ad-core
 * interface. The getters read text, icon, image and action-type data straight from the response.
 * createAdView builds one XNativeView bound to the response and reuses it, and it needs the
 * Context passed to the constructor. onBindAdView can hand the icon view to onRegisterClickViews,
 * which registers views with the SDK and turns its exposure and click callbacks into
 * dispatchAdShowed and dispatchAdClicked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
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

public class BaiduNativeAd3 extends NativeAdData<NativeResponse> {

    /**
     * Stored only by setContext from the constructor; createAdView cannot build a view while it is
     * null.
     */
    private Context context;

    /**
     * Created on the first successful createAdView call, then returned as-is by every later call,
     * so the view is bound to this response only once.
     */
    private XNativeView adView;

    public BaiduNativeAd3(Context context, NativeResponse ad, IAdListener listener) {
        super(ad, listener);
        setContext(context);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registration only happens when the reflective lookup throws NoSuchMethodException; if the
     * method is found, nothing is registered here.
     */
    @Override
    protected void onBindAdView(@NonNull ViewGroup rootView, @NonNull View adIconView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Falls back to the list-based registration when the base class does not declare the looked-up method
        int found = 0;
        try {
            NativeAdData.class.getDeclaredMethod(CipherUtil.decrypt(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            found = 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (found == 0) {
            Logger.warn(null,
                    CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            // The icon view becomes the only clickable view, wrapped in a one-element list to
            // match onRegisterClickViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adIconView);

            onRegisterClickViews(rootView, clickViews);

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when there is no response or the click list is null or empty.
     */
    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // With no root view given, one is derived from the first click view. That view is used
            // itself if it is a ViewGroup, otherwise its parent is used, otherwise the root stays
            // null.
            if (rootView == null) {
                View v = clickViews.get(0);
                if (v instanceof ViewGroup) {
                    rootView = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    rootView = (ViewGroup) v.getParent();
                } else {
                    rootView = null;
                }
            }
            // The anonymous listener cannot capture rootView because it is reassigned above, so a
            // final copy is taken for the impression call.
            final View clickView = rootView;

            // The same list is passed as both arguments, so every registered view acts as both a
            // click view and a creative view.
            adData.registerViewForInteraction(rootView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decrypt(new byte[]{}, new byte[]{}));

                    // The impression is recorded on the resolved root view before listeners hear
                    // that the ad was shown.
                    adData.recordImpression(clickView);
                    dispatchAdShowed();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1699256367789L) {
                        System.out.println(l1 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // Only the exposure and click callbacks reach the base-class dispatchers; this
                // one, status changes and union clicks trigger no dispatch.
                @Override
                public void onADExposureFailed(int reason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1699256367789L) {
                        System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1699256367789L) {
                        System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.warn(null, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    dispatchAdClicked();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1699256367789L) {
                        System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1699256367789L) {
                        System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always the same bundled mipmap, whatever the response holds.
     */
    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int resId = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    /**
     * Returns the response's Baidu logo URL, not a platform name.
     */
    @Override
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String baiduLogoUrl = adData.getBaiduLogoUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public View createAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a context there is nothing to inflate into, so callers get null and must handle
        // it.
        if (context == null) {
            Logger.warn(null, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1699256367789L) {
                System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (adView == null) {
            //构造XNativeView对象
            adView = new com.baidu.mobads.sdk.api.XNativeView(context);
            adView.setShowProgress(true); //设置进度条开关
            adView.setProgressBarColor(Color.GRAY); //设置进度条颜色
            adView.setProgressBackgroundColor(Color.BLACK); //设置进度条背景色
            adView.setProgressHeightInDp(1); //调整进度条的高度

            ((XNativeView) adView).setNativeItem(adData);
            ((XNativeView) adView).render();

        }
        // On later calls this is the cached instance, so the same view object is handed out each
        // time.
        XNativeView view = adView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns a button label rather than the ad's headline. For example, an action type of 2 gives
     * the download string, and any other type gives the detail string.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        int resId = R.string.baidu_ad_btn_ad_detail;
        if (isVideoAd()) {
            resId = R.string.baidu_ad_btn_ad_download;
        }
        // The label is resolved through the application's resources, not the stored context, so it
        // works even when context is null.
        String text = AdCoreConfig.getApplication().getResources().getString(resId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return text;

    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passed through unchanged and may be null if the response has no description.
        String desc = adData.getDesc();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Built once and cached in eventNames, so changes to the response after the first call are not
     * reflected.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (eventNames == null) {
            eventNames = new ArrayList<>();

            // A single image URL takes priority, and the multi-picture list is used only when it
            // is empty. If neither is present, an empty list is cached and returned.
            if(!TextUtils.isEmpty(adData.getImageUrl())){
                eventNames.add(adData.getImageUrl());
            }else if(adData.getMultiPicUrls()!=null && adData.getMultiPicUrls().size()>0){
                eventNames.addAll(adData.getMultiPicUrls());
            }
        }
        // The cached list itself is returned, so a caller that changes it also changes what later
        // calls return.
        List<String> urls = eventNames;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    /**
     * The call-to-action text is the response's brand name.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = adData.getBrandName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Worked out afresh on every call rather than stored.
        String name = CipherUtil.decrypt(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The ad id is the response's title, so two ads with the same title report the same id.
     */
    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = adData.getTitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Action type 2 is treated as a download ad. The same result picks the download label in
        // getTitle.
        boolean isDownload = adData.getAdActionType() == 2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367789L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }
}
