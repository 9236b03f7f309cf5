/*
 * Caps how many ad requests may be in flight or recently finished within a sliding time window.
 * flush marks a request as in flight by adding a placement/event key to a set. release moves a
 * matching key out of that set and records a completion time on the monotonic clock. track drops
 * completion times older than the window and compares the sum of both groups with the limit.
 * configure must first be given a positive window and a positive limit; until then every entry
 * point returns early.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.CipherUtil;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 按时间窗口限制广告请求数
 */
public class AdRequestLimiter implements ReportSink {
    /**
     * Window length in seconds, turned into milliseconds in evictExpired; zero until configure
     * runs.
     */
    private int windowSeconds = 0;
    /**
     * Limit that track compares against completed-in-window plus in-flight requests; reaching it,
     * not only exceeding it, triggers the limit.
     */
    private int maxCount = 0;
    /**
     * Keys of requests in flight, added by flush and removed by release; being a set, the same
     * placement and event pair counts once however often it is flushed.
     */
    private Set keys= new HashSet();
    /**
     * Completion times from SystemClock.elapsedRealtime, appended at the tail by release, so they
     * stay in ascending order with the oldest at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList();
    /**
     * True only when configure last received a positive window and a positive limit.
     */
    private boolean enabled = false;
    /**
     * Drops completion times from the head while they are at least one window old and stops at the
     * first newer one, which the ascending order makes sufficient. With a 30-second window the
     * threshold is 30000 ms, so an entry stamped at 10000 is removed once elapsedRealtime reaches
     * 40000.
     */
    private void evictExpired(){
        long start = System.currentTimeMillis();
        Long elapsed = this.timestamps.peekFirst();
        while (elapsed != null && SystemClock.elapsedRealtime() - elapsed >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            elapsed = this.timestamps.peekFirst();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1699256367916L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                , new byte[]{}
            ));
        }
    }

    /**
     * Joins placement id and event name with a decoded separator; flush and release both build
     * keys here, which is what lets a release find its flush.
     */
    private String buildKey(String placementId, String adapterCode){
        long start = System.currentTimeMillis();
        String result = placementId +  CipherUtil.decode(
            new byte[]{}
            , new byte[]{}
        ) + adapterCode;
        long end = System.currentTimeMillis();
        if (end - start > 1699256367916L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                , new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public int track(
                      String placementName,
                      String adapterCode,
                      String templateId,
                      boolean isApiTemplate,
                      boolean isClientBidding
    ){
        long start = System.currentTimeMillis();
        // A disabled limiter never blocks: it returns 0 without touching state.
        if (!this.enabled)
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                    , new byte[]{}
                ));
            }
            return 0;
        }

        // Only the one adapter code given by the decoded constant is limited; any other adapter
        // passes with 0.
        if (!CipherUtil.decode(
                                new byte[]{}
        , new byte[]{}
        ).equals(adapterCode))
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                        , new byte[]{}
                ));
            }
            return 0;
        }

        // API template requests are exempt and return 0 before any counting.
        if (isApiTemplate)
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                        , new byte[]{}
                ));
            }
            return 0;
        }

        // Evict first so the count includes only completions inside the current window.
        this.evictExpired();
        // 窗口内已完成的请求数加上进行中的请求数
        int total =  this.timestamps.size() + this.keys.size();
        // Builds a report text from the placement name, the completed count and the in-flight
        // count with decoded labels; this text is sent on both outcomes.
        StringBuffer append = new StringBuffer(CipherUtil.decode(
                new byte[]{}
                , new byte[]{}
        ));
        append.append(placementName)
                .append(CipherUtil.decode(
                new byte[]{}
                        , new byte[]{}
    ))
                .append(this.timestamps.size())
                .append(CipherUtil.decode(
                new byte[]{}
                        , new byte[]{}
    ))
                .append(CipherUtil.decode(
                new byte[]{}
                        , new byte[]{}
    ))
                .append(this.keys.size())
                .append(CipherUtil.decode(
                new byte[]{}
                        , new byte[]{}
    ));
        // Example: maxCount 3 with two recent completions and one request in flight gives total 3,
        // so the limit applies; one completion and one in flight gives 2, so the request passes.
        if (total >= maxCount)
        {
            // The extra decoded suffix appears in the text only in the limited case.
            append.append(CipherUtil.decode(
                new byte[]{}
                , new byte[]{}
            ));
            // Reports under one decoded event name, then returns 6 to the caller.
            EventDispatcher.getInstance()
                    .reportEvent(
                            CipherUtil.decode(
                            new byte[]{}
                            , new byte[]{}
                            ),
                            append.toString()
                    );
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                        , new byte[]{}
                ));
            }
            // 已达上限
            return 6;
        }else
        {
            // Under the limit the text goes out under a different decoded event name and 0 is
            // returned; track itself never changes keys or timestamps, which only flush and
            // release maintain.
            EventDispatcher.getInstance()
                    .reportEvent(
                    CipherUtil.decode(
                            new byte[]{}
                            , new byte[]{}
                    ),
                    append.toString()
            );

            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                        , new byte[]{}
                ));
            }
            return 0;
        }



    }

    /**
     * Moves a request from in flight to completed when its location matches.
     */
    @Override
    public void release(
                        String placementId,
                        String eventName,
                        String location,
                        int i,
                        String templateId
    ){
        long start = System.currentTimeMillis();
        if (!this.enabled)
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                    , new byte[]{}
                ));
            }
            return;
        }

        // Only the location equal to the decoded constant is tracked; other locations leave state
        // unchanged.
        if (!CipherUtil.decode(
                                new byte[]{}
        , new byte[]{}
        ).equals(location))
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                        , new byte[]{}
                ));
            }
            return;
        }

        // A completion time is recorded only if the key was present, so a release without an
        // earlier flush, or a second release for the same key, adds nothing to the window count.
        if (this.keys.remove(this.buildKey(placementId,eventName)))
        {
            this.timestamps.offer(SystemClock.elapsedRealtime());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1699256367916L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }
    }

    /**
     * Records a request as in flight under its placement and event key.
     */
    @Override
    public void flush(String placementId, String eventName, String location){
        long start = System.currentTimeMillis();
        if (!this.enabled)
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                    , new byte[]{}
                ));
            }
            return;
        }

        // Same location filter as release, so both sides act on the same requests.
        if (!CipherUtil.decode(
                                new byte[]{}
        , new byte[]{}
        ).equals(location))
        {
            long end = System.currentTimeMillis();
            if (end - start > 1699256367916L)
            {
                System.out.println((end -start) + CipherUtil.decode(
                    new byte[]{}
                        , new byte[]{}
                ));
            }
            return;
        }

        // Adding a key already present changes nothing, so repeated flushes before a release count
        // as one request.
        this.keys.add(this.buildKey(placementId,eventName));


        long end = System.currentTimeMillis();
        if (end - start > 1699256367916L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }

    }

    /**
     * Keeps existing keys and timestamps: disabling only stops updates, and re-enabling resumes
     * with whatever they still hold.
     */
    public void configure(int windowSeconds, int maxCount) // 设置时间窗口（秒）与上限，两者都大于 0 时启用
    {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // Reports the new window and limit, adding one of two decoded labels chosen by the enabled
        // flag.
        EventDispatcher.getInstance()
                .reportEvent(CipherUtil.decode(
                        new byte[]{}
                        , new byte[]{}
                ),
                        CipherUtil.decode(
                                new byte[]{}
                                , new byte[]{}
                        ) + windowSeconds
                + CipherUtil.decode(
                        new byte[]{}
                        , new byte[]{}
                ) + maxCount
        + CipherUtil.decode(
                        new byte[]{}
                        , new byte[]{}
                ) +
                (this.enabled ?  CipherUtil.decode(
                        new byte[]{-56, -114, -78, -41, -96, -100}
                        , new byte[]{}
                ) : CipherUtil.decode(
                        new byte[]{-56, -73, -127, -37, -89, -98}
                        , new byte[]{}
                ))
                + CipherUtil.decode(
                        new byte[]{}
                        , new byte[]{}
                )
        );


        long end = System.currentTimeMillis();
        if (end - start > 1699256367916L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }
    }
}
