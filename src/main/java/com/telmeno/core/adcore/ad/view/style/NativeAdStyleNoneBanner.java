/*
 * Renders a native ad in a layout with no banner image. It names its layout resource, and each
 * getter looks up one ad element by id inside mAdContainer, the container inherited from
 * BaseFeedRender. getBannerIV returns null and getBannerContainer hands back the whole ad
 * container, so no separate banner slot exists, and initBannerRender installs no banner render.
 * The button text view doubles as the click target. The getters return null until mAdContainer
 * holds views with these ids.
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

import unnamed.NativeAdData;

public class NativeAdStyleNoneBanner extends BaseFeedRender {

    public NativeAdStyleNoneBanner(final Context context, final ViewGroup group) {
        super(context, group);
    }

    @Override
    protected void initBannerRender() {
        // Unlike SplashStyle, this override creates and installs no banner render; it only
        // measures its own elapsed time.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(final NativeAdData<?> data) {
        long startTime = System.currentTimeMillis();
        // All data binding is left to the base class; this style adds no views or state of its own
        // around it.
        super.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // The layout for this style; the ids looked up by the getters below must exist in it or
        // those getters return null.
        int layoutId = R.layout.ssdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the whole ad container rather than a child slot, since the layout has no
        // separate banner area.
        ViewGroup container = mAdContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // findViewById searches mAdContainer and its descendants and returns null when no view has
        // this id.
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // The icon uses the id icon here, whereas SplashStyle looks up ad_icon in its own layout.
        ImageView view = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        // Null because this layout has no banner image view.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so each call repeats the search and
        // getClickView repeats it too.
        TextView view = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action button is the click target; the @NonNull promise holds only if the
        // layout contains a view with id btn.
        TextView btnTV = getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368010L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return btnTV;
    }
}
