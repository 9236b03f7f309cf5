/*
 * Reuses the Baidu express interstitial worker with its loading and display behaviour unchanged,
 * and overrides only the ad source type it reports, which becomes SPLASH.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class SplashAdWorker extends BaiduExpressInterstitialWorker {
    /**
     * Passes every argument straight to the parent constructor, so setup is identical to the
     * parent's.
     */
    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String abGroup) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, abGroup);
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long timestamp = System.currentTimeMillis();
        // A fixed SPLASH value; this is the only behaviour that differs from the parent class.
        AdSourceType type = AdSourceType.SPLASH;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1699256367795L)
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return type;
    }
}
