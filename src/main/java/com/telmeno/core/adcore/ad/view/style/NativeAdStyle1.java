/*
 * Maps the widgets of one native ad layout onto the view slots that BaseFeedRender asks for. Each
 * getter searches the inherited mAdContainer by id on every call, with no caching, and returns the
 * match or null when the id is absent. initBannerRender wraps the view from getBannerContainer in
 * an AdvancedBannerRender and passes it to setBannerRender. getClickView delegates to getBtnTV, so
 * the button text view is also the clickable view.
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

public class NativeAdStyle1 extends BaseFeedRender {
    public NativeAdStyle1(Context context, ViewGroup adContainerView) {
        super(context,adContainerView);
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // elapsed-time guard; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        ViewGroup container = mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer does a fresh lookup here; if advanced_view_container is missing, the
        // AdvancedBannerRender is built around null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Returns a layout resource id, not a view; the getters below only find their views if the
        // container holds the ids they search for.
        int layout = R.layout.ssdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }


    /**
     * Unlike the public getters, this one is protected; it gives null when no discount_tag view
     * exists.
     */
    @Override
    protected TextView getAdDiscountTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        // The ad tag image is looked up under the id ad_tag; a layout without it makes this return
        // null.
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // The title uses the id sceneadsdk_default_ad_title, while the description below uses
        // ad_subtitle; the two are separate views.
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Always returns null, so callers that bind a banner image must cope with its absence in this
     * style.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // A plain View rather than a typed widget, so any view type carrying close_btn in the
        // layout works here.
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // Gives null when the layout has no ad_icon view.
        ImageView view = mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368003L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // The same default_btn view also serves as the click target through getClickView.
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Delegates to getBtnTV, so for an unchanged hierarchy both methods return the same
     * default_btn instance, and changing that id changes both.
     */
    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView btnTV = getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368002L) {
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }
}
