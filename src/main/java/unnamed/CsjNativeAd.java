/*
 * Adapts a TTNativeAd from the ByteDance open ad SDK to the NativeAdData contract, exposing its
 * text, icon, images and view through the getters and turning SDK callbacks into dispatchAdClicked
 * and dispatchAdShowed calls. Click and show events can only arrive after onRegisterClickViews has
 * registered views with the SDK, either directly or through onBindAdView. State lives in the
 * inherited adData and eventNames fields plus the loader handed to each download listener. Some
 * getters map fields under other names: getTitle returns button text, getCallToAction returns the
 * source and getAdId returns the ad title.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdData<TTNativeAd> {

    /**
     * Kept so that each registration can give a new DownloadListenerAdapter the same loader.
     */
    private AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ttNativeAd, IAdListener adListener,AdLoader adLoader) {
        super(ttNativeAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public void loadAd() {
        // Each method times its own body this way and prints the message only when the elapsed
        // milliseconds exceed the fixed threshold.
        long start = System.currentTimeMillis();
        try {
            // Releases the wrapped ad; any exception, including one from a null adData, is
            // swallowed, so loadAd does not throw from this call.
            adData.destroy();
        }catch (Exception e){
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBindAdView(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        //检查父类是否声明了该方法，没有的话，手动注册点击View
        boolean result = false;
        // getDeclaredMethod sees only methods declared on NativeAdData itself, not inherited ones,
        // and takes parameter types (ViewGroup, List).
        try {
            NativeAdData.class.getDeclaredMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), ViewGroup.class,List.class);
            result = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup failed: the single clickView is wrapped in a one-element
        // list and registered here, so binding still leads to a registration. When the lookup
        // succeeds, this method registers nothing itself.
        if (!result){
            Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterClickViews(viewGroup, clickViews);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Registration needs a wrapped ad and at least one click view; with an empty or null list
        // only the timing check runs.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, the first click view is used if it is itself a ViewGroup,
            // otherwise its parent, cast to ViewGroup; a view with no parent leaves viewGroup
            // null.
            if (viewGroup == null){
                View view = clickViews.get(0);
                if (view instanceof ViewGroup){
                    viewGroup = (ViewGroup) view;
                } else {
                    if (view.getParent() != null){
                        viewGroup = (ViewGroup) view.getParent();
                    }
                }
            }
            // Two separate copies, so the SDK's clickable list and creative-click list are
            // distinct from each other and from the caller's list; for clickViews [a] both hold
            // [a].
            List<View> viewList = new ArrayList<>(clickViews);
            ArrayList<View> csjClickViewList = new ArrayList<>(clickViews);
            // A new listener is attached before each registration, so binding again replaces the
            // previous one.
            adData.setDownloadListener(new DownloadListenerAdapter(adLoader));
            ((TTNativeAd) adData).registerViewForInteraction(viewGroup, viewList, csjClickViewList,
                    new TTNativeAd.AdInteractionListener() {
                        // Both ordinary clicks and creative clicks go to dispatchAdClicked, so the
                        // rest of the code cannot tell them apart.
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            long start = System.currentTimeMillis();
                            dispatchAdClicked();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1699256367730L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            long start = System.currentTimeMillis();
                            dispatchAdClicked();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1699256367730L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A show reported by the SDK becomes a single dispatchAdShowed call.
                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            long start = System.currentTimeMillis();
                            dispatchAdShowed();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1699256367730L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long start = System.currentTimeMillis();
        String extralInfo = "";
        // A null extra-info map leaves the result as an empty string.
        Map<String, Object> map = ((TTNativeAd) adData).getMediaExtraInfo();
        if(null != map){
            // If the keyed entry is missing, obj is null and optString throws; if it is not a
            // JSONObject the cast throws; both cases return an empty string.
            try {
                JSONObject obj = (JSONObject) map.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                extralInfo = obj.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));

            } catch (Exception e) {
                extralInfo = "";
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return extralInfo;
    }

    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        // The same drawable resource is returned for every ad of this kind.
        int iconResId = R.drawable.sceneadsdk_module_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    @Override
    public View createAdView() {
        long start = System.currentTimeMillis();
        // Returns the SDK's own view object as is, without wrapping it.
        View adView = adData.getAdView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }


    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = adData.getButtonText();
        // A null or empty button text is replaced by a fixed fallback string.
        if (TextUtils.isEmpty(title)){
            title = CipherUtil.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = adData.getDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        TTImage icon = adData.getIcon();
        // With no icon the method returns null rather than an empty string.
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256367731L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Built only on the first call and cached in eventNames; later calls return the same list
        // object. A null image list caches an empty list.
        if (eventNames == null) {
            eventNames = new ArrayList<>();
            List<TTImage> items = ((TTNativeAd) adData).getImageList();
            if (items != null) {
                for (TTImage image : items) {
                    eventNames.add(image.getImageUrl());
                }
            }
        }
        List<String> imageUrls = eventNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        String source = adData.getSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        // The platform name is a fixed string and does not depend on adData.
        String platformName = CipherUtil.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        // True only when the SDK reports interaction type 4.
        boolean videoAd = adData.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367731L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

}
