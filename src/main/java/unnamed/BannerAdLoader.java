/*
 * Ad loader that never produces an ad of its own: once the base AdLoader calls loadAfterInit, it
 * records a load failure and hands control to the next loader, and it reports no cache support.
 * Showing only switches the banner container from AdWorkerParams to visible, while a private
 * helper hides that container and fills it with bannerView. Teardown is left entirely to the base
 * class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    private AdView bannerView;
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener listener, AdWorkerParams params, String strategyName) {
        super(context, adSource, adPosItem, listener, params, strategyName);
    }

    /**
     * The answer is fixed at false on every call, whatever the configuration or load state.
     */
    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367800L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // loading is not supported: report the failure and move on to the next loader
        loadFailStat(-100, CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Every call reaches loadNext, so a position configured with this source always falls
        // through to whatever loader follows, with -100 as the only failure code recorded.
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367800L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only the container's visibility changes here; any banner content must already have been
        // attached by addBannerToContainer, which leaves the container GONE. A null container from
        // params throws NullPointerException.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367800L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches bannerView stretched to MATCH_PARENT in both directions, hiding the container first
     * so the banner stays out of sight until doShow runs. ViewGroup.addView throws
     * IllegalStateException for a view that already has a parent, so this can run only once per
     * banner view.
     */
    private void addBannerToContainer() {
        long startTime = System.currentTimeMillis();
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367800L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Cleanup is delegated wholly to AdLoader.destroy; this class adds nothing to it.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367800L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
