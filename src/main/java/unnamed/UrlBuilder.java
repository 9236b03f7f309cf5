/*
 * Builds the address strings that the app passes to its web and routing layers. Most methods read
 * the server base URL from NetHelper for the app context, append a decoded path constant and any
 * arguments, URL-encode the whole address, and put a decoded prefix in front so the target travels
 * as one encoded value. Some methods return plain addresses, some pick a constant by whether
 * NetHelper reports a test server, and some act instead of returning, either by launching an
 * address through UrlLauncher or by opening an ARouter route. The base URL is read on every call,
 * so a change of server shows up in the next result.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.UrlLauncher;
import com.syvetor.vipgift.CipherUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every member is static, so callers use the class directly. The static constants are decoded once
 * during class initialization, but the decode calls written inside methods run again on each
 * invocation.
 */
public class UrlBuilder {

    /**
     * These initializers run in declaration order when the class is first used, so an exception
     * thrown by CipherUtil.decode here surfaces as an ExceptionInInitializerError on that first
     * use, before any builder method runs.
     */
    public static final String headerPrefix = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String secretKey = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String logPath = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String cachePath = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String versionParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String sortParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String pageParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String cityParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String langParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String sessionParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String sessionPrefix = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String clientParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String signParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String packageParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String paramPrefix = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String userParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String amountParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String orderParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String searchParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String listParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String detailParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String topicParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String cardParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String pointParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String pageSizeParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String tokenParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String couponParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String reportParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String stateParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String rankParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String countParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String categoryParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String typeParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String statusParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String callbackParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String keywordParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String infoParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String bannerParam = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String storeParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String nameParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String itemParam = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * This is placed between the base URL and the caller's path by buildPathUrl, with no encoding.
     */
    private static final String pathSegment = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * buildFormattedUrl passes this to String.format as an argument, not as the format pattern.
     */
    private static final String formatPattern = CipherUtil.decode(new byte[]{}, new byte[]{});

    // ------------------------------------------------------------------------
    // URL构建方法
    // ------------------------------------------------------------------------

    public static String buildPathUrl(String path) {
        // The result is unencoded, and path is appended unchanged, so the caller must supply any
        // escaping it needs. A null path is concatenated as the text "null".
        return NetHelper.getBaseUrl(AppHelper.getContext()) + pathSegment + path;
    }

    /**
     * Unlike most builders here, this one uses the two-argument URLEncoder.encode with a charset
     * name that is decoded at runtime.
     */
    public static String buildSignedUrl() {
        String set = CipherUtil.decode(new byte[]{}, new byte[]{});
        String encode = null;
        try {
            encode = URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + signParam, CipherUtil.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // If the named charset is not supported, encode stays null and the concatenation below
            // returns the prefix followed by the text "null".
            e.printStackTrace();
        }
        return set + encode;
    }

