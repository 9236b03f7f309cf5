/*
 * Supplies a third ad layout variant to the base interaction renderer, returning views by id from
 * the inherited mAdContainer as styles 2 and 3 do, but unlike them it has a real banner image
 * view. When ad data arrives, setNativeDate first lets the base class apply it and then hands the
 * same data to a BannerRenderer built around that image view. The banner step therefore depends on
 * getBannerIV finding banner_2 in the layout named by getAdContainerLayout. If that lookup fails,
 * the banner is skipped and no error is raised.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRenderer;

import unnamed.NativeAdData;

public class InteractionStyle4 extends BaseInteractionRender {
    /**
     * Names this style's layout resource, which must contain banner_2 as well as the ids shared
     * with the other styles.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int ssdk_interction_style_4 = R.layout.ssdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_interction_style_4;
    }

    /**
     * Passes both arguments straight to the base renderer; no fields are added here.
     */
    public InteractionStyle4(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Looks up banner_container, the same id that style 3 uses.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the banner_2 image view, which setNativeDate below uses as the render target; this
     * is the one style whose banner getter is not hard-wired to null.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Title text view, found by the title id.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Description text view, found by the des id.
     */
    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Uses the same R.id.btn as getClickView, so button text and the click target are one view.
     */
    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Ad tag image, found by native_interction_ad_tag.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Countdown text view, found by native_interction_countdown_text.
     */
    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Small icon image, found by little_icon.
     */
    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Looks up the id exactly as spelled, naive_interction_ad_close_btn.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns the fixed value 1 to the base renderer, the same as the other two styles.
     */
    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the R.id.btn view as the click target, matching getBtnTV.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Extends the base data binding with banner rendering, so the base class handles the title,
     * description and other shared views before the banner is drawn.
     */
    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs the base binding first so that any shared views are filled before the banner image
        // is rendered from the same data.
        super.setNativeDate(nativeAdData);
        // Fetches the banner view again through getBannerIV instead of caching it, so the lookup
        // always reflects the current container.
        ImageView bannerIV = getBannerIV();
        // Skips rendering when banner_2 is not found, so a layout without that id shows no banner
        // instead of throwing.
        if (bannerIV != null) {
            // Creates a new renderer on every call, so no renderer state is carried over between
            // ads.
            new BannerRenderer(bannerIV).render(nativeAdData);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368000L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
