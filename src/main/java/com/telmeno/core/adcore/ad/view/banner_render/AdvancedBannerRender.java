/*
 * Renders an ad's media into a container. render clears the container, then adds the ad's own view
 * if it has one; otherwise it adds an ImageView and loads the first image URL into it
 * asynchronously. When the image arrives, tryAndShow rounds its corners if any radius is positive.
 * The image style decides the height and how the image is scaled.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdData;
import unnamed.ViewUtils;

/**
 * 把广告的素材放进容器：有广告视图（视频）时放视图，否则放第一张图片，可带圆角
 */
public class AdvancedBannerRender extends BaseBannerRender {

    /** 1 整张图片显示在容器内，2 图片铺满容器（裁切） */
    @IntDef({1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageStyle {
    }

    private final ViewGroup mBannerContainer;
    private final float[] mRadii;
    /**
     * Starts at 0, which is neither 1 nor 2; render then matches the image to the container's
     * width and takes its height from the image.
     */
    private int mImageStyle;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, 0, 0, 0, 0);
    }

    /**
     * @param fill 图片铺满容器（裁切），否则按图片比例占满宽度
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, boolean fill) {
        this(bannerContainer, 0, 0, 0, 0);
        // With fill false the style stays at 0, not 1, so the image keeps its aspect ratio at full
        // width.
        if (fill) {
            mImageStyle = 2;
        }
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int radius) {
        this(bannerContainer, radius, radius, radius, radius);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        mBannerContainer = bannerContainer;
        // Each corner takes its radius twice, as an x and y pair, in the clockwise order top-left,
        // top-right, bottom-right, bottom-left that Path.addRoundRect expects for eight values.
        mRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        mImageStyle = imageStyle;
    }

    @Override
    public void render(NativeAdData<?> nativeAdData) {
        if (mBannerContainer == null || nativeAdData == null) {
            return;
        }
        // Clearing first makes a second render replace the first one's views instead of stacking
        // new views under them.
        mBannerContainer.removeAllViews();
        boolean fill = mImageStyle == 2;
        // Only style 2 matches the parent's height; the other styles wrap their content, so the
        // container takes the height of the view or the image.
        int height = fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        View adView = nativeAdData.createAdView();
        if (adView != null) {
            // The ad view may still belong to an earlier parent, and adding a view that already
            // has a parent throws, so it is detached first.
            ViewUtils.removeFromParent(adView);
            mBannerContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            return;
        }
        List<String> imageUrls = nativeAdData.getImageUrls();
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        final ImageView imageView = new ImageView(mBannerContainer.getContext());
        // Style 2 crops to fill, style 1 fits the whole image inside, and any other value lets the
        // view bounds follow the image's aspect ratio.
        if (fill) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (mImageStyle == 1) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setAdjustViewBounds(true);
        }
        // The ImageView is added before the image loads, so it holds its place in the container
        // and stays empty if loading fails.
        mBannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Only the first URL is used. A completed load with a null bitmap is ignored and leaves
        // the view blank.
        ImageLoader.getInstance().loadImage(imageUrls.get(0), ImageLoaderHelper.getDisplayOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    tryAndShow(loadedImage, imageView);
                }
            }
        });
    }

    /**
     * 图片加载完成后放进 ImageView
     */
    protected void tryAndShow(Bitmap bitmap, ImageView imageView) {
        // Rounds the corners once if any radius is positive; with all radii at 0 the original
        // bitmap is shown as it is.
        for (float radius : mRadii) {
            if (radius > 0) {
                bitmap = clipCorners(bitmap);
                break;
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    private Bitmap clipCorners(Bitmap source) {
        // The radii apply in bitmap pixels, not view pixels, so the visible rounding grows or
        // shrinks with however the image is scaled on screen.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadii, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        return result;
    }
}
