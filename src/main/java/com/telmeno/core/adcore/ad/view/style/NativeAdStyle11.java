/*
 * Binds a native ad layout with an optional AdMarqueeView to the view slots that BaseFeedRender
 * requests. In the constructor the marquee is found, given a style and a color set picked by
 * marqueeStyle, and hidden until setDisplayMarquee(true) shows it. Every other getter does a fresh
 * id lookup in the inherited mAdContainer; the title, icon and banner image getters always return
 * null. initBannerRender hands an AdvancedBannerRender built around the fl_ad_img group to
 * setBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewUtils;

public class NativeAdStyle11 extends BaseFeedRender {

    /**
     * Holds the marquee found at construction, or null when the layout has no adMarqueeView;
     * setDisplayMarquee toggles its visibility.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle11(Context context, ViewGroup adContainerView, int marqueeStyle) {
        super(context,adContainerView);
        // Looked up right after super returns, so the container's children must exist by then;
        // findViewById gives null when the id is absent.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // Inside the block the view is cast to AdMarqueeView, so a different view type under that
        // id throws ClassCastException.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView)mAdMarqueeView).setMarqueeStyle(marqueeStyle);
            // Colors are opaque ARGB ints. Style 2 uses one yellow twice for the background. Style
            // 3 uses two three-color gradient arrays, different from style 10's. Other values
            // receive no color call after setMarqueeStyle.
            if (marqueeStyle == 2) {
                ((AdMarqueeView)mAdMarqueeView).setBgColors(new int[] {0xFFFFCC00, 0xFFFFCC00});
            } else if (marqueeStyle == 3) {
                ((AdMarqueeView)mAdMarqueeView).setGradientColors(new int[] {0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[] {0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Hidden regardless of style, so a marquee appears only after setDisplayMarquee(true).
            ViewUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // elapsed-time guard; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        ViewGroup container = mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Returns the style-11 layout resource id; the views searched for by id here must exist in
        // that layout or the getters return null.
        int layout = R.layout.ssdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }


    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // The tag image is found under iv_tag, not the ad_tag id used by style 1.
        ImageView view = mAdContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null here; the view with id tv_ad_title is exposed through getDesTV instead.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This fl_ad_img group is what initBannerRender wraps, so a missing id gives the render a
        // null container.
        ViewGroup container = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * No banner image view exists in this style; it always returns null.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description slot takes the tv_ad_title view, since this style has no separate title
        // slot.
        TextView view = mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    /**
     * Always null, so nothing sets an icon through this style.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn view is also returned by getClickView.
        TextView view = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Repeats the tv_ad_btn lookup rather than calling getBtnTV, so both must change together if
     * that id changes.
     */
    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setDisplayMarquee(boolean b) {
        long startTime = System.currentTimeMillis();
        // The base class is updated before the marquee's visibility follows b, and the marquee
        // stays hidden until the first call with true.
        super.setDisplayMarquee(b);
        if (b) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
