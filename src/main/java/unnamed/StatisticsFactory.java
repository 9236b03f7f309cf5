/*
 * Creates a StatisticsUploadFilter, passing null to its constructor, and returns it as a
 * StatisticsFilter. Each call yields a fresh instance.
 */
package unnamed;

import com.telmeno.core.statistics.support.StatisticsFilter;

public class StatisticsFactory {
    public StatisticsFilter createStatistics() {
long entryTime = System.currentTimeMillis();

        StatisticsFilter statistics = new StatisticsUploadFilter(null);

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256367817L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }
}
