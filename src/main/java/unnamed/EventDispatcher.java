/*
 * Fans out ad-event calls to a fixed list of ReportSink handlers: an AdRequestLimiter, then an
 * EventTracker2. dispatchTrack and notifyEvent call every handler, while queryFirstResult stops at
 * the first positive answer. updateCounts routes settings by concrete handler type, and
 * reportEvent goes only to AdLogger. Every method measures its own elapsed time with
 * System.currentTimeMillis. getInstance returns a lazily created shared instance, but the public
 * constructor also allows separate instances, each with its own handler list.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    /**
     * volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly constructed dispatcher.
     */
    private static volatile EventDispatcher instance;

    private ArrayList<ReportSink> handlers = new ArrayList<>();

    public EventDispatcher() {
        // Order matters: queryFirstResult consults the limiter before the tracker, and its
        // positive result hides the tracker's.
        handlers.add(new AdRequestLimiter());
        handlers.add(new EventTracker2());
    }

    public static EventDispatcher getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1699256367916L){
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void dispatchTrack(String ad_from, String ad_type, String event, int level, String extra) {
        long start = System.currentTimeMillis();
        // Each handler receives the same arguments in list order; an exception from one stops the
        // rest.
        for (ReportSink evtTracker : handlers){
            evtTracker.release(ad_from, ad_type, event, level, extra);
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1699256367916L){
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 查询结果，返回第一个大于0的结果
    public int queryFirstResult(String ad_from, String ad_type, String p_ad_from, boolean isFeedExposure, boolean locked) {
        long start = System.currentTimeMillis();
        for (ReportSink evtTracker : handlers){
            // Example: if the limiter returns 0 and the tracker returns 3, the result is 3. If the
            // limiter returns 2, the tracker is never asked. Zero and negative results are
            // skipped, and 0 is returned when no handler is positive.
            int result = evtTracker.track(ad_from, ad_type, p_ad_from, isFeedExposure, locked);
            if(result > 0){
                long cost = System.currentTimeMillis() - start;
                if(cost > 1699256367916L){
                    System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1699256367916L){
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void reportEvent(String event, String pAdFrom) {
        long start = System.currentTimeMillis();
        // Bypasses the handlers entirely; the event name is prefixed with a fixed label before
        // logging.
        AdLogger.log(CipherUtil.decrypt(new byte[]{}, new byte[]{}) + event, pAdFrom);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1699256367916L){
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * windowTime and effectLimit configure the AdRequestLimiter; vipDowngrade and vipWhiteList
     * configure the EventTracker2. Handlers of any other type are left untouched.
     */
    public void updateCounts(int windowTime, int effectLimit, int vipDowngrade, List<String> vipWhiteList) {
        long start = System.currentTimeMillis();
        for (ReportSink evtTracker : handlers){
            if(evtTracker instanceof AdRequestLimiter){
                ((AdRequestLimiter) evtTracker).configure(windowTime, effectLimit);
            }else if(evtTracker instanceof EventTracker2){
                ((EventTracker2) evtTracker).configure(vipDowngrade, vipWhiteList);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1699256367916L){
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyEvent(String ad_from, String ad_type, String event) {
        long start = System.currentTimeMillis();
        // Calls flush on every handler, in list order.
        for (ReportSink evtTracker : handlers){
            evtTracker.flush(ad_from, ad_type, event);
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1699256367916L){
            System.out.println(cost + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
