/*
 * Static helper that builds and runs view animations and transition options. One method chains
 * property animators on a TextView. Several methods build AnimationSets for callers to start, one
 * starts a short horizontal shake, and one bundles an optional shared-element transition. One more
 * method changes a view's layout height frame by frame. The three interpolators are held in static
 * fields and used only by playRotateScale; the other builders create their own, and no per-call
 * state is kept between calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.CipherUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画帮助类
 */
public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the curve pass beyond the end value before it settles, so a 0.2 to 1
     * animation briefly exceeds 1.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Creating an instance always throws, so the class is used only through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The first animator (0 to 360, 250 ms) runs to completion, then the two 0.2 to 1 animators
     * run together for another 250 ms, 500 ms in all. The adapter is attached only to the last
     * animator built, so its callbacks report the second phase, not the first.
     */
    public static void playRotateScale(TextView target, AnimatorListenerAdapter adapter) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(target, CipherUtil.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotateAnimator.setDuration(250);
        rotateAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, CipherUtil.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleXAnimator.setDuration(250);
        scaleXAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, CipherUtil.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleYAnimator.setDuration(250);
        scaleYAnimator.setInterpolator(overshootInterpolator);
        scaleYAnimator.addListener(adapter);

        // 设置按顺序执行
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).after(rotateAnimator);
        animatorSet.start();
    }

    public static AnimationSet slideInFromBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Y runs from 1 to 0 of the view's own height while X stays fixed, so over 250 ms the view
        // moves from one height below its laid-out position up onto it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static AnimationSet slideInFromTop(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Y runs from 0 to 1 of the view's own height, so the view starts in place and ends one
        // full height lower after 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static AnimationSet scaleBounceIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        // The pivots are 0.5, 0.5 of the view, so the 0.5 to 1 scale grows from its center. With
        // fill-after set, the view keeps full size once the 3000 ms run ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    public static AnimationSet fadeScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // The fade lasts 100 ms and the scale 150 ms, so the view is fully opaque 50 ms before it
        // reaches 1.0 scale.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    public static AnimationSet fadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // Opacity reaches 0 after 100 ms, while the shrink toward 0.8 continues until 150 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    public static void shake(View v) {
        // ABSOLUTE units are raw pixels, so the offset is 5 px to the left whatever the screen
        // density.
        Animation shake = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -5f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        // A repeat count of 3 gives four 100 ms passes. With REVERSE they go 0 to -5, back to 0,
        // to -5 and back to 0, so the view ends where it began after 400 ms.
        shake.setRepeatCount(3);// 循环3次
        shake.setRepeatMode(Animation.REVERSE);// 来回循环
        v.startAnimation(shake);
    }

    public static Bundle sceneTransitionOptions(Activity activity, View icon, String iconTransitionName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        // With a null icon the list stays empty, and options with no shared element are still
        // built and returned.
        if (icon != null) {
            pairs.add(Pair.create(icon, iconTransitionName));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * 动画View的高度
     *
     * @param target        需要改变的View
     * @param height        最终的高度
     * @param duration      变化时长
     * @param listenerAdapt 动画监听
     */
    public static void animateHeight(final View target, final int height, long duration, Animator.AnimatorListener listenerAdapt) {
        // This height is read once, before the animation starts. A view that has not been laid out
        // yet reports 0 here, so the animation then starts from zero height.
        final int startHeight = target.getHeight(); //获取起始高度
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 根据动画的进度（0-100），计算height的实际值
                float fraction = (int) animation.getAnimatedValue() / 100f;
                // The animated values run from 1 to 100, so the first frame's fraction is 0.01
                // rather than 0, and the last frame's fraction is exactly 1.
                IntEvaluator evaluator = new IntEvaluator();

                // 给height赋值，更新视图
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                // IntEvaluator returns start + fraction * (end - start) truncated to int. For
                // example, going from 200 to 400, value 50 gives fraction 0.5 and a height of 300.
                layoutParams.height = evaluator.evaluate(fraction, startHeight, height);
                target.requestLayout(); // 该方法可以使改变的layoutParams生效
            }
        });
        if (listenerAdapt != null) {
            animator.addListener(listenerAdapt);
        }
        animator.setDuration(duration).start();
    }
}
