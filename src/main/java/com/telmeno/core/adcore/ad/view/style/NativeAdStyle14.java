/*
 * Ties the fields of a native feed ad to the views of layout style 14. Each getter searches the
 * inherited mAdContainer tree by id, so it returns null until that tree holds this layout. The
 * headline, the image container and the close button resolve to views. The description, ad-tag,
 * banner-image and button getters return null. The click target is the news_info view, which no
 * other getter exposes, and the banner is drawn by an AdvancedBannerRender placed in the
 * single-image container.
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

public class NativeAdStyle14 extends BaseFeedRender {


    public NativeAdStyle14(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Each id looked up below, including close_btn and news_info, must exist in this layout, or
     * the matching getter returns null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        
        int retInt = R.layout.ssdk_native_ad_style_14;
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return retInt;
    }

    /**
     * Returns null because this style has no description text; in style 15 the same news_info id
     * is the description, but here it only serves as the click area.
     */
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        
        
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return null;
    }

    /**
     * Returns null because style 14 carries no ad-tag image.
     */
    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        
        
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return null;
    }

    /**
     * Reads the headline from news_title, as styles 13 and 15 do.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        
        TextView retObj = mAdContainer.findViewById(R.id.news_title);
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return retObj;
    }

    /**
     * Finds the single-image container that initBannerRender wraps in the banner renderer.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        
        ViewGroup retObj = mAdContainer.findViewById(R.id.news_single_img);
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return retObj;
    }

    /**
     * Returns null because the banner goes through the renderer rather than a fixed ImageView.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        
        
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return null;
    }

    /**
     * Returns null because this style has no button text, so clicks are bound through getClickView
     * to news_info instead.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        
        
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return null;
    }

    /**
     * Looks up close_btn directly, unlike the other three styles, which all return null here. This
     * is the only style of the four that hands the base renderer a close control.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        
        View retObj = mAdContainer.findViewById(R.id.close_btn);
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return retObj;
    }

    /**
     * Binds clicks to news_info by a direct lookup rather than through another getter, so that
     * view is the tappable area even though no text getter returns it.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        
        View retObj = mAdContainer.findViewById(R.id.news_info);
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
        return retObj;
    }

    /**
     * Uses the one-argument AdvancedBannerRender constructor with only the container, the same as
     * style 13, and hands the renderer to setBannerRender.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1699256368004L) {
          
            System.out.println(endTime+""+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        
    }
}
