/*
 * Binds a fuller native ad layout (close button, tag, title, description, icon, action button and
 * an image area) to the getters BaseFeedRender uses, and adds a styled marquee view. The
 * constructor finds the marquee view once, styles it and keeps it in mAdMarqueeView;
 * setDisplayMarquee later shows or hides that same view. Only the action button is returned as the
 * click target, not the whole container. No banner render is created and getBannerIV returns null,
 * so the fl_ad_img area is exposed only through getBannerContainer.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewUtils;

public class NativeAdStyle28 extends BaseFeedRender {
    /**
     * Held from construction so setDisplayMarquee can toggle it without another lookup; null when
     * the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle28(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Searched right after super returns; unless mAdContainer already holds the layout's views
        // by then, this finds nothing and the marquee is never styled.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        if (mAdMarqueeView != null) {
            // The cast assumes the view with this id is an AdMarqueeView; any other type throws
            // ClassCastException here.
            AdMarqueeView marqueeView = (AdMarqueeView) mAdMarqueeView;
            marqueeView.setMarqueeStyle(3);
            // Two arrays of three colours each, given as ARGB ints; a high alpha byte sets the
            // sign bit, which is why they are negative.
            marqueeView.setGradientColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public int getAdContainerLayout() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return R.layout.ssdk_native_ad_style_28;
    }

    @Override
    public View getCloseBtn() {
long startTime = System.currentTimeMillis();
        // Unlike style 27, this layout has a close button to return.
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return closeBtn;
    }

    @Override
    public ImageView getAdTagIV() {
long startTime = System.currentTimeMillis();
        // The tag image uses iv_tag here, not the ad_tag id that the news-style layouts use.
        ImageView adTag = mAdContainer.findViewById(R.id.iv_tag);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return adTag;
    }

    @Override
    public TextView getAdTitleTV() {
long startTime = System.currentTimeMillis();
        TextView adTitle = mAdContainer.findViewById(R.id.tv_ad_title);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return adTitle;
    }

    @Override
    public TextView getDesTV() {
long startTime = System.currentTimeMillis();
        TextView desc = mAdContainer.findViewById(R.id.tv_ad_desc);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return desc;
    }

    @Override
    public ImageView getIconIV() {
long startTime = System.currentTimeMillis();
        // Of the four styles shown, only this one overrides getIconIV to supply an icon view.
        ImageView icon = mAdContainer.findViewById(R.id.tv_ad_icon);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return icon;
    }

    @Override
    public ViewGroup getBannerContainer() {
long startTime = System.currentTimeMillis();
        // fl_ad_img is returned as the banner area, but initBannerRender builds no render for it.
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.fl_ad_img);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return bannerContainer;
    }

    @Override
    public ImageView getBannerIV() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// No banner ImageView is exposed for this layout.
return null;
    }

    @Override
    public TextView getBtnTV() {
long startTime = System.currentTimeMillis();
        TextView btn = mAdContainer.findViewById(R.id.tv_ad_btn);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return btn;
    }

    @NonNull
    @Override
    public View getClickView() {
long startTime = System.currentTimeMillis();
        // Same id as getBtnTV, so only the action button, not the whole card, is used as the click
        // target.
        View clickView = mAdContainer.findViewById(R.id.tv_ad_btn);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return clickView;
    }

    @Override
    protected void initBannerRender() {
// Left empty: no banner render is set for this style.
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
    }

    @Override
    public void setDisplayMarquee(boolean display) {
long startTime = System.currentTimeMillis();
        // Base handling of the flag runs first, then the marquee view held since construction is
        // shown or hidden to match it.
        super.setDisplayMarquee(display);
        if (display) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368007L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
    }
}
