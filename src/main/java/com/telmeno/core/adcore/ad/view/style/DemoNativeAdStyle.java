/*
 * Renders native ads with the ssdk_native_ad_style_2 layout. It looks up the ad tag, title, banner
 * container, button and close views by id in the inherited mAdContainer, and returns null for the
 * banner image, description and icon so those rendering steps are skipped. It swaps the default
 * banner renderer for an AdvancedBannerRender over the advanced_view_container group. Its
 * constructor throws IllegalStateException unconditionally once the superclass constructor has
 * run, so creating an instance never returns one.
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
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class DemoNativeAdStyle extends BaseFeedRender {
    public DemoNativeAdStyle(Context context, ViewGroup parent) {
        // The superclass constructor has already inflated the layout and run the initBannerRender
        // override below by the time the throw is reached.
        super(context, parent);
        throw new IllegalStateException(CipherUtil.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_2;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // Looks the view up again on every call instead of caching it; the result is null if the
        // layout lacks the id.
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Also used from initBannerRender during superclass construction, which works only because
        // mAdContainer is inflated before that call.
        ViewGroup group = mAdContainer.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView btnTV = getBtnTV();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1699256367996L) {
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
