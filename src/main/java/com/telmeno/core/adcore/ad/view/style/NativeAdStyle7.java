/*
 * Supplies another native feed ad layout for BaseFeedRender, resolving child views by id under the
 * inherited container mAdContainer. It looks up the same ids as style 5 and differs only in the
 * layout resource it returns, so both layouts must keep that shared id set for the getters to
 * resolve. The action button is also the click target, the fl_ad_img frame feeds an
 * AdvancedBannerRender created in initBannerRender, and a shake area is exposed as a nullable
 * container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle7 extends BaseFeedRender {
    /**
     * Hands the context and container to BaseFeedRender without change.
     */
    public NativeAdStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns the style 7 layout; the ids used by the getters below are expected to be declared in
     * it.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int ssdk_native_ad_style_7 = R.layout.ssdk_native_ad_style_7;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_7;
    }

    /**
     * Every getter repeats its findViewById lookup on each call rather than caching, returning
     * null when the container lacks the id.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iv = mAdContainer.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * Reads tv_ad_icon_name as the title and, in getDesTV, tv_ad_title as the description, the
     * same pairing as style 5; keep that mapping when renaming ids.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = mAdContainer.findViewById(R.id.tv_ad_icon_name);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * The fl_ad_img frame becomes the banner area that initBannerRender wraps.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewById = mAdContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Returns null on every call, so banner content for this style goes only through the banner
     * container.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView viewById = mAdContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Finds the same tv_ad_btn view as getBtnTV, making the button the only clickable region; both
     * methods need the same id if it changes.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = mAdContainer.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iv = mAdContainer.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * May return null when the layout has no fl_shake_group child, as the Nullable annotation
     * marks.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewById = mAdContainer.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    /**
     * Creates the banner renderer around the frame from getBannerContainer, which requires the
     * container to already hold the layout; otherwise the frame lookup returns null.
     */
    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368009L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
