/*
 * Shows a GdtNativeAd2 native ad as a splash. When the worker params carry a banner container, the
 * ad is drawn through a SplashStyle placed in that container. Otherwise the parent's render
 * wrapper is used. The last SplashStyle made is kept so that a later render or destroy can release
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class GdtNativeSplashAdWorker extends GdtNativeAd2 {
    private SplashStyle splashStyle;

    public GdtNativeSplashAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams params, String appId) {
        super(ctx, source, position, listener, params, appId);
    }

    /**
     * The render passed in is ignored when a container exists. The old style is destroyed only
     * after the new one is built, so a failing constructor leaves the previous style in place.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender iNativeAdRender){
        ViewGroup container = (params == null ? null : params.getBannerContainer());
        if (container != null) {
            // Render into the caller's container with the splash style, replacing any previous one
            SplashStyle newStyle = new SplashStyle(application, container);
            if (splashStyle != null) splashStyle.destroy();
            splashStyle = newStyle;
            return newStyle;
        } else {
            return super.wrapperRender(iNativeAdRender);
        }
    }

    /**
     * The field is cleared after the style is destroyed, so a second destroy does not destroy the
     * style again.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(splashStyle != null){
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
