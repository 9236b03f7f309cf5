/*
 * Renders a full-screen splash ad. An AdvancedBannerRender shows the ad image and its overridden
 * hook blurs the same bitmap into a background view; a three-second ValueAnimator fills a progress
 * ring around the close button and clicks that button when it ends. setNativeDate finds the views,
 * sets up ring and animator, lets the base class bind the data, then calls loading, which posts
 * loadSuccess to run on a later pass of the UI thread. loadSuccess shows the background only on
 * containers taller than 16:9 and starts the countdown. The fields are set in setNativeDate, so
 * the hook, getCloseBtn and loadSuccess depend on it.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.NativeAdData;
import unnamed.ViewUtils;

public class SplashStyle extends BaseFeedRender {

    /**
     * Background view filled with the blurred banner bitmap; loadSuccess later shows or hides it
     * by the container's aspect ratio, and it is hidden when blurring fails.
     */
    private ImageView mBg;
    /**
     * Close button; getCloseBtn returns this field, so it is null until setNativeDate runs, and
     * the countdown clicks it when it ends.
     */
    private View mClose;
    /**
     * Ring whose progress follows the animator's value from 0 to 1.
     */
    private CircleProgressView mProgress;
    /**
     * Countdown driver; null before setNativeDate and after destroy, which loadSuccess checks
     * before starting it.
     */
    private ValueAnimator mAnimator;

    public SplashStyle(final Context context, final ViewGroup group) {
        super(context, group);
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Anonymous subclass so every bitmap the render shows in the banner also feeds the blurred
        // background.
        final AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer()) {
            @Override
            protected void tryAndShow(final Bitmap bitmap, final ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // The base call shows the bitmap in the banner view first; the blur then reads the
                // same source bitmap, which blurBitmap leaves unchanged because it writes only
                // into a new bitmap.
                super.tryAndShow(bitmap, imageView);
                final Bitmap blurred = blurBitmap(imageView.getContext(), bitmap);
                // Null means blurring failed, so the background is hidden instead of showing a
                // stale or empty image.
                if (blurred != null) {
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blurred);
                } else {
                    ViewUtils.hide(mBg);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368010L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }
        };
        render.setImageStyle(1);
        setBannerRender(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the source's size holding a blur of the source with radius
     * 5 and a color drawn over it, or null on any exception. The RenderScript context is destroyed
     * in finally on both the success and failure paths, so no context outlives the call.
     */
    protected Bitmap blurBitmap(final Context context, final Bitmap source) {
        long startTime = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            final Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            final Allocation input = Allocation.createFromBitmap(rs, source);
            final  Allocation output = Allocation.createFromBitmap(rs, result);
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(5.0f);
            script.setInput(input);
            // forEach writes the blurred pixels only into the output allocation; the copyTo below
            // is what moves them into result, which would otherwise stay blank.
            script.forEach(output);
            output.copyTo(result);
            final Canvas canvas = new Canvas(result);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // the catch turns into a null return, so the background is then hidden.
            canvas.drawColor(Color.parseColor(CipherUtil.decode(new byte[]{},
            new byte[]{})));
            return result;
        } catch (Exception e) {
            return null;
        } finally {
            // rs is still null if creating the result bitmap threw, so only a context that was
            // actually created is destroyed.
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368011L) {
                System.out.println(elapsed +
                CipherUtil.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(final NativeAdData<?> data) {
        long startTime = System.currentTimeMillis();
        // These lookups come first because the render hook, getCloseBtn and loadSuccess all read
        // the fields they fill.
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        final Context context = mProgress.getContext();
        final int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setProgressWidth(progressWidth);
        final ViewGroup.LayoutParams layoutParams = this.mClose.getLayoutParams();
        // Margins are half the ring's stroke, truncated: a width of 6 px gives 3 on each side, 5
        // px gives 2. Layout params without margins are left as they are.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // keep the close button inside the progress ring
            final int margin = (int) (progressWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            this.mClose.setLayoutParams(layoutParams);
        }
        // Animates from 0 to 1 over the three seconds set below; each value goes straight to the
        // ring as its progress.
        this.mAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(final ValueAnimator animator) {
                long startTime = System.currentTimeMillis();
                final float floatValue = (float) animator.getAnimatedValue();
                mProgress.setProgress(floatValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368010L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            // Android's ValueAnimator calls onAnimationEnd after onAnimationCancel when cancelled,
            // so a cancel with this listener still attached would still click close.
            public void onAnimationCancel(final Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368010L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }

            public void onAnimationEnd(final Animator animator) {
                long startTime = System.currentTimeMillis();
                // countdown finished: close the splash
                mClose.performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368010L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }

            public void onAnimationRepeat(final Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368010L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }

            public void onAnimationStart(final Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368010L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }
        });
        // Three seconds converts to 3000 ms, the countdown length.
        this.mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The base binding runs only after the fields and animator exist, so anything it reaches
        // that reads them, such as the render hook, finds them set.
        super.setNativeDate(data);
        this.mProgress.setAnimator(mAnimator);
        // Starts the deferred path that ends in loadSuccess starting the countdown.
        this.loading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    protected void loading() {
        long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = this.getBannerContainer();
        // This layout is also what getClickView returns, so it is made visible before the
        // countdown begins.
        mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers loadSuccess to a later pass of the UI thread, so it can read sizes
        // measured by layout instead of the zeros an unmeasured view reports.
        bannerContainer.post((Runnable) new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                loadSuccess();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368011L) {
                    System.out.println(elapsed +
                    CipherUtil.decode(new byte[]{},
                    new byte[]{}));
                    return;
                }
                return;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    protected void loadSuccess() {
        long startTime = System.currentTimeMillis();
        if (mAdContainer != null) {
            // Example: 2340 by 1080 gives about 2.17, above 16/9 ≈ 1.78, so the background shows;
            // 1920 by 1080 gives exactly 16/9, not greater, so it hides. An unmeasured width of 0
            // gives Infinity for a positive height, which shows it, or NaN for a zero height,
            // which hides it.
            final float ratio = mAdContainer.getMeasuredHeight() * 1.0f / mAdContainer.getMeasuredWidth();
            // show the blurred background only on screens taller than 16:9
            if (ratio > 16.0f / 9.0f) {
                ViewUtils.show(mBg);
            } else {
                ViewUtils.hide(mBg);
            }
        }
        // Null here if destroy ran before the posted call, in which case nothing starts.
        if (mAnimator != null) {
            mAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (mAnimator != null) {
            // Listeners are removed before cancel so the end callback that cancel triggers cannot
            // click the close button; nulling the field then stops a pending loadSuccess from
            // starting it.
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner lives in its own child slot here, unlike the no-banner style that returns the
        // whole container.
        ViewGroup group = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        // Null because no banner ImageView is exposed by this style.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        // Returns the cached field rather than searching, so it is null until setNativeDate has
        // run.
        return mClose;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The layout that loading makes visible serves as the click view; the @NonNull promise
        // holds only if that id exists in the layout.
        View view = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368011L) {
            System.out.println(elapsed +
            CipherUtil.decode(new byte[]{},
            new byte[]{}));
        }
        return view;
    }
}
