/*
 * Fills the views of layout ssdk_interction_style_10 for BaseInteractionRender and adds a pulsing
 * bottom button. The constructor starts an endless scale animation on that button. The same button
 * is returned as the click view. setNativeDate passes the data to the base first, then puts the ad
 * title on the button.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;

import unnamed.NativeAdData;

public class InteractionStyle10 extends BaseInteractionRender {
    /**
     * Looked up once in the constructor. It is animated, returned as the click view and given the
     * ad title as its text.
     */
    private final TextView mBottomBtn;

    public InteractionStyle10(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% about the view's centre. With REVERSE and INFINITE, each 200 ms
        // pass grows or shrinks, so one full pulse takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mBottomBtn.setAnimation(scaleAnimation);
        // Only attached to the view so far; start marks it to begin timing on the next drawn
        // frame.
        scaleAnimation.start();
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_10;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    /**
     * Replaces the base's image style with 1 for this layout.
     */
    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        super.setNativeDate(nativeDate);
        // Null data leaves the button text as it was; the base still receives the null first.
        if (nativeDate!= null){
            mBottomBtn.setText(nativeDate.getTitle());
        }
    }
}
