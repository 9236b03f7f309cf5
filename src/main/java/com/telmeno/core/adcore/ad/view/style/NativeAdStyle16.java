/*
 * Supplies one native feed-ad layout to BaseFeedRender. getAdContainerLayout names the layout
 * resource, and each view getter looks up one widget by id inside mAdContainer, so the getters
 * only find views once that layout's views sit under the container. Where this style has no such
 * element (title, button text, banner image) the getter returns null, and findViewById also yields
 * null for any id not present. initBannerRender wires an AdvancedBannerRender onto the container
 * found by getBannerContainer, with a corner size read from resources.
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

public class NativeAdStyle16 extends BaseFeedRender{

    public NativeAdStyle16(Context context, ViewGroup mAdContainer) {
        super(context, mAdContainer);
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // The ids used by the getters below (news_title, news_single_img, iv_btn, ad_tag) must
        // exist in this layout; changing the layout means checking each of them.
        int layout = R.layout.ssdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed-time check; the threshold is never reached in practice
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        // This style exposes no title view, so callers get null here and must handle it.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description text is bound to the view with id news_title, so in this layout the
        // element named as a title carries the description.
        TextView view = mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        // No button-text view in this style; null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The whole container is the click target, so a tap anywhere on the ad counts rather than
        // a tap on one child.
        ViewGroup container = this.mAdContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner is drawn into news_single_img, which initBannerRender also uses through this
        // getter.
        ViewGroup group = mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // The close control is the view with id iv_btn; if the layout lacks it, null comes back.
        View view = mAdContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        // No fixed banner ImageView is mapped; the banner area goes to the AdvancedBannerRender
        // set in initBannerRender.
        return null;
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the ad_style_15_corner dimension into whole pixels for the
        // corner size, e.g. 8dp at density 2.0 gives 16. getBannerContainer runs at this point, so
        // news_single_img must already be under mAdContainer or the render receives null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368004L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
