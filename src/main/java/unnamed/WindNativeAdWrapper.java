/*
 * Adapts a Sigmob native ad to the NativeAdData contract. initMediaView builds the view that
 * createAdView returns and uses the ad's pattern type to pick an image view or the media container
 * for the creative. onRegisterClickViews then binds the click views and whichever of those was
 * prepared, and forwards exposure, click and error events. Most text and icon getters read
 * straight from the wrapped ad data.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.view.media.MediaViewLayout;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class WindNativeAdWrapper extends NativeAdData<WindNativeAdData> {

    /**
     * Created by initMediaView; until then createAdView returns null.
     */
    private MediaViewLayout mediaView;
    /**
     * Set only for image patterns, holding the single image view that onRegisterClickViews binds.
     */
    private List<ImageView> imageViews;
    /**
     * True only for pattern type 1. It stays false when initMediaView never ran or the type is
     * unrecognised.
     */
    private boolean videoMode;

    public WindNativeAdWrapper(WindNativeAdData adData, @Nullable IAdListener adListener) {
        super(adData, adListener);
    }

    @Override
    public void loadAd() {
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception e) {
                // 销毁失败时忽略
            }
        }
    }

    /**
     * Must run before onRegisterClickViews, which reads imageViews and videoMode; if it is
     * skipped, only the click views get bound. Pattern types other than 1, 2 and 3 set up neither
     * image nor video binding, and the layout stays empty.
     */
    void initMediaView(final Activity activity) {
        mediaView = new MediaViewLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaView.setLayoutParams(params);

        int patternType = adData.getAdPatternType();
        //图片类广告
        if(patternType == 3 || patternType == 2) {
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<ImageView>();
            imageViews.add(imageView);
            mediaView.getMediaContainer().addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            videoMode = false;

            Logger.debug(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        } else if(patternType == 1) {
            videoMode = true;
            Logger.debug(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Registers the container and click views with the ad, and the listener below receives its
        // exposure, click and error events.
        adData.bindViewForInteraction(container, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdError(WindAdError error) {
                if (adListener != null) {
                    // Listeners implementing IAdListener2 get the SDK's error code and message in
                    // an ErrorInfo. Plain IAdListener implementations only get the no-argument
                    // failure call.
                    if (adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(error.getErrorCode(), error.getMessage()));
                    } else {
                        adListener.onAdShowFailed();
                    }
                }
            }

            @Override
            public void onAdExposed() {
                // Exposure and clicks go through the base class dispatchers instead of calling
                // adListener directly.
                dispatchAdShowed();
            }

            @Override
            public void onAdClicked() {
                dispatchAdClicked();
            }

            @Override
            public void onAdDetailDismiss() {
            }

            @Override
            public void onAdDetailShow() {
            }
        });
        if (imageViews != null) {
            // Runs only after an image pattern has set imageViews, handing the single image view
            // to the ad data.
            adData.bindImageViews(imageViews, 0);
        }
        if(videoMode) {
            // Video ads render into the media container built by initMediaView. Every playback
            // callback is empty, so video events are not forwarded.
            adData.bindMediaView(mediaView.getMediaContainer(), new WindNativeAdData.NativeADMediaListener() {

                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

            });
        }
    }

    @Override
    public int getIconResId() {
        return com.telmeno.core.sigmobcore.R.drawable.sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    public View createAdView() {
        return mediaView;
    }

    @Override
    public String getTitle() {
        return adData.getCTAText();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return adData.getTitle();
    }


    @Override
    public String getPlatformName() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdId() {
        return adData.getTitle();
    }

    @Override
    public boolean isVideoAd() {
        return false;
    }
}
