/*
 * Supplies native ad style 26 to BaseFeedRender: the ssdk_native_ad_style_26 layout id and one
 * child lookup, the news_single_img group used as the banner slot. Every text, image and close
 * hook returns null, and the click view is mAdContainer itself. initBannerRender wraps that group
 * in an AdvancedBannerRender with the same corner dimension as style 25. The group must therefore
 * already be under mAdContainer when initBannerRender runs.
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

public class NativeAdStyle26 extends BaseFeedRender {
    public NativeAdStyle26(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Layout id for this style. It must place a news_single_img group under mAdContainer, since
     * that is the only id this class looks up.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_26;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * The title, description and button text hooks all return null in this style.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs findViewById again on each call. A missing news_single_img gives null, which
     * initBannerRender would pass straight into AdvancedBannerRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, because no ad tag image is exposed here.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, unlike styles 23 and 25, which look up a close view.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View clickView = mAdContainer;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * Reads ad_style_15_corner as a pixel size, rounded to an integer by getDimensionPixelSize,
     * and pairs it with the banner group in a new AdvancedBannerRender stored by setBannerRender.
     * getBannerContainer is called inside this method, so its lookup runs here too.
     */
    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368007L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
