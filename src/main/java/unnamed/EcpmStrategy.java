/*
 * Strategy of type 6 that acts only on loaders at position type 5. It passes the loader's eCPM to
 * the AdRevenueTracker singleton and forwards the value handed back to the callback as a string.
 * prepare does nothing, and a null loader is ignored. Because the result arrives through a lambda,
 * the callback may run after load returns, depending on when dispatchEcpm calls it.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public class EcpmStrategy implements AdStrategy {
    private static final String tag = CipherUtil.decode(new byte[]{}, new byte[]{});

    @Override
    public int getType() {

        long startTime = System.currentTimeMillis();

        int temp = 6;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368040L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    @Override
    public void prepare(Callback2 callback) {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368040L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {

        long startTime = System.currentTimeMillis();

        if (adLoader == null) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1699256368040L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Only position type 5 reports its eCPM through the callback.
        if (adLoader.getPositionType() == 5) {
            // The position id is read before the dispatch and captured by the lambda, so the log
            // shows the position as it was when load ran.
            final String position = adLoader.getPositionId();
           AdRevenueTracker.getInstance().dispatchEcpm(adLoader.getEcpm(), bigDecimal -> {

                    long callbackStart = System.currentTimeMillis();

                    Logger.debug(tag, CipherUtil.decode(new byte[]{}, new byte[]{}) + position);
                    Logger.debug(tag, CipherUtil.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                    // The lambda's argument is turned into a string with toString, so a null
                    // argument would throw here rather than reach the callback.
                    callback.onResult(bigDecimal.toString());

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;

                    if (callbackElapsed > 1699256368040L) {
                        System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368040L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }
}
