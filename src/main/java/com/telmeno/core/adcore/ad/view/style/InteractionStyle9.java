/*
 * Builds an interaction ad view whose layout has a light image that keeps rotating and a
 * call-to-action button that keeps pulsing, and maps the base renderer's view slots onto views
 * found by id in mAdContainer. The constructor runs after the base constructor and relies on it
 * having filled mAdContainer, then starts both animations. The button field mAdBtn is shared:
 * getBtnTV and getClickView both return it, and setNativeDate writes the ad title into it after
 * the base class binds the data. The nested holder supplies the countdown text, and the title and
 * banner image slots are left null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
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
import unnamed.NativeAdData;

/**
 *  Interaction ad style with a rotating light and a pulsing button.
 */
public class InteractionStyle9 extends BaseInteractionRender {
    /**
     * Countdown holder for this style: render picks the label text from the count and does nothing
     * when the holder has no TextView.
     */
    public static class CountdownTimeRender extends CountdownTextHolder {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int count) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // A positive count goes through a format string with the count as its argument;
                // zero or a negative count shows a fixed text with no number.
                if (count > 0) {
                    textView.setText(String.format(CipherUtil.decrypt(new byte[]{}, new byte[]{}), count));
                } else {
                    textView.setText(CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            // Timing guard: the message is printed only when the render took longer than the fixed
            // threshold.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368001L) {
                System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Cached call-to-action button, looked up once in the constructor and shared by getBtnTV,
     * getClickView and setNativeDate.
     */
    private final TextView mAdBtn;
    public InteractionStyle9(Context context, ViewGroup container) {
        super(context, container);

        View lightView = mAdContainer.findViewById(R.id.fo_light);
        // Pivots at 0.5 of the view's own width and height rotate around its centre; 0 to 360
        // degrees over 6000 ms with a linear interpolator gives one full turn every six seconds at
        // constant speed.
        RotateAnimation animation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(6000);
        // A repeat count of -1 equals Animation.INFINITE, so the light never stops turning.
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        lightView.startAnimation(animation);

        mAdBtn = mAdContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% around the button's centre; with REVERSE and an infinite repeat,
        // each 200 ms grow is followed by a 200 ms shrink, a 400 ms pulse cycle.
        Animation animation1 = new ScaleAnimation(0.9f, 1.05f,0.9f, 1.05f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(-1);
        animation1.setInterpolator(new AccelerateDecelerateInterpolator());
        animation1.setDuration(200);
        // setAnimation only attaches the animation to the button; start() is what makes it begin
        // the next time the button is drawn.
        mAdBtn.setAnimation(animation1);
        animation1.start();

    }


    /**
     * Installs the countdown holder, built on the TextView that getCountdownTV looks up.
     */
    @Override
    protected void initCountdownRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the constant 1, whatever ad data is bound.
     */
    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * This layout has no title view, so the title slot is always null.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the same pulsing button that getClickView returns, so one view shows the button text
     * and takes the clicks.
     */
    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btn = this.mAdBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * No banner image view for this style; only the banner container from getBannerContainer is
     * provided.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368001L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btn = this.mAdBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * Lets the base class bind the data first, then overwrites the button text with the ad title;
     * a null title, or one of two characters or fewer, leaves the button as the base class set it.
     */
    @Override
    public void setNativeDate(final NativeAdData<?> nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAdData);

        // nativeAdData must be non-null here, because getTitle is called on it before any check.
        String btnText = nativeAdData.getTitle();
        if (mAdBtn != null && btnText != null && btnText.length() > 2) {
            btnText = nativeAdData.getTitle().replaceAll(CipherUtil.decrypt(new byte[]{}, new byte[]{}), CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            // lastIndexOf finds the last newline; for "Open now\n" it returns 8, which equals
            // length minus 1, so one trailing newline is cut to give "Open now", while for
            // non-empty text without a newline it returns -1 and the text is kept.
            int index = btnText.lastIndexOf("\n");
            if (index == btnText.length() - 1) { //判断最后的字符是回车
                btnText = btnText.substring(0, btnText.length() - 1);
            }

            mAdBtn.setText(btnText);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
