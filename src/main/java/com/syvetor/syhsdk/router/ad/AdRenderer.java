/*
 * Wraps an AdStyleProvider into one of two native ad renderers. The constructor picks the
 * interaction or the feed style by the provider's render type. Both inner renderers are non-static
 * and forward every view lookup to the outer adInfo. Each binds adInfo to its own mAdContainer
 * when constructed and again before building an AdvancedBannerRender over the provider's banner
 * container.
 */
package com.syvetor.syhsdk.router.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.componentprovider.syh.bean.AdStyleProvider;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender;
import com.telmeno.core.adcore.ad.view.style.BaseInteractionRender;
import com.telmeno.core.adcore.ad.view.style.BaseNativeAdRender;

public class AdRenderer {
    /**
     * Chosen once in the constructor; getRender returns this same instance on every call.
     */
    private final BaseNativeAdRender render;

    /**
     * Shared by both inner render classes, whose accessors all read views from it.
     */
    private final AdStyleProvider adInfo;

    /**
     * Forwards every view getter to adInfo, except the countdown text view, which it does not
     * supply.
     */
    public class InteractionAdRender extends BaseInteractionRender {

        @Override
        public int getAdContainerLayout() {
            return adInfo.getAdContainerLayout();
        }

        @Override
        public ImageView getAdTagIV() {
            return adInfo.getAdTagIV();
        }

        @Override
        public TextView getAdTitleTV() {
            return adInfo.getAdTitleTV();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return adInfo.getBannerContainer();
        }

        @Override
        public ImageView getBannerIV() {
            return adInfo.getBannerIV();
        }

        @Override
        public TextView getBtnTV() {
            return adInfo.getBtnTV();
        }

        @Override
        public @NonNull View getClickView() {
            return adInfo.getClickView();
        }

        @Override
        public TextView getCountdownTV() {
            // The interaction style gets no countdown text view from the provider.
            return null;
        }

        @Override
        public View getCloseBtn() {
            return adInfo.getCloseBtn();
        }

        @Override
        public TextView getDesTV() {
            return adInfo.getDesTV();
        }

        @Override
        public ImageView getIconIV() {
            return adInfo.getIconIV();
        }

        public InteractionAdRender(Context context, ViewGroup parent) {
            super(context, parent);
            // Binds the provider to the container the base constructor prepared, so the forwarded
            // getters resolve against this render's views.
            adInfo.bindAdContainer(mAdContainer);
        }

        @Override
        protected void initBannerRender() {
            // Rebinds just before getBannerContainer is read, so the banner renderer wraps the
            // container of this render.
            adInfo.bindAdContainer(mAdContainer);
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
    }
    /**
     * Forwards to adInfo in the same way as InteractionAdRender, but does not override
     * getCountdownTV and leaves it to BaseFeedRender.
     */
    public class FeedAdRender extends BaseFeedRender {

        @Override
        public int getAdContainerLayout() {
            return adInfo.getAdContainerLayout();
        }

        @Override
        public ImageView getAdTagIV() {
            return adInfo.getAdTagIV();
        }

        @Override
        public TextView getAdTitleTV() {
            return adInfo.getAdTitleTV();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return adInfo.getBannerContainer();
        }

        @Override
        public ImageView getBannerIV() {
            return adInfo.getBannerIV();
        }

        @Override
        public TextView getBtnTV() {
            return adInfo.getBtnTV();
        }

        @Override
        public @NonNull View getClickView() {
            return adInfo.getClickView();
        }

        @Override
        public View getCloseBtn() {
            return adInfo.getCloseBtn();
        }

        @Override
        public TextView getDesTV() {
            return adInfo.getDesTV();
        }


        @Override
        public ImageView getIconIV() {
            return adInfo.getIconIV();
        }

        public FeedAdRender(Context context, ViewGroup parent) {
            super(context, parent);
            adInfo.bindAdContainer(mAdContainer);
        }

        @Override
        protected void initBannerRender() {
            adInfo.bindAdContainer(mAdContainer);
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }

    }


    public AdRenderer(Context context, ViewGroup parent, AdStyleProvider adInfo) {
        // Must be assigned before either inner render is built, since their constructors call
        // adInfo.bindAdContainer.
        this.adInfo = adInfo;
        // render type 1 uses the interaction style, anything else the feed style
        if (adInfo.getRenderType() == 1) {
            render = new InteractionAdRender(context, parent);
        } else {
            render = new FeedAdRender(context, parent);
        }
    }

    public BaseNativeAdRender getRender() {
        return render;
    }
}
