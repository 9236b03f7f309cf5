/*
 * Static helpers that build ready-to-start view animations with fixed durations, plus a no-op
 * listener base class. The fade and scale helpers flip their start and end values on one show
 * flag, and fadeScaleAnimation delegates to scaleAnimation so both share its 360 ms duration.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {

    /**
     * show true fades from fully transparent to opaque, false the reverse; the accelerate
     * interpolator makes the change start slowly and finish fast.
     */
    public static Animation fadeAnimation(boolean show) {
        float fromAlpha = show ? 0f : 1f;
        float toAlpha = show ? 1f : 0f;
        Animation anim = new AlphaAnimation(fromAlpha, toAlpha);
        anim.setDuration(360);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    /**
     * Scales both axes between 0 and 1 around the view's centre (pivot 0.5 of its own size), so
     * showing grows the view out of its middle.
     */
    public static Animation fadeScaleAnimation(boolean show) {
        float fromX = show ? 0f : 1f;
        float toX = show ? 1f : 0f;
        float fromY = show ? 0f : 1f;
        float toY = show ? 1f : 0f;
        return scaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /**
     * 动画 -- 切换
     */
    public static AnimatorSet slideAndFade(View v) {
        AnimatorSet set = new AnimatorSet();
        // A null view yields an empty set, so callers can still start the result without checking.
        if (v == null) return set;
        float distance = 250;
        long t = 250;

        // Slides up from 250 px below its resting place over 400 ms while the alpha animator below
        // fades 0.4 to 1 in 375 ms, so the fade ends just before the slide.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(v, "translationY",
                distance, 0).setDuration(t + 150);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(v, "alpha",
                0.4f, 1).setDuration(t + 125);
        set.playTogether(translateAnim, alphaAnim);

        return set;
    }

    public static Animation scaleAnimation(float fromX, float toX, float fromY, float toY,
                                           int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation anim = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        anim.setDuration(360);
        return anim;
    }

    /**
     * Deltas are fractions of the parent's height: fromYDelta 1 and toYDelta 0 slide in from one
     * full parent height below; t is the duration in ms.
     */
    public static Animation slideAnimation(float fromYDelta, float toYDelta, int t) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromYDelta, Animation.RELATIVE_TO_PARENT, toYDelta);
        anim.setDuration(t);
        return anim;
    }


    /**
     * Unlike slideAnimation, the deltas here are absolute pixels.
     */
    public static Animation translatePixelAnimation(int fromYDelta, int toYDelta, int t) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        anim.setDuration(t);
        return anim;
    }

    /**
     * Empty bodies let subclasses override only the callbacks they need.
     */
    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    }


}
