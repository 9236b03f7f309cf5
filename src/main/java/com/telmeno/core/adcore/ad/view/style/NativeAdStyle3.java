/*
 * Ties a news-style native ad layout to BaseFeedRender's getters: a close button, ad tag, title
 * from news_info, description from news_title and a single-image banner area. The action button
 * and banner ImageView getters return null. getClickView returns the title view, found through
 * getAdTitleTV, so only the title takes clicks rather than the whole container. initBannerRender
 * wraps the news_single_img area in an AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle3 extends BaseFeedRender {
    public NativeAdStyle3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// The layout resource whose ids every lookup in this class expects to find inside mAdContainer.
return R.layout.ssdk_native_ad_style_3;
    }

    @Override
    public View getCloseBtn() {
long startTime = System.currentTimeMillis();
        // Re-queried on each call; the close button is not cached.
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return closeBtn;
    }

    @Override
    public ImageView getAdTagIV() {
long startTime = System.currentTimeMillis();
        ImageView adTag = mAdContainer.findViewById(R.id.ad_tag);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return adTag;
    }

    @Override
    public TextView getAdTitleTV() {
long startTime = System.currentTimeMillis();
        // The title is read from news_info, while the description in getDesTV comes from
        // news_title.
        TextView adTitle = mAdContainer.findViewById(R.id.news_info);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return adTitle;
    }

    @Override
    public TextView getDesTV() {
long startTime = System.currentTimeMillis();
        TextView desc = mAdContainer.findViewById(R.id.news_title);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return desc;
    }

    @Override
    public ViewGroup getBannerContainer() {
long startTime = System.currentTimeMillis();
        // The area that initBannerRender passes to AdvancedBannerRender; a missing id gives that
        // render null.
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.news_single_img);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return bannerContainer;
    }

    @Override
    public ImageView getBannerIV() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// No banner ImageView here; banner content is left to the render built in initBannerRender.
return null;
    }

    @Override
    public TextView getBtnTV() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// This layout has no action button view.
return null;
    }

    @NonNull
    @Override
    public View getClickView() {
long startTime = System.currentTimeMillis();
        // Delegates to getAdTitleTV, so the click target and the title are the same view; changing
        // the title id also changes which view takes clicks.
        TextView adTitleTV = getAdTitleTV();
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return adTitleTV;
    }

    @Override
    protected void initBannerRender() {
long startTime = System.currentTimeMillis();
        // getBannerContainer repeats its lookup here, so this only finds the area once
        // mAdContainer holds the layout's views.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
    }
}
