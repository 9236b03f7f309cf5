/*
 * Builds another interstitial style on BaseInteractionRender, with the same spinning light
 * background and pulsing ad_btn as style 5, but using layout ssdk_interction_style_7. Here the
 * button serves only as the click target: getBtnTV returns null, and no title is written onto it.
 * The description, banner container, close button, ad tag and countdown views are found in
 * mAdContainer by id each time a getter is called. initCountdownRender wires the nested
 * CountdownTimeRender to countdown_tv, which writes formatted HTML on each tick and hides the view
 * once the remaining time drops below zero.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;

import unnamed.CountdownTextHolder;
import unnamed.ViewUtils;

public class InteractionStyle7 extends BaseInteractionRender {

    /**
     * Found once in the constructor and returned only by getClickView; it stays null if the layout
     * has no ad_btn.
     */
    private TextView mAdBtn;

    public InteractionStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);

        // If light_bg is missing, no rotation is set up. Otherwise the view spins a full turn
        // about its centre every 3000 ms, linearly and without end.
        View lightBg = mAdContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            RotateAnimation rotate = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            lightBg.startAnimation(rotate);
        }

        mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null) {
            // The pulse runs from 70% to 105% size about the centre, with each 200 ms leg
            // reversing direction, so one grow-and-shrink cycle lasts 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            AccelerateDecelerateInterpolator scaleAnimationInter = new AccelerateDecelerateInterpolator();
            scaleAnimation.setInterpolator(scaleAnimationInter);
            scaleAnimation.setDuration(200);
            mAdBtn.setAnimation(scaleAnimation);
            // Needed because setAnimation only attaches the animation; start() schedules it to run
            // from the next drawn frame.
            scaleAnimation.start();
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so each call returns whatever ad_des is
        // currently in the container.
        TextView desTV = mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // No title view exists in this layout.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Unlike style 5, no text view is offered for button text, so ad_btn keeps the text set by
        // its layout.
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Banner content has only this container slot; getBannerIV returns null.
        return bannerContainer;
    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Same fixed image-style code as the other styles.
        return 1;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    protected void initCountdownRender() {
        long startTime = System.currentTimeMillis();
        // If countdown_tv is absent, getCountdownTV yields null; render() checks for null before
        // setting text.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView countdownTV = mAdContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = this.mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // The animated button is the only view returned for clicks.
        return adBtn;
    }

    /**
     * Holds the countdown TextView through CountdownTextHolder and repaints it on each tick.
     */
    public static class CountdownTimeRender extends CountdownTextHolder {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int remainTime) {
            long startTime = System.currentTimeMillis();
            TextView nativeInteractionCountdownTextTV = getTextView();
            if (nativeInteractionCountdownTextTV != null) {
                // The template is produced by CipherUtil.decode and filled with remainTime;
                // Html.fromHtml renders any markup it contains.
                nativeInteractionCountdownTextTV.setText(Html.fromHtml(String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), remainTime)));
            }
            // The view is hidden only after the text has been set, so a tick of -1 writes once and
            // then hides the view, while 0 still shows.
            if (remainTime < 0) {
                ViewUtils.hide(nativeInteractionCountdownTextTV);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368001L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
