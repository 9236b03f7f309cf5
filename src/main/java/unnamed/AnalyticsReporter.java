/*
 * Builds small JSON event payloads and passes them to AdCoreConfig.trackEvent. reportStringLong
 * and reportStringBoolean each put two decoded keys, with the caller's values, into a new
 * JSONObject and send it under a decoded event name. logAndReport and reportTimed reduce their
 * arguments to one value and send it through those two methods. Every method records the
 * wall-clock start and computes the elapsed interval around its work. No state is kept between
 * calls.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * Picks the first decoded string only when i is exactly 1; any other value, including 0 or a
     * negative, takes the second branch.
     */
    public static String selectString(int i) {
        long start = System.currentTimeMillis();
        String result = i==1? CipherUtil.decode(new byte[]{}, new byte[]{}):CipherUtil.decode(new byte[]{}, new byte[]{});
        long interval = System.currentTimeMillis() - start;
        if (interval > 1699256368122L){
            System.out.println(interval + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportStringLong(String first, long second) {
        long start = System.currentTimeMillis();
        JSONObject jo = new JSONObject();
        // A JSONException from put is only printed, so trackEvent still runs with whatever keys
        // were added before the failure.
        try{
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), first);
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), second);
        }catch (JSONException e){
            e.printStackTrace();
        }
        AdCoreConfig.trackEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), jo);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1699256368122L){
            System.out.println(interval + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStringBoolean(String first, boolean second){
        long start = System.currentTimeMillis();
        JSONObject jo = new JSONObject();
        try{
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), first);
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), second);
        }catch (JSONException e){
            e.printStackTrace();
        }
        AdCoreConfig.trackEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), jo);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1699256368122L){
            System.out.println(interval + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * All three arguments go into one concatenated log message, but only first is reported as an
     * event; second and third reach the log line only.
     */
    public static void logAndReport(boolean first, int second, long third)  {
        long start = System.currentTimeMillis();
        Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{})+first+ CipherUtil.decode(new byte[]{}, new byte[]{})+second+ CipherUtil.decode(new byte[]{}, new byte[]{})+third);
        reportStringBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}),first);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1699256368122L){
            System.out.println(interval + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only second is reported, through reportStringLong; first and third are not used.
     */
    public static void  reportTimed(boolean first, long second, int third){
        long start = System.currentTimeMillis();
        reportStringLong(CipherUtil.decode(new byte[]{}, new byte[]{}),second);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1699256368122L){
            System.out.println(interval + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
