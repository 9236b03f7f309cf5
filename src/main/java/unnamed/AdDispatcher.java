/*
 * Routes launch events carried as JSON strings. dispatch reads a nested object from the event,
 * stores its caid and launch source, and may start the host's main activity. It then offers the
 * raw string to up to two handlers found by reflection, and to RuleChain when neither reports
 * success. putExtras and putExtraFromJson copy event fields into an Intent, and buildJson wraps an
 * event type and a JSON payload into one string. The two handler methods are looked up once, when
 * the class loads, and shared by every dispatch call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreIds;
import com.telmeno.core.statistics.AdErrorStatistics;

public class AdDispatcher {

    private static Method primaryMethod;
    private static Method secondaryMethod;

    // Optional handlers resolved by reflection; they stay null when the classes are absent.
    static {
        try {
            // getMethod only finds a public method taking (Context, String); it must be static
            // because dispatch invokes it with a null target.
            primaryMethod = Class.forName(CipherUtil.decode(new byte[]{},new byte[]{})).getMethod(CipherUtil.decode(new byte[]{},new byte[]{}),Context.class,String.class);
        } catch (Exception e){

        }
        try {
            secondaryMethod = Class.forName(CipherUtil.decode(new byte[]{},new byte[]{})).getMethod(CipherUtil.decode(new byte[]{},new byte[]{}),Context.class,String.class);
        } catch (Exception e){

        }
    }

    /**
     * Does nothing when either argument is null; a missing JSON key still writes an extra, because
     * optString returns an empty string.
     */
    public static void putExtraFromJson(Intent intent,JSONObject eventJson){
        long startTime = System.currentTimeMillis();
        if (intent != null && eventJson != null) {
            intent.putExtra(CipherUtil.decode(new byte[]{},new byte[]{}), eventJson.optString(CipherUtil.decode(new byte[]{},new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368042L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

	/**
	 * Leaves the intent untouched unless it is non-null and eventType is non-empty; an empty
	 * subEvent adds no extra, so any earlier value under that key stays.
	 */
	public static void putExtras(Intent intent, String eventType,String subEvent){
        long startTime = System.currentTimeMillis();
		if (intent == null || TextUtils.isEmpty(eventType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368042L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
		    return;
        }
        intent.putExtra(CipherUtil.decode(new byte[]{},new byte[]{}), eventType);
        if (!TextUtils.isEmpty(subEvent)) {
            intent.putExtra(CipherUtil.decode(new byte[]{},new byte[]{}), subEvent);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368042L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
	}

    public static void dispatch(Context context, String eventJson) {
        long startTime = System.currentTimeMillis();
        try {
            // Malformed input throws here and skips all of this setup, but the handlers below
            // still receive the raw string.
            JSONObject json = new JSONObject(eventJson);
            json = json.optJSONObject(CipherUtil.decode(new byte[]{},new byte[]{}));
            if(json != null){
                String tCaid = json.optString(CipherUtil.decode(new byte[]{},new byte[]{}));
                // An empty caid keeps the previously stored one.
                if(!TextUtils.isEmpty(tCaid)){
                    AdCoreIds.setCaid(tCaid);
                }
                AdErrorStatistics.setLaunchSource(json.optString(CipherUtil.decode(new byte[]{},new byte[]{})));
                // A missing flag counts as false, so the main activity is started only when the
                // flag is explicitly true.
                if(json.optBoolean(CipherUtil.decode(new byte[]{},new byte[]{}),false)){
                    if(AdCoreConfig.getParams() != null
                            && AdCoreConfig.getParams().getMainActivityClass() != null) {
                        Intent mainAct = new Intent(context, AdCoreConfig.getParams().getMainActivityClass());
                        // Needed because the context may not be an Activity, and starting an
                        // activity from a non-Activity context requires a new task.
                        mainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainAct);
                    }
                }
            }
        } catch (Exception e){
        }
        // Handlers form a chain: the secondary runs only if the primary is absent, returns false
        // or throws, and RuleChain runs only if both fail.
        boolean ret = false;
        try {
            if (primaryMethod != null) {
                // A handler returning null fails when unboxed; the catch turns that into false.
                ret = (Boolean) primaryMethod.invoke(null, context, eventJson);
            }
        } catch (Exception e){
            ret = false;
        }
        if (!ret) {
            try {
                if (secondaryMethod != null) {
                    ret = (Boolean) secondaryMethod.invoke(null, context, eventJson);
                }
            } catch (Exception e) {
            }
        }
        if (!ret) {
            RuleChain.isAllowed(context, eventJson);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368042L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
	}

    public static String buildJson(String eventType,String eventJson) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(CipherUtil.decode(new byte[]{},new byte[]{}),eventType);
            // If eventJson is not valid JSON, the trace is printed and the result holds only the
            // event type.
            json.put(CipherUtil.decode(new byte[]{},new byte[]{}),new JSONObject(eventJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = json.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368042L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
	    return result;
	}

}
