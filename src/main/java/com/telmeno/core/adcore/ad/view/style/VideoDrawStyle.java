/*
 * Supplies a feed ad layout with an icon, ad tag, title, description, banner area and a gradient
 * action button, on top of BaseFeedRender. Nearly every view getter looks its view up by id inside
 * mAdContainer, so the views exist only once that layout is in the container. getBtnTV also
 * applies the stored colors and text color each time it is called. initBannerRender builds an
 * AdvancedBannerRender over the banner container and hands it to the base class. The two setters
 * take effect only on the next getBtnTV call.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.DisplayUtils;

/**
 * 图标、广告标识、标题、描述、自定义背景色按钮
 */
public class VideoDrawStyle extends BaseFeedRender {
    /**
     * Gradient stops for the action button, first at bottom-left and second at top-right; getBtnTV
     * uses the array only when it holds at least two entries.
     */
    private int[] colors = new int[]{0xFFF5454D, 0xFFC835F4};//btn 背景颜色
    /**
     * Read by getBtnTV, which leaves the layout's text color in place when this is 0;
     * setBtnTextColor replaces it.
     */
    private int btnTextColor = Color.parseColor(CipherUtil.decode(new byte[]{}, new byte[]{}));
    public VideoDrawStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        long current = System.currentTimeMillis();
        int returnAddressAndVariable = R.layout.ssdk_video_draw_style_layout;
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;
    }

    @Override
    public ImageView getAdTagIV() {
        long current = System.currentTimeMillis();
        // findViewById searches inside mAdContainer and yields null when no view with this id is
        // there, so this works only after the layout from getAdContainerLayout is in the
        // container.
        ImageView returnAddressAndVariable = mAdContainer.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;
    }

    @Override
    public TextView getAdTitleTV() {
        long current = System.currentTimeMillis();
        TextView returnAddressAndVariable = mAdContainer.findViewById(R.id.ad_title);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long current = System.currentTimeMillis();
        ViewGroup returnAddressAndVariable = mAdContainer.findViewById(R.id.ad_view_container);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;
    }

    @Override
    public ImageView getBannerIV() {
        long current = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, because this style has no separate banner image view to return.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long current = System.currentTimeMillis();
        // A fresh GradientDrawable is built on every call, so colors changed through the setters
        // show up on the next call, not on a button that has already been styled.
        TextView btnTV = mAdContainer.findViewById(R.id.ad_btn);
        if (colors != null && colors.length > 1){
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            // Rounds the button with a corner radius of 22 dp, converted through
            // DisplayUtils.dpToPx.
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            btnTV.setBackground(gradientDrawable);
        }
        // A value of 0 means no override; as a result, a fully transparent 0x00000000 text color
        // cannot be applied this way.
        if (btnTextColor != 0){
            btnTV.setTextColor(btnTextColor);
        }
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public View getCloseBtn() {
        long current = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, because this style offers no close button.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long current = System.currentTimeMillis();
        TextView returnAddressAndVariable = mAdContainer.findViewById(R.id.ad_des);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;

    }

    @AdvancedBannerRender.ImageStyle
    protected int getDrawStyle() {
        long current = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style that initBannerRender passes to AdvancedBannerRender.
        return 2;
    }

    @Override
    public ImageView getIconIV() {
        long current = System.currentTimeMillis();
        ImageView returnAddressAndVariable = mAdContainer.findViewById(R.id.ad_icon);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;
    }

    @Override
    protected void initBannerRender() {
        long current = System.currentTimeMillis();
        // getBannerContainer resolves ad_view_container inside mAdContainer, so the layout must
        // already be in place or the render receives null.
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
        advancedBannerRender.setImageStyle(getDrawStyle());
        // Hands the configured render to the base class, which owns it from here on.
        setBannerRender(advancedBannerRender);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long current = System.currentTimeMillis();
        // The view with id click_view, looked up in mAdContainer, is the one returned as the click
        // target.
        View returnAddressAndVariable = mAdContainer.findViewById(R.id.click_view);
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return returnAddressAndVariable;
    }

    /**
     * 设置按钮背景色，可以传两种颜色，只传一种颜色也可以
     */
    public void setBtnBackgroundColors(int[] colors){
        long current = System.currentTimeMillis();
        // An array with two or more colors is stored as is, not copied, so later edits by the
        // caller change the button on the next getBtnTV. A null or empty array leaves the previous
        // colors in place.
        if (colors != null && colors.length >1){
            this.colors = colors;
        }else if (colors != null && colors.length ==1){
            // The gradient needs two stops, so one color is doubled into a flat fill, e.g.
            // {0xFF00FF00} becomes {0xFF00FF00, 0xFF00FF00}.
            this.colors = new int[]{colors[0], colors[0]};
        }
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置btn文字颜色
     */
    public void setBtnTextColor(int color){
        long current = System.currentTimeMillis();
        // Any int is stored as given; if it is 0, getBtnTV later leaves the text color alone.
        this.btnTextColor = color;
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1699256368011L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
