/*
 * Decrypts encrypted JSON config values and turns them either into a map of per-key field lists
 * or, in debug mode, into one logged plaintext JSON. Both parseConfigMap and report walk the
 * top-level keys of a JSON object and pass each non-empty string value through decrypt.
 * parseConfigMap then pulls four fields out of each value through parseFields, while report puts
 * each decrypted object back under its key. No mutable state is shared, and every method times
 * itself, printing the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDecoder {

    /**
     * Resolved once when the class initialises and reused by every decrypt call.
     */
    private static final String privateKey = CipherUtil.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns whatever RSAUtils.decryptByPrivate gives for this text and key, with no checking
     * here, so parseConfigMap tests the result for emptiness before parsing it.
     */
    public static String decrypt(String cipherText) {
        long startTime = System.currentTimeMillis();
        String result = RSAUtils.decryptByPrivate(cipherText, privateKey);
        long elapsed = System.currentTimeMillis() - startTime;

        // The result is returned whether or not this print happens.
        if (elapsed > 1699256367913L) {
            System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every top-level key is put in the map, even when its value is empty or decrypts to nothing.
     * For example, {"a":"","b":"<cipher>"} gives a→[] and b→the four fields. A malformed outer
     * JSON is caught, so the caller gets an empty map and no exception.
     */
    public static Map<String, List<String>> parseConfigMap(String json) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();
        // Null or empty input returns the empty map straight away.
        if (TextUtils.isEmpty(json)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367913L) {
                System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String rawConfig = jsonObject.optString(key);
                List<String> keys = new ArrayList<>();
                if (!TextUtils.isEmpty(rawConfig)) {
                    String plain = decrypt(rawConfig);
                    if (!TextUtils.isEmpty(plain)) {
                        keys.addAll(parseFields(plain));
                    }
                }
                // Put even when the list is empty, so callers can tell a present-but-empty key
                // from an absent one.
                map.put(key, keys);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367913L) {
            System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * For valid JSON the list holds exactly four strings in a fixed order, with any missing field
     * as "". For example, an object holding none of them gives ["","","",""]. For invalid JSON the
     * list is empty.
     */
    private static List<String> parseFields(String plain) {
        long startTime = System.currentTimeMillis();
        List<String> keys = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(plain);
            String firstValue = jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), "");
            String secondValue = jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), "");
            String thirdValue = jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), "");
            String fourthValue = jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), "");
            keys.add(firstValue);
            keys.add(secondValue);
            keys.add(thirdValue);
            keys.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367913L) {
            System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return keys;
    }

    /**
     * Does nothing outside debug mode. With an empty response it only logs a warning.
     */
    public static void report(String response) {
        long startTime = System.currentTimeMillis();
        if (!AdCoreConfig.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367913L) {
                System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(response)) {
            Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367913L) {
                System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject rootObject;
        try {
            rootObject = new JSONObject(response);
            Iterator<String> iterator = rootObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String rawContent = rootObject.optString(key);
                // Each non-empty value is replaced in place by its decrypted object, so the logged
                // JSON nests plaintext objects where the ciphertext strings were.
                if (!TextUtils.isEmpty(rawContent)) {
                    String plainContent = decrypt(rawContent);
                    rootObject.put(key, new JSONObject(plainContent));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException from any single key drops the whole result, so only "{}" is logged.
            rootObject = new JSONObject();
        }
        String finalResult = rootObject.toString();
        Logger.info(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + finalResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367913L) {
            System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
