/*
 * Picks the loader class for one ad position of a single source type. The source type comes from
 * the AdSource, and the ad type comes from the position config. Only when the source type equals
 * one fixed value is the ad type mapped to a loader, and every loader is built with the same six
 * arguments. Every other case returns null instead of throwing, so callers must expect a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class KuaiShouAdLoaderFactory {
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adWorkerListenerInner, AdWorkerParams params,String slotId) {
        long time = System.currentTimeMillis() ;
        AdLoader sourceLoader = null;
        String sourceType = "";
        if (adSource != null){
            sourceType = adSource.getSourceType();
        }
        // -1 stands for a missing config; it matches no case and so reaches the default branch.
        int adType = -1 ;
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            // Types 1 to 5, 7 and 9 to 11 each get their own loader class. Types 6 and 8, like any
            // other value, leave the result null.
            switch (adType) {
                case 1:
                    sourceLoader = new KsNativeAdWorker(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 2:
                    sourceLoader = new KsFeedAdAdapter(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 3:
                    sourceLoader = new KsInterstitialAdapter(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 4:
                    sourceLoader = new KsRewardVideoAdapter(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 5:
                    sourceLoader = new KsSplashAd(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 7:
                    sourceLoader = new DrawAdWorker(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 9:
                    sourceLoader = new InteractionAdLoader(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 10:
                    sourceLoader = new KsRewardAd(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                case 11:
                    sourceLoader = new KuaiShouFullScreenVideoLoader(context, adSource, configItem, adWorkerListenerInner, params, slotId);
                    break;
                default:
                    break;
            }
        }
        time = System.currentTimeMillis() - time ;
        if(time > 1699256368327L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return sourceLoader;
    }
}
