/*
 * Static helpers for ad slot ids and user-facing text. mapSlotId turns a numeric slot id into one
 * of five range values. isBiddingSlot tests the configured slot id against the 14000–14499 range.
 * getUserId works out a user id once and keeps it in the shared static cachedUserId, which
 * replaceUserId and replaceUserIdInView read through it. replaceAppName also stores the app label
 * in cachedAppName on first use and then reuses it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

public class AdSlotUtils {

    /**
     * Filled lazily by replaceAppName from the label of the app's own package, and filled again on
     * any later call while it is still empty.
     */
    private static String cachedAppName;
    /**
     * Public and mutable, so other code can set or clear it. getUserId returns any non-empty value
     * here without looking at the config.
     */
    public static String cachedUserId;
    /**
     * Both placeholders are passed to String.replaceAll as regular expressions, so any regex
     * metacharacters in them take effect.
     */
    public static final String userIdPlaceholder = CipherUtil.decrypt(new byte[]{}, new byte[]{});
    public static final String appNamePlaceholder = CipherUtil.decrypt(new byte[]{}, new byte[]{});

    /**
     * 按广告位id所在的区间映射为对应的广告位id，不在任何区间内或无法解析时原样返回
     */
    public static String mapSlotId(String actSlotId) {
        long start = System.currentTimeMillis();
        // A null, empty or whitespace-only id skips parsing and comes back unchanged.
        if (!StringUtils.isTrimEmpty(actSlotId)) {
            try {
                // Text that is not a plain integer, for example "abc" or " 14001", throws
                // NumberFormatException, which is caught below, and the input is returned
                // unchanged.
                int i = Integer.parseInt(actSlotId);
                // The ranges do not overlap, so the order of checks does not change the result.
                // For example, "15050" misses the first three ranges and matches 15000–15099,
                // while "1500" matches none and is returned as is. -1 counts as part of the lowest
                // range.
                if (14000 <= i && i <= 14499) {
                    actSlotId = slotTypeRange14000;
                } else if (15100 <= i && i <= 15999) {
                    actSlotId = slotTypeRange15100;
                } else if (-1 <= i && i <= 1499) {
                    actSlotId = slotTypeRange0;
                } else if (15000 <= i && i <= 15099) {
                    actSlotId = slotTypeRange15000;
                } else if (17400 <= i && i <= 17499) {
                    actSlotId = slotTypeRange17400;
                }
            } catch (Exception e) {
                // The exception is only printed, never rethrown, so callers always get a string
                // back.
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        return actSlotId;
    }

    /**
     * These range values are public and not final, so any code can reassign them. mapSlotId reads
     * their current values on each call.
     */
    public static String slotTypeRange15100 = CipherUtil.decrypt(new byte[]{}, new byte[]{});
    public static String slotTypeRange14000 = CipherUtil.decrypt(new byte[]{}, new byte[]{});
    public static String slotTypeRange15000 = CipherUtil.decrypt(new byte[]{}, new byte[]{});
    public static String slotTypeRange0 = CipherUtil.decrypt(new byte[]{}, new byte[]{});
    public static String slotTypeRange17400 = CipherUtil.decrypt(new byte[]{}, new byte[]{});

    /**
     * 获取userId并缓存：优先使用配置中的userId，否则按广告位id取默认值
     */
    public static String getUserId() {
        long start = System.currentTimeMillis();
        // A cache hit returns at once, so config changes after the first successful lookup are not
        // seen until cachedUserId is cleared.
        if (TextUtils.isEmpty(cachedUserId) == false) {
            String cached = cachedUserId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            return cached;
        }
        String slotId = AdCoreConfig.getSlotId();
        // This is the default result, used when there is no config user id and the slot id does
        // not match the special value below.
        String ret = CipherUtil.decrypt(new byte[]{}, new byte[]{});
        String configUserId;
        // A missing config is treated the same as an empty user id.
        if (AdCoreConfig.getConfig() != null) {
            configUserId = AdCoreConfig.getConfig().getUserId();
        } else {
            configUserId = "";
        }
        // Precedence is config user id first, then a slot-specific value, then the default.
        if (TextUtils.isEmpty(configUserId) == false) {
            ret = configUserId;
        } else if (CipherUtil.decrypt(new byte[]{}, new byte[]{}).equals(slotId)) {
            ret = CipherUtil.decrypt(new byte[]{}, new byte[]{});
        }
        // An empty result is stored too, but the isEmpty check above means the next call works it
        // out again.
        cachedUserId = ret;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 当前广告位id是否在14000~14499区间内
     */
    public static boolean isBiddingSlot() {
        long start = System.currentTimeMillis();
        int adId;
        try {
            // Integer.valueOf throws NumberFormatException for both null and non-numeric ids, and
            // both cases return false. For example, "14250" gives true and "14500" gives false.
            adId = Integer.valueOf(AdCoreConfig.getSlotId());
        } catch (NumberFormatException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368056L)
                System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean inRange = 14000 <= adId && adId <= 14499;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        return inRange;
    }

    /**
     * 替换文案里的应用名占位符
     */
    public static String replaceAppName(Context context, String text) {
        long start = System.currentTimeMillis();
        // A null context or empty text returns the text unchanged, so a null input stays null.
        if (context == null || TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368056L)
                System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            return text;
        }
        if (TextUtils.isEmpty(cachedAppName)) {
            cachedAppName = PackageUtils.getAppLabelByPackage(context, context.getPackageName());
        }
        // replaceAll treats the placeholder as a regex, and treats any $ or \ in the app label as
        // replacement-group syntax.
        String replaced = text.replaceAll(appNamePlaceholder, cachedAppName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        return replaced;
    }

    /**
     * 替换文案里的userId占位符
     */
    public static String replaceUserId(String text) {
        long start = System.currentTimeMillis();
        // Null or empty text is returned unchanged, without calling getUserId.
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368056L)
                System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            return text;
        }
        // getUserId may work out and cache the id here on the first call.
        String replaced = text.replaceAll(userIdPlaceholder, getUserId());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        return replaced;
    }

    /**
     * 替换TextView文本里的userId占位符
     */
    public static void replaceUserIdInView(TextView tvUserId) {
        long start = System.currentTimeMillis();
        if (tvUserId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368056L)
                System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        CharSequence text = tvUserId.getText();
        // Only plain String text is rewritten. Spanned or other CharSequence text is left in the
        // view untouched.
        if (text instanceof String) {
            String fixedntentDes = ((String) text).replaceAll(userIdPlaceholder, AdSlotUtils.getUserId());
            // TextView.setText must run on the main thread, so callers are bound by the same rule.
            tvUserId.setText(fixedntentDes);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368056L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
    }
}
