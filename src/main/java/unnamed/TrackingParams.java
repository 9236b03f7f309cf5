/*
 * Builds tracking fields from a string map. Three exact keys fill token, payload and signature.
 * The payload is then split into segments, and a segment starting with one of four prefixes gives
 * host, path, port or scheme, with the prefix removed and the value optionally trimmed of a
 * leading and trailing marker.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;

import java.util.Map;

public class TrackingParams {
    /**
     * All fields stay null when their key or prefix is absent.
     */
    private String token;
    private String payload;
    private String signature;
    private String host;
    private String path;
    private String port;
    private String scheme;

    public TrackingParams(Map<String, String> strings, boolean clean) {
        // A null map leaves every field null.
        if (strings == null) return;
        for (String key : strings.keySet()) {
            if (TextUtils.equals(key, CipherUtil.decode(
                    new byte[]{},
                    new byte[]{})))
                token = strings.get(key);
            else if (TextUtils.equals(key, CipherUtil.decode(
                    new byte[]{},
                    new byte[]{})))
                payload = strings.get(key);
            else if (TextUtils.equals(key, CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}))) signature = strings.get(key);
        }
        // Without a payload, host, path, port and scheme stay null.
        if (payload == null) return;
        // String.split treats the separator as a regex and drops trailing empty segments.
        String[] split = payload.split(CipherUtil.decode(
                new byte[]{11},
                new byte[]{}));

        // Prefixes are tested in order and the first match wins; a later segment with the same
        // prefix overwrites an earlier value.
        for (String s : split) {
            if (s.startsWith(CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}))) {
                host = stripPrefix(CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}), s);
                host = cleanValue(host, clean);
            } else if (s.startsWith(CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}))) {
                path = stripPrefix(CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}), s);
                path = cleanValue(path, clean);
            } else if (s.startsWith(CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}))) {
                port = stripPrefix(CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}), s);
                port = cleanValue(port, clean);
            } else if (s.startsWith(CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}))) {
                scheme = stripPrefix(CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}), s);
                scheme = cleanValue(scheme, clean);
            }
        }
    }



    /**
     * Callers check startsWith first, so the substring bounds hold; for example, a prefix of
     * length 3 on a 10-character segment returns characters 3 to 9.
     */
    private String stripPrefix(String prefix, String content) {
        return content.substring(prefix.length(), content.length());
    }

    /**
     * Returns the input unchanged when cleaning is off or the input is null or empty.
     */
    private String cleanValue(String input, boolean clean) {
        if (!clean || TextUtils.isEmpty(input)) return input;

        String result = input;
        if (result.startsWith(CipherUtil.decode(
                new byte[]{},
                new byte[]{}))) {
            // replaceFirst takes a regex; after the startsWith check it removes the leading
            // marker.
            result = result.replaceFirst(CipherUtil.decode(
                    new byte[]{},
                    new byte[]{}), "");
        }

        // Only one trailing character is dropped, which assumes the end marker is one character
        // long.
        if (result.endsWith(CipherUtil.decode(
                new byte[]{},
                new byte[]{})))
            result = result.substring(0, result.length() - 1);
        return result;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getSignature() {
        return signature;
    }

    public String getPayload() {
        return payload;
    }

    public String getScheme() {
        return scheme;
    }

    public String getToken() {
        return token;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // Includes port, token, signature and payload but not host, path or scheme; null fields
        // print as "null".
        return CipherUtil.decode(
                new byte[]{},
                new byte[]{}) + port
                + CipherUtil.decode(
                new byte[]{},
                new byte[]{}) + token
                + CipherUtil.decode(
                new byte[]{},
                new byte[]{}) + signature
                + CipherUtil.decode(
                new byte[]{},
                new byte[]{}) + payload
                + CipherUtil.decode(
                new byte[]{},
                new byte[]{});
    }
}
