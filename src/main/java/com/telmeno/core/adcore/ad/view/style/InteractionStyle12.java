/*
 * Builds an interstitial ad view from layout ssdk_interction_style_12 by giving the shared
 * BaseInteractionRender the views it should fill, or null for the slots this style lacks. The
 * constructor looks up three views and starts a pulsing scale animation on the bottom button. That
 * button then does several jobs: it is the click target and the button text view, and
 * setNativeDate writes the ad title onto it. An inner countdown renderer writes the remaining
 * seconds into the countdown text. When the count reaches zero, it hides the countdown title row
 * and shows the scene title image instead.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;

import unnamed.NativeAdData;
import unnamed.CountdownTextHolder;

/**
 * Each getter runs a fresh findViewById on mAdContainer, except getClickView, which returns the
 * cached field.
 */
public class InteractionStyle12 extends BaseInteractionRender {
    /**
     * Cached bottom button, which is animated, clicked and given the ad title.
     */
    private TextView mBottomBtn;
    /**
     * Row holding the countdown text; it is hidden once the countdown ends.
     */
    private LinearLayout llCountdownTitle;
    /**
     * Scene title image, shown in place of the countdown row when the countdown ends.
     */
    private ImageView sceneTitleIv;

    public InteractionStyle12(Context context, ViewGroup parent) {
        super(context, parent);
        // These lookups read mAdContainer right after super(...), so the base constructor must
        // already have inflated the layout; if it has not, findViewById throws a
        // NullPointerException.
        mBottomBtn =  mAdContainer.findViewById(R.id.bottom_btn);
        llCountdownTitle = mAdContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleIv = mAdContainer.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% on both axes around the view's centre (0.5, 0.5 relative to
        // itself).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        // REVERSE with INFINITE repeats makes the scale run 0.9→1→0.9 without stopping. At 200 ms
        // per leg, one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate title view; the title goes onto the bottom button in
        // setNativeDate.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // No banner ImageView here; ad imagery goes into the advanced_view_container group from
        // getBannerContainer.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as mBottomBtn, so the button text view and the click view are one view.
        TextView view = mAdContainer.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView bottomBtn = mBottomBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return bottomBtn;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    protected void initCountdownRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // If getCountdownTV returns null, the renderer's null check makes every render call do
        // nothing.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public void setNativeDate(NativeAdData<?> baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is given the data first, including null. Only afterwards is the title
        // copied onto the button, so this write is the last one made to its text here.
        super.setNativeDate(baseNativeAd);
        if(baseNativeAd != null){
            mBottomBtn.setText(baseNativeAd.getTitle());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-static inner class, so it can toggle the outer instance's llCountdownTitle and
     * sceneTitleIv when the count ends.
     */
    private class CountdownTimeRender extends CountdownTextHolder{
        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdown) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // A count above zero is formatted into the decoded pattern with String.format; for
                // example, 5 yields the pattern filled with 5. A count of 0 or below takes the
                // else branch, and repeated calls there just reapply the same visibility.
                if (countdown > 0) {
                    textView.setText(String.format(CipherUtil.decode(new byte[]{},
                            new byte[]{}), countdown));
                } else {
                    // countdown finished: swap the countdown title for the scene title image
                    llCountdownTitle.setVisibility(View.GONE);
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256367998L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
