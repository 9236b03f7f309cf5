/*
 * Provides the splash screen timeout for the current user group, read from a JSON list of
 * FirstSplashTimeoutBean entries. setJson keeps the JSON in memory and in default MMKV storage.
 * getTimeout loads it from storage when the memory copy is empty, takes the first entry whose
 * userGroup equals CodeUtils.currentCheckDigit(), and memoizes the result. -1 means not yet
 * computed and -2 means no matching entry, which isEnabled reports as disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.vipgift.CipherUtil;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 闪屏超时时间
 */
public class SplashTimeoutConfig {
    public static final String configKey = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final SplashTimeoutConfig INSTANCE = InstanceHolder.INSTANCE;
    private final int disabledValue = -2;
    private int timeoutSeconds = -1;
    private String cachedJson;
    private final MMKV storage;

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    private SplashTimeoutConfig() {
        storage = MMKV.defaultMMKV();
    }

    /**
     * Splits the list on a fixed separator and compares each token exactly, as a string, with the
     * current check digit: digit 3 matches "3" but not " 3". Empty input gives false.
     */
    private boolean isUserGroupListed(String userGroups) {
        if (TextUtils.isEmpty(userGroups)) {
            return false;
        }
        String currentGroup = String.valueOf(CodeUtils.currentCheckDigit());
        try {
            String[] groups = userGroups.split(CipherUtil.decode(new byte[]{}, new byte[]{}));
            for (String group : groups) {
                if (currentGroup.equals(group)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public int getTimeout() {
        // Only -1 triggers the lookup. Once a timeout or -2 is stored, the JSON is never read
        // again, so a setJson after the first call does not change the result.
        if (timeoutSeconds == -1) {
            if (TextUtils.isEmpty(cachedJson)) {
                cachedJson = storage.decodeString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> beans = null;
                try {
                    // Malformed JSON leaves beans null, which falls through to the disabled value.
                    beans = JSON.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {

                }
                if (beans != null) {
                    int currentGroup = CodeUtils.currentCheckDigit();
                    for (FirstSplashTimeoutBean bean : beans) {
                        if (bean.userGroup != null && bean.userGroup == currentGroup) {
                            // A matching entry with no timeout defaults to 5 seconds. For example,
                            // [{"userGroup":3}] with current group 3 yields 5.
                            timeoutSeconds = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // Still -1 when there is no JSON or no entry for this group. For example, entries only for
        // group 1 while the current group is 3 give -2.
        if (timeoutSeconds == -1) {
            timeoutSeconds = disabledValue;
        }
        return timeoutSeconds;
    }

    public boolean isEnabled() {
        return getTimeout() != disabledValue;
    }

    public void setJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            this.cachedJson = json;
            storage.encode(CipherUtil.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    /**
     * The JVM creates the single instance once, when this holder class is first initialized on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();
    }
}
