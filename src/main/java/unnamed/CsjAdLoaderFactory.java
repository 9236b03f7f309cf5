/*
 * Maps an ad source and a position config to a concrete AdLoader. Only one source type is
 * recognized; within it, the position's numeric ad type picks which worker class is built, and
 * every worker receives the same six constructor arguments unchanged. Null inputs are absorbed up
 * front instead of throwing, so the only outcome besides a new worker is null, and callers must
 * check for it.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class CsjAdLoaderFactory {

    /**
     * 根据广告的参数创建对应的adworker，不支持的广告源或类型返回 null
     */
    public static AdLoader createLoader(Context activity, AdSource adSource, PositionConfigBean.PositionConfigItem position,
                                        IAdListener statusListener,
                                        AdWorkerParams adWorkerParams, String extra) {
        long startTime = System.currentTimeMillis();
        // A null source becomes an empty string, so the equals call below never dereferences null.
        String sdkName = adSource != null ? adSource.getSourceType() : "";
        // A null position maps to -1, which matches no case, so the loader stays null.
        int adType = position != null ? position.getAdType() : -1;
        // Stays null unless a case below assigns it; there is no path through this method that
        // throws for an unmatched input.
        AdLoader loader = null;

        // The comparison checks the source's type name, so every other ad source skips the switch
        // entirely.
        if (sdkName.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    loader = new ToutiaoNativeAdLoader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 2:
                    loader = new ToutiaoNativeInteractionAdLoader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 4:
                    loader = new CsjSplashWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 5:
                    loader = new FeedAdLoader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 6:
                    loader = new NativeInteractionAd(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                // Types 7 and 23 both build video workers shown here, CsjRewardVideoAdWorker and
                // CsjFullScreenRewardVideoAd, which differ in the kind of ad they request from the
                // SDK.
                case 7:
                    loader = new CsjRewardVideoAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 8:
                    loader = new FullScreenVideoAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 12:
                    loader = new ExpressNativeAdLoader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 15:
                    loader = new ExpressAdLoader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 16:
                    loader = new DrawVideoFeedAd(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 17:
                    loader = new FullScreenVideoWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 20:
                    loader = new FullScreenVideoInteractionWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 21:
                    loader = new BiddingAdWorker(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 22:
                    loader = new ExpressBannerAd(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 23:
                    loader = new CsjFullScreenRewardVideoAd(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                // Types with no case, such as 3, 9, 10, 11, 13, 14, 18 and 19, land here and leave
                // loader null.
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367750L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // A new worker is built on every call and nothing is cached, so two calls with the same
        // arguments give two independent loaders.
        return loader;
    }
}
