/*
 * Picks the concrete loader class for a given ad source and placement type code; the factory only
 * chooses a class, and every loader takes the same six arguments. The source type must match
 * before the type code is looked at. If the source does not match, if the type code is not listed,
 * or if either input is null, the result is null, so callers must check it.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class GdtAdLoaderFactory {
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener listener, AdWorkerParams params, String logInfo) {
        long startTime = System.currentTimeMillis();
        AdLoader result = null;
        // Null inputs become an empty type and -1, so the checks below never dereference null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int type = configItem != null ? configItem.getAdType() : -1;
        if (sourceType.equals(CipherUtil.decode(new byte[]{},new byte[]{}))) {
                // Example: ad type 23 builds a RewardAd, while type 5 is not listed, falls to
                // default and leaves result null.
                switch (type){
                    case 3:
                        result = new GdtNativeSplashAdWorker(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 22:
                        result = new GdtBannerAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 23:
                        result = new RewardAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 6:
                        result = new GdtHalfScreenInterstitialAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 7:
                        result = new SplashAdWrapper(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 8:
                        result = new RewardVideoAdWorker(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 9:
                        result = new GdtNativeAd2(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 10:
                        result = new GdtInterstitialAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 11:
                        result = new GdtNativeAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 12:
                        result = new GdtNativeExpressAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    case 13:
                        result = new GdtRewardVideoAd(context,adSource,configItem,listener,params,logInfo);
                        break;
                    default:break;
                }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368282L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
	    // Every unmatched case returns null without logging anything about the miss.
	    return result;
    }
}
