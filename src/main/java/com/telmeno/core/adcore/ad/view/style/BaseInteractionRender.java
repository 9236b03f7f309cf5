/*
 * Base for interaction-style native ad renderers, adding a countdown display and a banner image
 * style to BaseNativeAdRender. The constructor builds the countdown renderer from the subclass's
 * countdown TextView, and renderCountdownTime forwards each tick to it. initBannerRender builds an
 * AdvancedBannerRender on the banner container and applies a style only when getImageStyle returns
 * nonzero. Ad data binding is left to the parent class.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.Countdown;
import unnamed.IndexTextRenderer;
import unnamed.NativeAdData;

/**
 * 广告信息交互式广告渲染类
 */

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {

    /**
     * This is the target of renderCountdownTime; it stays null when the subclass has no countdown
     * TextView, and ticks then do nothing.
     */
    private Countdown mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup container) {
        super(context, container);
        // Because this runs inside the constructor, a subclass's getCountdownTV override executes
        // before that subclass's own field initializers have run.
        initCountdownRender();
    }

    /**
     * The default of 0 means no style; subclasses override this to return one of the
     * AdvancedBannerRender.ImageStyle values.
     */
    protected @AdvancedBannerRender.ImageStyle int getImageStyle(){
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        int imgStyle = getImageStyle();
        // A zero style keeps the banner renderer's own default, so setImageStyle is called only
        // for nonzero values.
        if(imgStyle != 0){
            bannerRender.setImageStyle(imgStyle);
        }
        // The configured renderer is registered with the parent class through setBannerRender.
        setBannerRender(bannerRender);
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化倒计时渲染器
     */
    protected void initCountdownRender(){
        long start = System.currentTimeMillis();
        final TextView countdownTV = getCountdownTV();
        // Without a countdown TextView no renderer is installed, and mCountdownRender keeps its
        // default of null.
        if (countdownTV != null){
            setCountdownTimeRender(new IndexTextRenderer(countdownTV));
        }
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渲染倒计时时间
     * @param time 倒计时的时间
     */
    @Override
    public void renderCountdownTime(int time){
        long start = System.currentTimeMillis();
        // For example, in a subclass with no countdown view, renderCountdownTime(5) returns
        // without rendering anything.
        if (mCountdownRender != null) {
            mCountdownRender.render(time);
        }
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is package-private, so code in this package can replace the countdown renderer after
     * construction.
     */
    void setCountdownTimeRender(Countdown render) {
        long start = System.currentTimeMillis();
        mCountdownRender = render;
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable){
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long start = System.currentTimeMillis();
        // This only delegates; countdown setup happens once at construction, not on each data
        // bind.
        super.setNativeDate(data);
        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