    public static String resolveEnvUrl() {
        // String.equals is an exact, case-sensitive comparison, so a base URL that differs only by
        // a trailing slash or by letter case selects the second constant.
        return NetHelper.getBaseUrl(AppHelper.getContext()).equals(CipherUtil.decode(new byte[]{}, new byte[]{})) ? CipherUtil.decode(new byte[]{}, new byte[]{}) : CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public static String buildTokenUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + tokenParam);
    }

    /**
     * The inner buffer builds base, paramPrefix, then decoded key and value pairs, and encodes the
     * whole address once. The text is not escaped on its own first. Numbers and the flag are
     * written in decimal and as true or false, so 3, 20, true become "3", "20", "true".
     */
    public static String buildQueryUrl(String text, int first, int second, boolean flag) {
        return new StringBuffer(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(NetHelper.getBaseUrl(AppHelper.getContext()))
                        .append(paramPrefix)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(text)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(first)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(second)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(flag)
                        .toString()))
                .toString();
    }

    /**
     * This uses the same layout as buildQueryUrl, but StringBuffer.append(double) writes
     * Double.toString output: 120.5 becomes "120.5", 3 becomes "3.0", and 0.0001 becomes "1.0E-4".
     */
    public static String buildGeoQueryUrl(String text, double first, double second, boolean flag) {
        return new StringBuffer(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(NetHelper.getBaseUrl(AppHelper.getContext()))
                        .append(paramPrefix)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(text)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(first)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(second)
                        .append(CipherUtil.decode(new byte[]{}, new byte[]{})).append(flag)
                        .toString()))
                .toString();
    }

    public static String buildAmountUrl(double amount) {
        // The double is concatenated with Double.toString, so an amount of 10 is written as "10.0"
        // and 0.1+0.2 is written as "0.30000000000000004".
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + amountParam + amount);
    }

    public static String buildInfoUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + infoParam);
    }

    public static String buildListUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + listParam);
    }

    /**
     * The target is placed twice. First, path is encoded once after the prefix. Second, the suffix
     * encodes prefix plus path together after its own decoded key. With number 7, both copies end
     * in "7", and any '%' produced by the first encoding is not re-escaped, because each copy is
     * encoded from the raw text.
     */
    public static String buildSessionUrl(int number) {
        String set = CipherUtil.decode(new byte[]{}, new byte[]{});
        String path = NetHelper.getBaseUrl(AppHelper.getContext()) + sessionParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + number;
        String suffix = CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(set + path);
        return set + URLEncoder.encode(path) + suffix;
    }

    public static String buildLangUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + langParam);
    }

    public static String buildSessionTokenUrl(int number) {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + sessionPrefix + CipherUtil.decode(new byte[]{}, new byte[]{}) + number);
    }

    /**
     * This follows the same three steps as buildSessionUrl, using the same sessionParam but its
     * own inline decoded prefix, separator and key.
     */
    public static String buildCodeUrl(int number) {
        String set = CipherUtil.decode(new byte[]{}, new byte[]{});
        String path = NetHelper.getBaseUrl(AppHelper.getContext()) + sessionParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + number;
        String suffix = CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(set + path);
        return set + URLEncoder.encode(path) + suffix;
    }

    public static String buildOrderUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + orderParam);
    }

    public static String buildCardUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + cardParam);
    }

    public static String buildShareUrl() {
        // This wraps the plain address from buildClientUrl, so any change to that method also
        // changes this result.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildClientUrl());
    }

    public static String buildRankUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + rankParam);
    }

    public static String buildKeywordUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + keywordParam);
    }

    public static String buildGoodsUrl(String value) {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + typeParam + value);
    }

    public static String buildHostUrl() {
        // The choice depends on NetHelper.isTestServer rather than the base URL, unlike
        // resolveEnvUrl, and the returned constant is not encoded.
        if (NetHelper.isTestServer()) {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        } else {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String buildEndpointUrl() {
        // The same test-server switch chooses the constant, but here the choice is URL-encoded and
        // placed after a decoded prefix.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + (NetHelper.isTestServer()
                ? URLEncoder.encode(CipherUtil.decode(new byte[]{}, new byte[]{}))
                : URLEncoder.encode(CipherUtil.decode(new byte[]{}, new byte[]{})));
    }

    public static String buildTopicUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + topicParam);
    }

    public static String buildTopicFilterUrl(String filter) {
        // filter is appended raw after a decoded separator inside the target before encoding. A
        // null filter becomes "null".
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + topicParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + filter);
    }

    public static String buildCategoryUrl(String category) {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + categoryParam + category);
    }

    public static String buildCountUrl(int count) {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + countParam + count);
    }

    /**
     * This is a plain substring test, so a match anywhere in url counts. A null url throws
     * NullPointerException from contains.
     */
    public static boolean containsKeyword(String url) {
        boolean contains = false;
        if (url.contains(keywordParam)) {
            contains = true;
        }
        return contains;
    }

    public static String buildStatusUrl(int number, boolean enabled) {
        // The boolean is mapped to a digit, so number 5 with enabled true ends the target with
        // "5", a decoded separator, and "1".
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + reportParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + number + CipherUtil.decode(new byte[]{}, new byte[]{}) + (enabled ? 1 : 0));
    }

    public static void openPageWithString(String value) {
        // The route path is decoded. Three boolean extras are set to true, false and true, plus
        // one string extra, and then navigation() starts the route.
        ARouter.getInstance().build(CipherUtil.decode(new byte[]{}, new byte[]{})).withBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true).withBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false).withBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true).withString(CipherUtil.decode(new byte[]{}, new byte[]{}), value).navigation();
    }

    public static String buildClientUrl() {
        // The result is unencoded; buildShareUrl reuses it as the target it encodes.
        return NetHelper.getBaseUrl(AppHelper.getContext()) + clientParam;
    }

    public static void openPageWithInts(int first, int second) {
        // Both ints are passed as route extras under decoded keys before navigation() runs.
        ARouter.getInstance().build(CipherUtil.decode(new byte[]{}, new byte[]{})).withInt(CipherUtil.decode(new byte[]{}, new byte[]{}), first).withInt(CipherUtil.decode(new byte[]{}, new byte[]{}), second).navigation();
    }

    public static String buildPageSizeUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + pageSizeParam);
    }

    public static void fetchHomeData() {
        // Nothing is returned. The unencoded address goes straight to UrlLauncher.launch with null
        // as the second argument, and the two methods below follow the same pattern with other
        // decoded paths.
        UrlLauncher.launch(NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedPathUrl() {
        // This does not use the base URL. AppConfig.configStr32 sits between two decoded pieces
        // inside the encoded target.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(CipherUtil.decode(new byte[]{}, new byte[]{}) + AppConfig.configStr32 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public static void fetchDefaultData() {
        UrlLauncher.launch(NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildVersionUrl() {
        // buildVersionPathUrl embeds the same versionParam. Each method has its own inline prefix,
        // so the results can differ only by that prefix.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + versionParam);
    }

    public static void fetchCachedData() {
        UrlLauncher.launch(NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildItemUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + itemParam);
    }

    public static String buildSearchUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + searchParam);
    }

    public static String buildStateUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + stateParam);
    }

    public static String buildVersionPathUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + versionParam);
    }

    public static String buildPageUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + pageParam);
    }

    public static String buildSortUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + sortParam);
    }

    public static String buildCityUrl(String prefix, int number) {
        // The caller's prefix is placed in the result unchanged, before two decoded pieces, and
        // only the base-plus-cityParam-plus-number part is encoded.
        return new StringBuffer(CipherUtil.decode(new byte[]{}, new byte[]{})).append(prefix)
                .append(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .append(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + cityParam + number)).toString();
    }

    public static String buildUserUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + userParam);
    }

    public static String buildPackageUrl() {
        // The path here is an inline decoded constant. The packageParam field is used by
        // buildNameUrl instead, together with AppConfig.configStr32.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildPointUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + pointParam);
    }

    public static String buildNameUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + packageParam + AppConfig.configStr32);
    }

    public static String logSessionUrl() {
        String set = CipherUtil.decode(new byte[]{}, new byte[]{});
        String path = NetHelper.getBaseUrl(AppHelper.getContext()) + logPath;
        // Each call writes the finished address to the error log before returning it, encoding
        // path a second time to build the log message.
        Log.e(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + set + URLEncoder.encode(path));
        return set + URLEncoder.encode(path);
    }

    public static String buildSignedSessionUrl() {
        // This uses the same double placement as buildSessionUrl, with storeParam and no numeric
        // argument.
        String set = CipherUtil.decode(new byte[]{}, new byte[]{});
        String path = NetHelper.getBaseUrl(AppHelper.getContext()) + storeParam;
        String suffix = CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(set + path);
        return set + URLEncoder.encode(path) + suffix;
    }

    public static String buildBannerUrl() {
        // The embedded constant is detailParam. bannerParam is used by buildMarkUrl.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + detailParam);
    }

    public static String buildCouponUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + couponParam);
    }

    public static String buildCouponFilterUrl(String filter) {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + couponParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + filter);
    }

    public static String buildDefaultCallbackUrl() {
        // TextUtils.isEmpty treats null and "" alike, so both give the target without the extra
        // separator.
        return buildCallbackUrl(null);
    }

    /**
     * The target is encoded, placed into a decoded format pattern, and then the formatted text is
     * encoded again after a decoded key. Because of this, the target appears double-encoded in the
     * tail: ':' first becomes "%3A", and then its '%' becomes "%25", giving "%253A".
     */
    public static String buildCallbackUrl(String extra) {
        String encodedTarget = TextUtils.isEmpty(extra)
                ? URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + callbackParam)
                : URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + callbackParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + extra);

        // Only one argument is supplied, so a pattern with more than one placeholder would make
        // String.format throw MissingFormatArgumentException.
        String reason = String.format(
                CipherUtil.decode(new byte[]{}, new byte[]{}),
                encodedTarget
        );

        String right = CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(reason);
        // The formatted text appears once as-is and once re-encoded in the suffix.
        return reason + right;
    }

    public static String buildReportUrl(String secondPart, String firstPart) {
        // The arguments are embedded in the reverse of their parameter order: firstPart goes
        // before secondPart, each after its own decoded separator.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + (URLEncoder.encode(NetHelper.getBaseUrl(AppHelper.getContext()) + nameParam + CipherUtil.decode(new byte[]{}, new byte[]{}) + firstPart + CipherUtil.decode(new byte[]{}, new byte[]{}) + secondPart));
    }

    public static String buildMarkUrl() {
        String set = CipherUtil.decode(new byte[]{}, new byte[]{});
        String path = NetHelper.getBaseUrl(AppHelper.getContext()) + bannerParam;
        String suffix = CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(set + path);
        return set + URLEncoder.encode(path) + suffix;
    }

    public static String buildFormattedUrl(String first, String second, long number) {
        // Five values are formatted in this order: base URL, formatPattern, first, second, and the
        // boxed long. The result is then escaped with Uri.encode instead of URLEncoder, so a space
        // becomes "%20" rather than "+", and unreserved characters such as "-_.~" stay literal.
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), NetHelper.getBaseUrl(AppHelper.getContext()), formatPattern, first, second, Long.valueOf(number)));
    }
}
