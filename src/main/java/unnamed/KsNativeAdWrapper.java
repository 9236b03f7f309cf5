/*
 * Adapts a KsNativeAd to the NativeAdData base class. Its text, icon, images and video view are
 * exposed through the base getters, and its click and show callbacks become the base
 * dispatchAdClicked and dispatchAdShowed events. Binding works in two steps. onBindAdView checks
 * by reflection whether NativeAdData declares a click-registration method with ViewGroup and List
 * parameters. If it does not, the bound view is registered through onRegisterClickViews, which
 * hands the views to the ad's registerViewForInteraction. Most getters read straight from the
 * wrapped ad in the inherited adData field, while getImageUrls builds its list once and caches it.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends NativeAdData<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd ad, IAdListener listener) {
        super(ad,listener);
    }

    @Override
    public void loadAd() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public KsNativeAd getAd() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    @Override
    protected void onBindAdView(@NonNull ViewGroup container, @NonNull View view) {
long entryTime = System.currentTimeMillis();

        boolean hasMethod = false;
        try {
            // getDeclaredMethod looks only at methods declared on NativeAdData itself, not
            // inherited ones, and needs the exact parameter types ViewGroup and List.
            NativeAdData.class.getDeclaredMethod(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException et) {
            // Reaching this point is an expected case: the trace is printed and hasMethod stays
            // false.
            et.printStackTrace();
        }
        // Without that base-class method, register the bound view for clicks here
        if(!hasMethod) {
            Logger.warn(null, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            List<View> clickView = new ArrayList<>();
            clickView.add(view);
            // The container from binding becomes the view group passed to
            // registerViewForInteraction.
            onRegisterClickViews(container,clickView);
        }

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
long entryTime = System.currentTimeMillis();

        // Registration is skipped when there is no ad or no click view, so an empty list leaves
        // the ad with no interaction listener.
        if(adData != null && clickViews != null && clickViews.size() > 0) {
        // Despite @NonNull, a null group is handled by deriving one from the first click view.
        if(viewGroup == null)
        {
            View view = clickViews.get(0);
            if(view instanceof ViewGroup)
            {
                viewGroup = (ViewGroup) view;
            }
            else if(view.getParent() != null)
            {
                // Requires the parent to be a ViewGroup, since the cast throws ClassCastException
                // otherwise.
                viewGroup = (ViewGroup)view.getParent();
            }
            else
            {
                // For a detached view that is not a group, the group stays null and is still
                // passed to the ad.
                viewGroup = null;
            }
        }
        // The listener forwards clicks and shows to the base class. The download-tip callbacks do
        // nothing, and handleDownloadDialog returns false without using the given click listener.
        adData.registerViewForInteraction(viewGroup, clickViews, new KsNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
long entryTime = System.currentTimeMillis();

                dispatchAdClicked();

                long deltaMs = System.currentTimeMillis() - entryTime;
                if (deltaMs > 1699256368317L) {
                    System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
long entryTime = System.currentTimeMillis();

                dispatchAdShowed();

                long deltaMs = System.currentTimeMillis() - entryTime;
                if (deltaMs > 1699256368317L) {
                    System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
long entryTime = System.currentTimeMillis();

                long deltaMs = System.currentTimeMillis() - entryTime;
                if (deltaMs > 1699256368318L) {
                    System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
long entryTime = System.currentTimeMillis();

                long deltaMs = System.currentTimeMillis() - entryTime;
                if (deltaMs > 1699256368318L) {
                    System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
long entryTime = System.currentTimeMillis();

                long deltaMs = System.currentTimeMillis() - entryTime;
                if (deltaMs > 1699256368318L) {
                    System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
        }

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a fixed drawable bundled with this module as the ad's tag icon.
        return R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
    }

    @Override
    public String getAdId() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Uses the app name, not a numeric id, as the ad id.
        return adData.getAppName();
    }

    @Override
    public View createAdView() {
long entryTime = System.currentTimeMillis();

        // The video plays muted, and the view is built with the application context from
        // AdCoreConfig.
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        playConfig.setVideoSoundEnable(false);
        View view = adData.getVideoView(AdCoreConfig.getContext(), playConfig);

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public String getTitle() {
long entryTime = System.currentTimeMillis();

        String actionDescription = adData.getActionDescription();
        // An empty or null action description is replaced by a fixed default string.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
        }

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    @Override
    public String getDescription() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adData.getAdDescription();
    }

    @Override
    public String getIconUrl() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adData.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
long entryTime = System.currentTimeMillis();

        // Built on the first call and cached in the inherited eventNames field. Later calls return
        // the same list even if the ad's images change, and a null image list caches an empty
        // list.
        if (eventNames == null) {
            eventNames = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if(imageList != null) {
                for (KsImage image: imageList) {
                    eventNames.add(image.getImageUrl());
                }
            }

        }

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return eventNames;
    }

    @Override
    public String getCallToAction() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Fills the call to action with the ad's source string.
        return adData.getAdSource();
    }

    @Override
    public String getPlatformName() {
long entryTime = System.currentTimeMillis();

        String platformName = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    @Override
    public boolean isVideoAd() {
long entryTime = System.currentTimeMillis();

        // The ad counts as video only when its interaction type equals 1. Any other value counts
        // as not video.
        boolean result = adData.getInteractionType() == 1;

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368318L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
