/*
 * Ad loader for a bidding position that passes every constructor argument unchanged to
 * BiddingAdLoader. It makes no ad request: loading records a failure and hands control to
 * loadNext. Showing only runs a timing check, and the bidding token is fetched from the TTAdSdk ad
 * manager using the slot built by buildAdSlot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BiddingAdWorker extends BiddingAdLoader {
    public BiddingAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String channel) {
        super(ctx, adSource, positionConfigItem, adListener, params, channel);
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367736L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // The failure is reported with a reason from CipherUtil.decode before loadNext moves on,
        // so every load attempt through this worker is counted as failed.
        loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367736L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long start = System.currentTimeMillis();
        // The slot comes from buildAdSlot, and the flag true and the number 2 are passed as given;
        // the timing check that follows does not alter the returned token.
        String token = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367736L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
