/*
 * Wraps one native ad object from the ad SDK as a NativeAdData, exposing its text, images and icon
 * through the base class getters and binding it to the host's views. createAdView supplies a
 * MediaView for ads with pattern type 2. onRegisterClickViews later puts the ad into a
 * NativeAdContainer and routes exposure, click and error callbacks to the base dispatch methods or
 * error reporting. It also attaches that MediaView if one exists, so createAdView must run before
 * registration for media to be bound. posId, scene and sourceTag are used only to label error
 * reports.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdData extends NativeAdData<NativeUnifiedADData> {


    /**
     * Side length of the small proxy view that receives forwarded clicks when no container exists;
     * 15 dp is converted to pixels once, when the class loads.
     */
    private static final int CLICK_AREA_SIZE = DisplayUtils.dpToPx(15.0F);


    private final String posId;
    private final String scene;
    private final String sourceTag;

    /**
     * Created lazily by createAdView for pattern type 2 and reused on later calls; while it stays
     * null, registration skips media binding.
     */
    private MediaView mediaView;

    /**
     * May be null from the short constructor; onRegisterClickViews then builds a default option
     * before binding media.
     */
    private VideoOption videoOption;

    public GdtNativeAdData(NativeUnifiedADData adData, String posId, String scene, String sourceTag, IAdListener listener) {
        this(adData, null, posId, scene, sourceTag, listener);
    }

    /**
     * The SDK object and listener go to the base class; the remaining values are stored here for
     * error reports and media binding.
     */
    public GdtNativeAdData(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String posId, String scene, String sourceTag, IAdListener listener) {
        super(nativeUnifiedADData, listener);
        this.posId = posId;
        this.scene = scene;
        this.sourceTag = sourceTag;
        this.videoOption = videoOption;
    }


    /**
     * 查找当前视图的父View中的NativeAdContainer，没有则返回null
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup expressContainer) {
        long startTime = System.currentTimeMillis();
        NativeAdContainer result = null;
        ViewParent viewParent = expressContainer.getParent();
        // The walk starts at the container's parent and climbs at most six levels (count 0 through
        // 5). It stops early at the first NativeAdContainer, or at the top where getParent returns
        // null.
        int parentFindTimes = 5;
        int count = 0;
        while (count <= parentFindTimes) {
            if (viewParent instanceof NativeAdContainer) {
                result = (NativeAdContainer) viewParent;
                break;
            }
            if (null == viewParent) {
                break;
            }
            viewParent = viewParent.getParent();
            count++;
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Rather than loading anything, this releases the current SDK object through destroy and
        // swallows any exception; the adData field still holds the same reference afterwards.
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception e) {

            }
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindAdView(@NonNull ViewGroup targetParentView, @NonNull View actionView) {
        long startTime = System.currentTimeMillis();
        boolean hasNotImplemented = true;
        try {
            // Looks up by reflection a method declared directly on NativeAdData with a (ViewGroup,
            // List) signature. The flag ends up false only when that lookup throws
            // NoSuchMethodException.
            NativeAdData.class.getDeclaredMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasNotImplemented = false;
            e.printStackTrace();
        }
        //回调onRegisterClickViews，把所有view都加入clickViews里面
        if (!hasNotImplemented) {
            Logger.debug(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            // In that case the action view becomes the single click view, and registration
            // continues through onRegisterClickViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(actionView);
            onRegisterClickViews(targetParentView, clickViews);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup targetParentView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Returns early only for this exact combination; every other case goes on to call
        // targetParentView.getContext().
        if (targetParentView == null && clickViews != null && clickViews.size() > 0) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368267L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = targetParentView.getContext();
        // Reuses a NativeAdContainer ancestor if one is found within the search depth, so host
        // layouts that already wrap the ad are bound in place.
        NativeAdContainer nativeAdContainer = findNativeAdContainer(targetParentView);
        List<View> bindViews;
        //没有NativeAdContainer父view时，新建一层，并用其中的小view代理第一个点击view的点击
        if (nativeAdContainer == null) {
            // The new container fills the parent and is appended as its last child. A plain
            // CLICK_AREA_SIZE square view inside it becomes the only view handed to the SDK.
            nativeAdContainer = new NativeAdContainer(context);
            targetParentView.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            View adView = new View(context);
            bindViews = new ArrayList<>();

            bindViews.add(adView);
            nativeAdContainer.addView(adView, CLICK_AREA_SIZE, CLICK_AREA_SIZE);

            // The first host click view now forwards its clicks to the proxy view through
            // performClick, replacing any listener already set on it. An empty clickViews list
            // would make get(0) throw IndexOutOfBoundsException.
            clickViews.get(0).setOnClickListener((View v) -> {
                long startTime2 = System.currentTimeMillis();
                adView.performClick();
                // The forwarded click is also reported to the analytics auto-tracking helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long diff = System.currentTimeMillis() - startTime2;
                if (diff > 1699256368267L) {
                    System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // When a container already exists, the caller's views are bound directly and no click
            // forwarding is set up.
            bindViews = clickViews;
        }

        Logger.debug(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + clickViews.size());

        // bindViews is either the single proxy view or the caller's full list, depending on which
        // branch ran above.
        adData.bindAdToView(context, nativeAdContainer, null, bindViews);


        //回调方法
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure and click events from the SDK are passed on to the base class dispatch
                // methods.
                dispatchAdShowed();
                long diff = System.currentTimeMillis() - startTime;
                if (diff > 1699256368267L) {
                    System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                dispatchAdClicked();
                long diff = System.currentTimeMillis() - startTime;
                if (diff > 1699256368267L) {
                    System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long startTime = System.currentTimeMillis();
                // The reason is the error code, a decoded separator, then the message; for
                // example, code 42 with message "x" gives "42", the separator and "x". It is
                // reported with the literal 1 and this ad's posId, scene and sourceTag.
                String reason = adError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                StatisticsManager.getInstance(AdCoreConfig.getApplication()).reportAdError(1, posId, scene, sourceTag, reason);
                long diff = System.currentTimeMillis() - startTime;
                if (diff > 1699256368267L) {
                    System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long diff = System.currentTimeMillis() - startTime;
                if (diff > 1699256368267L) {
                    System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Media is bound only when createAdView already made a MediaView, that is for pattern type
        // 2; otherwise videoOption and the media listener go unused.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // None of these media callbacks dispatch anything, so video progress, errors and
            // clicks reach no other method here.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoCompleted() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long startTime = System.currentTimeMillis();
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff > 1699256368267L) {
                        System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns 0 for this ad type; icons are offered through getIconUrl.
        return 0;
    }

    @Override
    public View createAdView() {
        long startTime = System.currentTimeMillis();
        //视频类型
        if (adData.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AdCoreConfig.getApplication());
            }
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368267L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        } else {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368267L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title is a decoded constant, not text from the ad; the ad's own title comes back
        // from getCallToAction and, as a fallback, from getAdId.
        String titleRet = CipherUtil.decode(new byte[]{}, new byte[]{});
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return titleRet;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String descRet = adData.getDesc();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return descRet;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrlRet = adData.getIconUrl();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrlRet;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // eventNames, inherited from the base class, caches the list on the first call, so every
        // later call returns the same mutable list. The full image list is preferred; when it is
        // null or empty the single image URL is added instead. That URL may itself be null, so the
        // list always holds at least one entry.
        if (eventNames == null) {
            eventNames = new ArrayList<>();
            List<String> imgList = adData.getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                eventNames.addAll(imgList);
            } else {
                eventNames.add(adData.getImgUrl());
            }
        }
        List<String> imageUrlsRet = eventNames;
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrlsRet;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The ad's title is used as the call-to-action text.
        String titleRet = adData.getTitle();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return titleRet;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // A decoded constant, the same for every instance.
        String platformNameRet = CipherUtil.decode(new byte[]{}, new byte[]{});
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return platformNameRet;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The app name from the app info is preferred when it is non-null and non-empty; otherwise
        // the ad title is returned. For example, an empty app name gives the title. getAppMiitInfo
        // is called up to three times on this path.
        if (adData.getAppMiitInfo() != null && !TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())) {
            String adIdRet = adData.getAppMiitInfo().getAppName();
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368267L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return adIdRet;
        } else {
            String adIdRet = adData.getTitle();
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368267L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return adIdRet;
        }
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK object's isAppAd result, which is independent of the pattern type 2
        // check that createAdView uses for media.
        boolean videoAdRet = adData.isAppAd();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368267L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return videoAdRet;
    }
}
