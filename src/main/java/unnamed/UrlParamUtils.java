/*
 * Merges a map of query parameters into a URL. Keys already present with a non-empty value are
 * rewritten in the URL string through a regex; all other keys are appended with a Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {

    public static String appendParams(String url, Map<String, String> params) {
        long tic = System.currentTimeMillis();

        Uri uri = Uri.parse(url);
        Map<String, String> notContains = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = uri.getQueryParameter(key);
            // A key present with an empty value is treated like a missing key and goes to the
            // append path.
            if (TextUtils.isEmpty(value)) {
                notContains.put(key, entry.getValue());
            } else {
                // Only the string is rewritten; later lookups still read the uri parsed from the
                // original URL.
                url = replaceParam(url, key, entry.getValue());
            }

        }
        if (notContains.size() > 0) {
            // The URL is reparsed here so the appended parameters land on the rewritten version.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : notContains.entrySet()) {
                // Appended parameters come out in HashMap iteration order, not the order of the
                // input map.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }

        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256368057L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return url;

    }

    private static String replaceParam(String url, String key, String replaceValue) {
        long tic = System.currentTimeMillis();

        String newUrl = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // The key is placed into the pattern as is, so any characters in it that have regex
            // meaning keep that meaning; in the replacement, $ and backslash in the value are read
            // as replaceAll syntax.
            String regex = CipherUtil.decode(new byte[]{}, new byte[]{}) + key + CipherUtil.decode(new byte[]{}, new byte[]{});

            newUrl = url.replaceAll(regex, key + CipherUtil.decode(new byte[]{}, new byte[]{}) + replaceValue);
        }
        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256368057L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return newUrl;
    }

}
