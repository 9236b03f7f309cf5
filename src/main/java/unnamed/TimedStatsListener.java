/*
 * Wraps another StatisticsFilter. shouldFilter answers true only when a delegate exists and that
 * delegate says to filter, so a null delegate filters nothing.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.statistics.support.StatisticsFilter;

import org.json.JSONObject;

class TimedStatsListener implements StatisticsFilter {
    private final StatisticsFilter delegate;

    TimedStatsListener(StatisticsFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject jsonObject) {
        long time1 = System.currentTimeMillis();
        boolean var = delegate != null && delegate.shouldFilter(eventName, jsonObject);
        // The elapsed milliseconds are printed with a decoded suffix only above a fixed threshold,
        // and this never changes the answer.
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256367816L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
