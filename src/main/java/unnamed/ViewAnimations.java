/*
 * Static helpers that build or start Android view animations: a property-animator spin-and-scale
 * sequence, slide, zoom and fade-scale AnimationSets that the caller must start, a horizontal
 * shake, a shared-element transition Bundle, and an animated layout-height change. The only state
 * shared between calls is the static interpolators, which animateSpinScale reuses. Property names
 * for the spin-scale animators and all printed text come from CipherUtil.decode at runtime.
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

public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 overshoots further past the target than the default tension of 2.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throwing here leaves the class usable only through its static methods; the exception message
     * is produced by CipherUtil.decode.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(CipherUtil.decode(new byte[]{
        }, new byte[]{
        }));
    }

    /**
     * Runs oa1 alone for 250 ms, then oa2 and oa3 together for another 250 ms, so the whole
     * sequence takes about 500 ms; oa1 goes 0 to 360 with acceleration, and oa2 and oa3 go 0.2 to
     * 1 with overshoot.
     */
    public static void animateSpinScale(TextView txtSpinScale, AnimatorListenerAdapter endListener) {
        long s = System.currentTimeMillis();
        AnimatorSet setSpinScale = new AnimatorSet();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(txtSpinScale, CipherUtil.decode(new byte[]{
                }, new byte[]{
                }),
                new float[]{0F, 360F});
        oa1.setDuration(250);
        oa1.setInterpolator(accelerateInterpolator);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(txtSpinScale, CipherUtil.decode(new byte[]{
                }, new byte[]{
                }),
                new float[]{0.2f, 1F});
        oa2.setDuration(250);
        oa2.setInterpolator(overshootInterpolator);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(txtSpinScale, CipherUtil.decode(new byte[]{
                }, new byte[]{
                }),
                new float[]{0.2f, 1F});
        oa3.setDuration(250);
        oa3.setInterpolator(overshootInterpolator);
        // The listener sits on oa3 rather than on the set; because oa2 and oa3 start together with
        // equal durations, it still ends with the last step.
        oa3.addListener(endListener);
        // oa2 and oa3 start together only after oa1 ends.
        setSpinScale.play(oa2).with(oa3).after(oa1);
        setSpinScale.start();
        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * Returns an unstarted set; the caller starts it on a view.
     */
    public static AnimationSet createSlideUpIn(Context context) {
        long s = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Arguments are fromX, toX, fromY, toY as fractions of the view's own size, so a 200 px
        // tall view starts 200 px lower and rises into place over 250 ms.
        TranslateAnimation translateBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateBottom.setDuration(250);

        set.addAnimation(translateBottom);

        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return set;
    }

    public static AnimationSet createSlideDownIn(Context context) {
        long s = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Y goes from 0 to 1.0 of the view's height, so the view moves from its own position down
        // by one full height.
        TranslateAnimation translateBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateBottom.setDuration(250);

        set.addAnimation(translateBottom);

        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return set;
    }

    // 震动出现 
    public static AnimationSet createBounceZoom(Context context) {
        long s = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Pivot 0.5/0.5 relative to self scales around the view's centre, from half size to full
        // size.
        ScaleAnimation scaleZoom = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        // Only scaleZoom is added to the set, so this runs as a 3000 ms bouncing zoom with no
        // fade.
        scaleZoom.setDuration(3000);
        // Fill-after keeps the final 1.0 scale once the animation ends; fill-before false means
        // the 0.5 start scale is not applied before the animation starts.
        scaleZoom.setFillAfter(true);
        scaleZoom.setFillBefore(false);
        scaleZoom.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleZoom);

        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return set;
    }

    // 缩放出现
    public static AnimationSet createFadeScaleIn(Context context) {
        long s = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Scales from 80% to full size around the centre while the alpha goes from 0 to 1.
        ScaleAnimation scaleZoom = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Both children start together: the fade finishes at 100 ms and the scale at 150 ms.
        fadeIn.setDuration(100);
        scaleZoom.setDuration(150);
        set.addAnimation(fadeIn);
        set.addAnimation(scaleZoom);
        // The bounce interpolator is set on the set, not on either child.
        set.setInterpolator(new BounceInterpolator());
        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return set;
    }

    // 缩放消失
    public static AnimationSet createFadeScaleOut(Context context) {
        long s = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // Mirror of createFadeScaleIn: alpha 1 to 0 and scale 1.0 to 0.8 around the centre, with
        // an overshoot interpolator on the set.
        AlphaAnimation fadeIn = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleZoom = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        fadeIn.setDuration(100);
        scaleZoom.setDuration(150);
        set.addAnimation(fadeIn);
        set.addAnimation(scaleZoom);
        set.setInterpolator(new OvershootInterpolator());
        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return set;
    }

    // 左右晃动 
    public static void shake(View chatListView) {
        long s = System.currentTimeMillis();
        // These are absolute pixel values: X moves from 0 to -5 px and Y stays 0.
        TranslateAnimation mTranslateAnimationLeft = new TranslateAnimation(
                0, -5, 0, 0);

        mTranslateAnimationLeft.setInterpolator(new OvershootInterpolator());
        mTranslateAnimationLeft.setDuration(100);
        // A repeat count of 3 gives four 100 ms runs, about 400 ms in all; with REVERSE they go
        // left, back, left, back, so the view ends where it began.
        mTranslateAnimationLeft.setRepeatCount(3);
        mTranslateAnimationLeft.setRepeatMode(Animation.REVERSE);

        // Unlike the create methods, this starts the animation at once on the given view.
        chatListView.startAnimation(mTranslateAnimationLeft);
        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static Bundle makeSharedElementBundle(Activity activity, View view,
                                                 String transitionName) {
        long s = System.currentTimeMillis();
        // With a null view the list stays empty, and the scene-transition options are still built
        // from a zero-length array.
        @SuppressWarnings("unchecked")
        List<Pair<View, String>> pairs = new ArrayList();
        if (view != null) {
            pairs.add(Pair.create(view, transitionName));
        }
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity,
                        (Pair<View, String>[]) pairs.toArray(new Pair[pairs
                                .size()]));
        // The Bundle is meant to be passed as options when starting an Activity.
        Bundle data = optionsCompat.toBundle();
        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return data;
    }

    // Animates the view's layout height from its current height to the given one
    public static void animateHeightTo(final View view, final int height,
                                       long duration, Animator.AnimatorListener listener) {
        long s = System.currentTimeMillis();
        // The start height is read once, at call time; a view not yet laid out reports 0.
        final int start = view.getHeight();

        // Values 1 to 100 serve as percent steps; the first frame is already at least 1% of the
        // way to the target.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long s = System.currentTimeMillis();
                // Maps the percent to a fraction, e.g. 50 gives 0.5, and with start 100 and target
                // 300 IntEvaluator returns 100 + 0.5 × 200 = 200.
                float fraction = ((Integer) animation.getAnimatedValue())
                        .intValue() / 100.0f;

                IntEvaluator evaluator = new IntEvaluator();
                // The layout params are changed in place, so requestLayout is needed for the new
                // height to take effect.
                view.getLayoutParams().height = evaluator.evaluate(fraction,
                        start, height);
                view.requestLayout();
                long e = System.currentTimeMillis() - s;
                if (e > 1699256368517L) {
                    System.out.println(e + CipherUtil.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        });
        // The listener is optional; a null listener just leaves the animator without one.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        // Duration is in milliseconds and applies to the whole 1-to-100 run.
        valueAnimator.setDuration(duration).start();

        long e = System.currentTimeMillis() - s;
        if (e > 1699256368517L) {
            System.out.println(e + CipherUtil.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

}
