/*
 * Stores an ad configuration JSON object as a string in a preferences store and reads it back.
 * saveConfig serializes the object with toString and writes it under a key produced by
 * CipherUtil.decode. loadConfig reads that key and parses the text, so both methods must use the
 * same key for the round trip to work. Both share the single PrefsHelper that the constructor
 * opens.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

public class AdConfigStore {

    private final PrefsHelper prefs;

    public AdConfigStore() {
        // The store is opened with the AdCoreConfig context, so that context must be set before an
        // instance is created.
        prefs = new PrefsHelper(AdCoreConfig.getContext(), CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void saveConfig(JSONObject adConfigJson) {
        long currentTimeMillis = System.currentTimeMillis();
        prefs.putString(CipherUtil.decode(new byte[]{}, new byte[]{}), adConfigJson.toString());

        long callDuration = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration > 1699256368127L){System.out.println(callDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    }

    public JSONObject loadConfig() {
        long currentTimeMillis = System.currentTimeMillis();

        String cfgText = prefs.getString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored string returns an empty JSONObject rather than null, so
        // callers can read fields even before anything has been saved.
        if (TextUtils.isEmpty(cfgText)) {
            long callDuration = System.currentTimeMillis() - currentTimeMillis;
            if (callDuration > 1699256368127L){System.out.println(callDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            return new JSONObject();
        }
        JSONObject adConfigJson;
        try {
            adConfigJson = new JSONObject(cfgText);
        } catch (JSONException e) {
            e.printStackTrace();
            long callDuration = System.currentTimeMillis() - currentTimeMillis;
            if (callDuration > 1699256368127L){System.out.println(callDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            // Stored text that is not valid JSON returns null, so callers must tell a corrupt
            // entry (null) apart from one never saved (empty object).
            return null;
        }
        long callDuration = System.currentTimeMillis() - currentTimeMillis;
        if (callDuration > 1699256368127L){System.out.println(callDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return adConfigJson;
    }
}
