/*
 * Picks an ad loader for one ad source and position config, returning a TimedAdLoader only when
 * the source type equals a decoded constant and the position's ad type is 1, and null in every
 * other case.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory5 {

    public static AdLoader createAdLoader(Context context,
                                          AdSource adSource,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener iAdListener,
                                          AdWorkerParams adWorkerParams,
                                          String eCpm) {

        long tic = System.currentTimeMillis();
        AdLoader result = null;
        do {
            // A null source yields an empty type and a null config yields -1, which can never
            // equal 1, so a call with either argument null returns null.
            String sourceType = adSource != null ? adSource.getSourceType() : "";
            int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

            if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                if (adType == 1) {
                    result = new TimedAdLoader(context, adSource, positionConfigItem, iAdListener, adWorkerParams, eCpm);
                }
            }
        } while (false);

        long tac = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when the call took longer
        // than this fixed threshold.
        if(tac - tic > 1699256368036L){
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
