/*
 * Supplies native ad style 24 to BaseFeedRender: the ssdk_native_ad_style_24 layout id and a
 * single child lookup, the iv_ad_icon image. That image comes through getIconIV, which only this
 * style among these four overrides. The title, description, button text, ad tag, banner image and
 * close hooks all return null. The banner container and the click view are both mAdContainer
 * itself, and initBannerRender installs no banner render.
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

public class NativeAdStyle24 extends BaseFeedRender {
    public NativeAdStyle24(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Constant layout id. iv_ad_icon has to be found under mAdContainer for getIconIV to return a
     * view.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_24;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Returns null, because this style shows no ad tag image.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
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
    public TextView getDesTV() {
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
     * Looks up the icon by id iv_ad_icon again on every call. findViewById returns null when the
     * id is absent from the container's tree.
     */
    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iv_ad_icon = mAdContainer.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return iv_ad_icon;
    }

    /**
     * Returns the root container itself instead of a child group, so the banner container and the
     * click view are the same object here.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return mAdContainer;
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
     * Returns null, because this style has no close control.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The whole container is the click target, and it is non-null whenever mAdContainer is set.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View clickView = mAdContainer;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * Overrides the hook without calling setBannerRender, so this style creates no
     * AdvancedBannerRender even though getBannerContainer would hand back the root.
     */
    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1699256368006L) {
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
