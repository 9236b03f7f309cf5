/*
 * Implements an ad strategy of type 7 that, given an ad loader of position type 6 or 4, passes the
 * loader's eCPM to AdRevenueTracker and returns the string form of the value that tracker hands
 * back through the callback. prepare does no work, and a null loader or any other position type
 * reaches no callback at all.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public class EcpmReporter implements AdStrategy {


    private static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});

    public EcpmReporter() {
    }

    @Override
    public int getType() {
        long timestamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1699256368041L)
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        // A fixed strategy type, not derived from any state; changing it changes how callers tell
        // this strategy apart.
        return 7;
    }

    @Override
    public void prepare(Callback2 callback) {

        long timestamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1699256368041L)
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {

        long timestamp = System.currentTimeMillis();
        // A null loader returns at once, so the callback is never invoked for it.
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256368041L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int adType = adLoader.getPositionType();
        // Only position types 6 and 4 report their eCPM
        if (adType == 6 || adType == 4) {
            // The callback is reached only through the lambda given to dispatchEcpm, so when it
            // runs, and whether it runs, depends on dispatchEcpm, and load itself returns without
            // waiting for it.
            AdRevenueTracker.getInstance().dispatchEcpm(adLoader.getEcpm(), ecpm2 -> {

                        long timestamp1 = System.currentTimeMillis();

                        String positionId = adLoader.getPositionId();
                        Logger.debug(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);
                        Logger.debug(TAG, CipherUtil.decode(new byte[]{}, new byte[]{})+ecpm2.toString());
                        // The result handed back is ecpm2.toString(), the value the tracker passed
                        // in, not the loader's raw getEcpm result.
                        callback.onResult(ecpm2.toString());
                        long duration = System.currentTimeMillis() - timestamp1;
                        if (duration > 1699256368041L)
                            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
            );
        }
        long duration1 = System.currentTimeMillis() - timestamp;
        if (duration1 > 1699256368041L)
            System.out.println(duration1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
