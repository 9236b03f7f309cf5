/*
 * A FeedAdLoader whose show step renders the ad as a native interaction ad in the given activity;
 * the constructor passes all its arguments to the superclass unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeInteractionAd extends FeedAdLoader
{

    public NativeInteractionAd(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener listener,
            AdWorkerParams adWorkerParams,
            String extraInfo) {

        super(context, adSource, positionConfigItem, listener, adWorkerParams, extraInfo);
    }

    @Override
    protected void doShow(Activity activity) {
        // The elapsed milliseconds around rendering are printed only when they exceed the fixed
        // threshold below.
        long t = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long du = System.currentTimeMillis() - t;
        if(du > 1699256367736L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
