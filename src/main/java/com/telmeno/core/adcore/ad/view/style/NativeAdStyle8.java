/*
 * Supplies BaseFeedRender with the views of one native ad layout. Each getter either looks up a
 * child of mAdContainer by id or returns null where this layout has no such slot. The tv_ad_btn
 * view serves as both the button text and the click target. The fl_ad_img frame hosts an
 * AdvancedBannerRender created in initBannerRender. A marquee view starts hidden and is toggled
 * through setDisplayMarquee, which first passes the flag on to the superclass. Every method wraps
 * its work in an elapsed-time check that prints only past a fixed constant and never changes the
 * returned value.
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
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewUtils;

public class NativeAdStyle8 extends BaseFeedRender {

    /**
     * Looked up once in the constructor and kept, so setDisplayMarquee always toggles that same
     * instance; it stays null if the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle8(Context context, ViewGroup parent) {
        super(context, parent);
        // mAdContainer is read straight after super returns, so the base constructor must already
        // have filled it with the inflated views.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        if (mAdMarqueeView != null) {
            // Hidden by default, so the marquee shows only after an explicit
            // setDisplayMarquee(true).
            ViewUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int ssdk_native_ad_style_8 = R.layout.ssdk_native_ad_style_8;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return ssdk_native_ad_style_8;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long currentTimeMillis = System.currentTimeMillis();

        // Unlike the other getters this one is protected, so only the render hierarchy reaches the
        // discount tag.
        TextView tv = mAdContainer.findViewById(R.id.discount_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.iv_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();


        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title slot here; the headline-style view tv_ad_title is exposed through
        // getDesTV instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same frame becomes the host of the banner render in initBannerRender, so changing
        // this id moves the banner too.
        ViewGroup flAdImg = mAdContainer.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return flAdImg;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // No standalone banner ImageView; banner content goes through the render attached to
        // getBannerContainer.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same view as getClickView returns, so the button both shows the call-to-action text and
        // receives the click.
        TextView tv = mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the button is clickable in this style, not the whole card; if tv_ad_btn were
        // absent, findViewById would yield null despite @NonNull.
        View tv = mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View vClose = mAdContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return vClose;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();

        // Description slot is backed by the tv_ad_title view, standing in for the title that
        // getAdTitleTV leaves null.
        TextView tv = mAdContainer.findViewById(R.id.tv_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // This layout shows no app icon.
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked @Nullable, so callers must cope with a layout that lacks fl_shake_group.
        ViewGroup flAdImg = mAdContainer.findViewById(R.id.fl_shake_group);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return flAdImg;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built from whatever getBannerContainer returns at this moment, so a missing fl_ad_img
        // would hand the render a null container.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass sees the flag before this class shows or hides its own marquee view.
        super.setDisplayMarquee(display);
        if (display) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2 > 1699256368009L){
            System.out.println(currentTimeMillis2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }



}
