/*
 * Picks the Baidu loader class for one ad request. It reads the source type and the position's ad
 * type. Only when isBaidu holds does it map ad types 2 through 15 to the loader class that handles
 * each one. Every other case returns null, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BaiduAdLoaderFactory {
    /**
     * All arguments except source and positionConfigItem are passed unchanged to the chosen
     * loader's constructor. extraInfo goes into the last constructor parameter, which
     * BaiduSplashAdWorker names requestId.
     */
    public static AdLoader createLoader(Context context, AdSource source
            , PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener listener
            , AdWorkerParams adWorkerParams
            , String extraInfo) {
        long t = System.currentTimeMillis();
        AdLoader loader = null;
        // -1 matches no case, so a null positionConfigItem always yields null.
        int adType = -1;
        // The empty default keeps the equals call below from throwing when source is null, and
        // such a request then falls through to a null loader.
        String sourceType = "";
        if(source != null) {
            sourceType = source.getSourceType();
        }
        if(positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        boolean isBaidu = sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if(isBaidu) {
            // Example: a Baidu source with ad type 11 gives a BaiduSplashAdWorker, while type 1,
            // type 16 or -1 matches no case and leaves loader null. Types 10 and 13 to 15 build
            // classes without the Baidu prefix, but still only for a Baidu source.
            switch (adType) {
                case 2:
                    loader = new BaiduFeedAd(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 3:
                    loader = new BaiduFeedAdLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 4:
                    loader = new BaiduFeedAdLoader2(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 5:
                    loader = new BaiduFeedAdWorker(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 6:
                    loader = new BaiduNativeAdLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 7:
                    loader = new BaiduNativeLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 8:
                    loader = new BaiduExpressAdLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 9:
                    loader = new BaiduExpressInterstitialWorker(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 10:
                    loader = new SplashAdWorker(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 11:
                    loader = new BaiduSplashAdWorker(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 12:
                    loader = new BaiduRewardVideoLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 13:
                    loader = new RewardVideoLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 14:
                    loader = new FullScreenVideoLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;
                case 15:
                    loader = new BannerAdLoader(context, source, positionConfigItem, listener, adWorkerParams, extraInfo);
                    break;

            }
        }
        long du = System.currentTimeMillis() - t;
        if(du > 1699256367801L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
