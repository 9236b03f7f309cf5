/*
 * Ad worker for the interaction slot, built on KsNativeAdWorker. It passes every constructor
 * argument straight to the parent and reports its source type as INTERACTION. Showing is delegated
 * to the parent's renderNativeInteraction. It keeps no state of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class InteractionAdLoader extends KsNativeAdWorker {
    /**
     * Every argument goes unchanged to KsNativeAdWorker.
     */
    public InteractionAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener statusListener, AdWorkerParams adWorkerParams, String extra) {
        super(ctx, adSource, positionConfigItem, statusListener, adWorkerParams, extra);
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Rendering is done by the inherited renderNativeInteraction, using the same activity.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The result is constant, so each call returns INTERACTION.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368322L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
