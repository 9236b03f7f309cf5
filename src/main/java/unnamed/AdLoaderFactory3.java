package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory3 {

    /**
     * 根据广告的参数创建对应的adworker，不支持的广告源或类型返回 null
     */
    public static AdLoader createLoader(Context activity, AdSource adSource, PositionConfigBean.PositionConfigItem position,
                                        IAdListener statusListener,
                                        AdWorkerParams adWorkerParams, String extra) {
        long startTime = System.currentTimeMillis();
        String sdkName = adSource != null ? adSource.getSourceType() : "";
        int adType = position != null ? position.getAdType() : -1;
        AdLoader loader = null;

        if (sdkName.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    loader = new AdType1Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 2:
                    loader = new AdType2Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 4:
                    loader = new AdType4Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 5:
                    loader = new AdType5Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 6:
                    loader = new AdType6Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 7:
                    loader = new AdType7Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 8:
                    loader = new AdType8Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 12:
                    loader = new AdType12Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 15:
                    loader = new AdType15Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 16:
                    loader = new AdType16Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 17:
                    loader = new AdType17Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 20:
                    loader = new AdType20Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 21:
                    loader = new AdType21Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 22:
                    loader = new AdType22Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 23:
                    loader = new AdType23Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 25:
                    loader = new AdType25Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 26:
                    loader = new AdType26Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                case 27:
                    loader = new AdType27Loader(activity, adSource, position, statusListener, adWorkerParams, extra);
                    break;
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367750L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
