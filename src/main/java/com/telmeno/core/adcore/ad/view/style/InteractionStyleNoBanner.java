/*
 * Renders an interaction ad layout with no banner image: initBannerRender is replaced by an empty
 * body, and getBannerIV and getAdTagIV return null. The other getters map the base renderer's
 * slots onto views found by id in mAdContainer, and a whole bottom container serves as the click
 * view. setNativeDate lets the base class bind first, then fills extra views that no getter
 * returns: a small app icon, a second title and a second subtitle. Each method wraps its work in a
 * timing guard that prints only when the elapsed time passes a fixed threshold.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdData;

/**
 *  Interaction ad style without a banner image.
 */
public class InteractionStyleNoBanner extends BaseInteractionRender {



    public InteractionStyleNoBanner(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Overriding with an empty body skips the base banner setup; only the timing guard remains.
     */
    @Override
    protected void initBannerRender() {
        // This style has no banner to render.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No ad tag view in this layout, so the slot is always null.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A container is still returned for the banner slot even though no banner image is rendered
     * into it here.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Always null, matching the empty initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The countdown text sits in a differently named view than in the other styles' layouts, so
     * the id must match this layout.
     */
    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The click view is the whole bottom container, not only the button text that getBtnTV
     * returns.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(final NativeAdData<?> nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAdData);
        // When the data is null, the base method still receives it, but the extra views below are
        // left untouched.
        if (nativeAdData != null ) {
            ImageView iv = mAdContainer.findViewById(R.id.iv_app_icon_small);
            // Loads the icon URL into the small icon through the shared ImageLoader singleton with
            // the helper's display options; the image appears once loading finishes, not during
            // this call.
            ImageLoader.getInstance().displayImage(nativeAdData.getIconUrl(), iv, ImageLoaderHelper.getDisplayOptions());
            TextView textView = mAdContainer.findViewById(R.id.title_2);
            // The second title view receives the value of getAdId(), not getTitle().
            textView.setText(nativeAdData.getAdId());

            textView = mAdContainer.findViewById(R.id.sub_title_2);
            // The second subtitle reuses the ad description, the same field the base class can
            // bind to getDesTV.
            textView.setText(nativeAdData.getDescription());

        }
        // Timing guard over the whole bind, including the base call and the image load request.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
