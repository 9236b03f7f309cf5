/*
 * Maps a position of one source type to its loader. The source type comes from the AdSource and
 * the ad type from the position config. When either input is null, the empty string or -1 is used
 * in its place. Only a matching source type reaches the switch. Otherwise, or for an ad type
 * outside 1 to 4, the result is null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class SigmobAdLoaderFactory {
    public static AdLoader createLoader(Context activity, AdSource adSource, PositionConfigBean.PositionConfigItem position,
                                        IAdListener statusListener,
                                        AdWorkerParams adWorkerParams, String extra) {
        long startTime = System.currentTimeMillis();
        String sdkName = adSource != null ? adSource.getSourceType() : "";
        int adType = position != null ? position.getAdType() : -1;
        AdLoader loader = null;

        if (sdkName.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            // 1 builds a reward video loader and 2 a splash loader. Types 3 and 4 build the same
            // WindInterstitialAdWorker and differ only in the position config it receives.
            switch (adType) {
                case 1:
                    loader = new SigmobRewardVideoAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 2:
                    loader = new SigmobSplashAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 3:
                    loader = new WindInterstitialAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 4:
                    loader = new WindInterstitialAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368495L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
