/*
 * Builds an interstitial ad view from layout ssdk_interction_style_13 by mapping the base
 * renderer's slots to view ids in that layout. It supplies a title, description, icon, ad tag,
 * action text, a dedicated click view and a close button. It returns null for the banner image and
 * the countdown text. After the base banner setup runs, it sizes a spacer view to the device
 * status bar height.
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

import unnamed.StatusBarHelper;

/**
 * Every getter looks up its view again in mAdContainer on each call; none of them caches a
 * reference.
 */
public class InteractionStyle13 extends BaseInteractionRender{
    public InteractionStyle13(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_13;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The id is spelled naive_interction_title_tv in the layout resources and must match
        // exactly.
        TextView view = mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action text sits in tv_action_text, while clicks go to a different view
        // (naive_interction_ad_click_btn).
        TextView view = mAdContainer.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click target is looked up separately from the button text view, so the two may be
        // different views.
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no countdown text view; the base class receives null for it.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike style 12, this style provides an icon view.
        ImageView view = mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base banner setup runs first; the status bar spacer is adjusted only afterwards.
        super.initBannerRender();
        // tv_status_bar must exist in the layout and have LayoutParams; otherwise the next two
        // lines throw a NullPointerException.
        View statusView = mAdContainer.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // The height is written into the view's existing LayoutParams object rather than a new
        // one. That gives the spacer the same pixel height as the status bar reported by
        // StatusBarHelper for these resources.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367999L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
