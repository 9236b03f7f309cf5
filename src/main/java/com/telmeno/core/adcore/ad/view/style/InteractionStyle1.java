/*
 * Fills the views of layout ssdk_interction_style_1 for BaseInteractionRender by handing back each
 * slot the base asks for. It has no single banner image or icon view. initBannerRender gives the
 * base a BannerRender built on the big-image container and the small-image LinearLayout. On each
 * render, BannerRender picks one of two layouts from the ad's image URLs: a row of up to three
 * thumbnails, or one large image drawn by AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ImageLoaderHelper;
import unnamed.NativeAdData;
import unnamed.ViewUtils;

public class InteractionStyle1 extends BaseInteractionRender {

    /**
     * Caps the thumbnail row: with five URLs only the first three are used.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3;

    public InteractionStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_1;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.naive_interction_title_tv);
    }

    /**
     * Returns null because this layout has no lone banner ImageView; images are drawn into
     * getBannerContainer by BannerRender instead.
     */
    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.interction_title_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public ImageView getIconIV() {
        // Returns null because this layout has no icon view.
        return null;
    }

    @Override
    protected void initBannerRender() {
        // The little-image container is cast to LinearLayout because renderSmallImgLayout edits
        // its children's LinearLayout.LayoutParams.
        setBannerRender(new BannerRender(getBannerContainer(), (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container)));

    }


    private static class BannerRender extends BaseBannerRender {

        /**
         * One set of display options shared by every thumbnail load in this renderer.
         */
        private DisplayImageOptions mImageLoaderOpt = ImageLoaderHelper.getDisplayOptions();
        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;


        public BannerRender(ViewGroup bannerContainer, LinearLayout multImgBannerContainer) {
            this.simpleBannerContainer = bannerContainer;
            this.multBannerContainer = multImgBannerContainer;
        }

        /**
         * Builds a fresh AdvancedBannerRender on each call with image style 1, then makes the
         * container visible.
         */
        private void renderBigImgLayout(NativeAdData<?> adData) {
            AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(simpleBannerContainer);
            advancedBannerRender.setImageStyle(1);
            advancedBannerRender.render(adData);
            ViewUtils.show(simpleBannerContainer);
        }

        private void renderSmallImgLayout(NativeAdData<?> adData) {

            // With no thumbnail container, nothing is drawn and no view is shown or hidden.
            if(multBannerContainer == null) {
                return;
            }
            // Clears thumbnails from an earlier render so repeated calls do not stack images.
            multBannerContainer.removeAllViews();
            List<String> mImageList = adData.getImageUrls();
            // Two URLs give two passes; four give three.
            int showImageCount = Math.min(mImageList.size(), MAX_SMALL_IMG_COUNT);
            for (int index = 0; index < showImageCount; index++) {

                String url = mImageList.get(index);
                // A null or empty URL is skipped without making a view and is not replaced by a
                // later URL, so the row can hold fewer than showImageCount images.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                ImageView imgView = new ImageView(multBannerContainer.getContext());
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                // Added first so the view gets LinearLayout params from the container; reading
                // getLayoutParams before addView would give null here.
                multBannerContainer.addView(imgView);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each thumbnail fills the row's height, is 104dp wide and has 2.5dp left and 2dp
                // right margins.
                lp.width = DisplayUtils.dpToPx(104f);
                lp.setMargins(DisplayUtils.dpToPx(2.5f), 0, DisplayUtils.dpToPx(2f), 0);
                imgView.setLayoutParams(lp);

                // Loads the image asynchronously into the new view through the shared ImageLoader.
                ImageLoader.getInstance().displayImage(url, imgView, mImageLoaderOpt);


            }
            ViewUtils.show(multBannerContainer);
        }


        @Override
        public void render(NativeAdData<?> adData) {
            // Null data draws nothing.
            if(adData != null) {
                List<String> mImageList = adData.getImageUrls();
                // More than one URL picks the thumbnail row; a null list, no URLs or a single URL
                // picks the big image, e.g. one URL goes to renderBigImgLayout.
                if(mImageList != null && mImageList.size() > 1) {
                    renderSmallImgLayout(adData);
                }else {
                    renderBigImgLayout(adData);
                }
            }

        }

    }

}
