/*
 * Renders a native ad made of a title, a description and a row of images. setNativeDate first
 * passes the ad data to the base class, then fills the multiple_img_container row: initImgLayout
 * pairs each ImageView child with the image URL at the same index and loads it with Universal
 * Image Loader. Children without a URL are made invisible. When the ad has no image URLs the whole
 * row is hidden. The whole container takes clicks; the ad tag, action button and banner ImageView
 * getters return null, and initBannerRender is not overridden.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.ImageLoaderHelper;
import unnamed.NativeAdData;
import unnamed.ViewUtils;

/**
 * title and more than one image
 */

public class NativeAdStyle4 extends BaseFeedRender {

    public NativeAdStyle4(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// The layout resource whose ids every lookup in this class expects to find inside mAdContainer.
return R.layout.ssdk_native_ad_style_4;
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
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// This layout has no ad tag view.
return null;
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
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
// The image row doubles as the banner container; this is the same id that setNativeDate looks up
// and fills.
return mAdContainer.findViewById(R.id.multiple_img_container);
    }

    @Override
    public ImageView getBannerIV() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return null;
    }

    @Override
    public TextView getBtnTV() {
long startTime = System.currentTimeMillis();
        
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return null;
    }

    @NonNull
    @Override
    public View getClickView() {
long startTime = System.currentTimeMillis();
        // The root container itself is returned, so a tap anywhere inside the ad counts as a
        // click.
        ViewGroup clickView = mAdContainer;
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return clickView;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
long startTime = System.currentTimeMillis();
        // Base handling of the data runs first; the image row is filled afterwards, and only when
        // the layout contains it.
        super.setNativeDate(nativeDate);
        // The same view that getBannerContainer returns, here typed as LinearLayout for
        // initImgLayout.
        LinearLayout container = mAdContainer.findViewById(R.id.multiple_img_container);

        if (container != null) {
            initImgLayout(container, nativeDate.getImageUrls());
        }
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
    }

    private void initImgLayout(LinearLayout layout, List<String> imgUrls) {
long startTime = System.currentTimeMillis();
        
        // Null and empty lists are treated alike: the row is hidden and no child is touched, so
        // images from earlier data stay on the hidden children.
        if (imgUrls == null || imgUrls.isEmpty()){
            ViewUtils.hide(layout);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
return;
        }

        // The loop runs over the children, not the URLs, so extra URLs are ignored. With 3
        // children and 5 URLs only URLs 0 to 2 load; with 3 children and 2 URLs, child 2 is made
        // invisible.
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child must be an ImageView; any other view type throws ClassCastException.
            ImageView imgView = (ImageView) layout.getChildAt(i);
            if (i < imgUrls.size()) {
                // Shown again first, since an earlier, shorter list may have left this slot
                // invisible.
                ViewUtils.show(imgView);
                ImageLoader.getInstance().displayImage(imgUrls.get(i),imgView
                        , ImageLoaderHelper.getDisplayOptions());
            } else {
                // INVISIBLE keeps the empty slot's layout space, so the filled images keep their
                // positions.
                imgView.setVisibility(View.INVISIBLE);
            }
        }
        // Shown after the loop so that a row hidden by an earlier empty list becomes visible
        // again.
        ViewUtils.show(layout);
long endTime = System.currentTimeMillis();
if ((endTime - startTime) > 1699256368008L) System.out.println((endTime - startTime) + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) );
    }
}
