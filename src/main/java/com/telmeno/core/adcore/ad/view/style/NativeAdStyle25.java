/*
 * Supplies native ad style 25 to BaseFeedRender: the ssdk_native_ad_style_25 layout id plus
 * lookups in mAdContainer for the ad tag image, the description text, the banner slot and the
 * close control. The title, button text and banner image hooks return null. initBannerRender
 * builds an AdvancedBannerRender over the news_single_img group, with a corner size read from
 * resources. mAdContainer must therefore already contain that group when initBannerRender runs.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle25 extends BaseFeedRender {
    public NativeAdStyle25(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns the layout id. ad_tag, news_title, news_single_img and iv_btn are the ids the
     * lookups below expect under mAdContainer.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_25;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This is the only style of the four that returns a real ad tag view, found by id ad_tag. It
     * gives null if that id is absent.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * As in style 23, the news_title text serves as the description view while the title hook
     * stays null.
     */
    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.news_title);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Looks up news_single_img afresh each time. initBannerRender reads this, so this group is
     * what the banner render wraps.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup imgLayout = mAdContainer.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return imgLayout;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close control is found by id iv_btn, not close_btn as in style 23.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.iv_btn);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 广告点击区域
     */
    @NonNull
    @Override
    public View getClickView() {
        // Hands back mAdContainer itself rather than a child view, so the click area covers the
        // full ad.
        long currentTimeMillis = System.currentTimeMillis();
        View clickView = mAdContainer;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * getDimensionPixelSize converts the ad_style_15_corner dimension to whole pixels; for
     * example, 8dp at density 2.0 gives 16. That size is passed with the banner container to
     * AdvancedBannerRender, and style 26 reads the same dimension.
     */
    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
