/*
 * Builds an interstitial style with icon, title, subtitle and a pulsing bottom button, using
 * layout ssdk_interction_style_8 inside the base class's mAdContainer. The constructor finds
 * bottom_btn and starts its scale animation; getBtnTV returns that button, and getClickView
 * reaches the same view through getBtnTV. The other getters look up views by id on each call and
 * return null only for the banner image slot. Unlike styles 5 and 7, this class does not override
 * initCountdownRender, and its countdown and ad tag views use different ids
 * (native_interction_countdown_text, ad_tag).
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

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;

public class InteractionStyle8 extends BaseInteractionRender {

    /**
     * Final and set once in the constructor; the class requires the layout to contain bottom_btn,
     * because the constructor calls setAnimation on it without a null check.
     */
    private final TextView mBtn;

    public InteractionStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mBtn = mAdContainer.findViewById(R.id.bottom_btn);

        // A gentler pulse than styles 5 and 7: from 90% to 105% about the centre, 200 ms per leg,
        // reversing forever, for a 400 ms full cycle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AccelerateDecelerateInterpolator scaleAnimationInter = new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(scaleAnimationInter);
        scaleAnimation.setDuration(200);
        // The animation is attached with setAnimation and then started explicitly, since attaching
        // alone does not run it.
        mBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // Only this style returns an icon view; the lookup yields null if the layout has no icon.
        ImageView iconIV = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled from the sub_title view, not ad_des.
        TextView desTV = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // This style has a real title view, so the title is not moved onto the button.
        TextView titleTV = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return titleTV;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btn = this.mBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // No banner image view; banner content goes only through advanced_view_container.
        return null;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Uses advanced_view_container, not the banner_container id used by styles 5 and 7.
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Same fixed image-style code as styles 5 and 7.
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
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // No initCountdownRender override here, so this view is used by whatever countdown
        // handling the base class provides.
        TextView countdownTV = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.ad_tag);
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
        // Routed through getBtnTV, so a subclass that overrides getBtnTV also changes the click
        // target.
        TextView btnTV = getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

}
