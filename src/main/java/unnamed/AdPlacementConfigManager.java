/*
 * Decides whether an ad placement may be shown, using rules kept as a JSON array in an MMKV store.
 * updateConfigs parses new JSON into an in-memory map at once and writes the raw text to storage
 * on a background executor. shouldShow reads that map, rebuilding it from storage on first use in
 * a process. A rule is kept only when one of its user groups matches the current user. Its
 * dayAndTimes gives a day window counted from the user's activation time and a daily show cap; a
 * missing map, an unknown placement or a malformed rule all give false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.utils.DateTimeUtils;
import com.syvetor.basis.utils.StorageHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPlacementConfigManager {

    private static final String keyPrefix = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{}) + AdPlacementConfigManager.class.getSimpleName();

    /**
     * Placement to matching rule. It stays null when parsing yields no list or throws, and in that
     * case each later getConfigMap call reads storage again.
     */
    private Map<String, PlacementConfig> configMap = null;
    private final MMKV kvStore = StorageHelper.getInstance().getMmkv(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));

    /**
     * The new map replaces the field as soon as parsing yields a list, before any rule is added.
     * An exception while filling it therefore leaves a partly filled map in place.
     */
    private void parseConfigs(String configs) {
        if (configs != null) {
            try {
                List<PlacementConfig> list = JSON.parseArray(configs, PlacementConfig.class);
                if (list != null) {
                    configMap = new HashMap<>();
                    for (PlacementConfig ad : list) {
                        String[] groups = ad.getUserGroups();
                        // A rule with no userGroup cannot match anyone, so it is skipped.
                        if (groups == null) continue;
                        for (String s : groups) {
                            if (CodeUtils.matchesCurrent(s)) {
                                // When several rules match for the same placement, the one later
                                // in the array overwrites the earlier one.
                                configMap.put(ad.adPlacement, ad);
                            }
                        }
                    }
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * The JVM initialises this holder class once, on the first getInstance call, and that runs the
     * private constructor exactly once.
     */
    private static final class SingletonHolder {
        private static final AdPlacementConfigManager instance = new AdPlacementConfigManager();
    }

    /**
     * 单例
     */
    public static AdPlacementConfigManager getInstance() {
        return AdPlacementConfigManager.SingletonHolder.instance;
    }

    private AdPlacementConfigManager() {

    }

    /**
     * Lazily loads the persisted JSON and returns null while nothing usable has been parsed.
     */
    private Map<String, PlacementConfig> getConfigMap() {
        if (configMap == null) {
            parseConfigs(kvStore.decodeString(cacheKey, ""));
        }
        return configMap;
    }

    /**
     * Storage errors are swallowed, so a failed write only means a later process start reads the
     * older stored text or none.
     */
    private void saveConfigs(String configs) {
        try {
            kvStore.encode(cacheKey, configs);
        } catch (Exception ignored) { }
    }

    /**
     * 广告配置是否应该展示
     *
     * @param adPlacement 广告位置
     */
    public boolean shouldShow(String adPlacement) {
        com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
        String startMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

        Map<String, PlacementConfig> configMap = getConfigMap();

        // No parsed rules at all means the placement is hidden.
        if (configMap == null) {
            String message = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            return false;
        } else if (configMap.isEmpty()) {
            String message = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            return false;
        } else if (configMap.containsKey(adPlacement)) {

            PlacementConfig config = configMap.get(adPlacement);

            // A null entry under a present key is treated like a missing placement.
            if (config != null) {
                String configMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                try {
                    String dayAndTimes = config.dayAndTimes;
                    // dayAndTimes holds two numbers: first the day window, then the daily cap, for
                    // example a window of 7 and a cap of 3. A null field, fewer than two parts or
                    // non-numeric text throws into the catch below and hides the ad.
                    String[] dayAndTimesArray = dayAndTimes.split(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                    int withinDay = Integer.parseInt(dayAndTimesArray[0]);
                    int maxShowTimes = Integer.parseInt(dayAndTimesArray[1]);
                    String withinDayMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + withinDay;
                    String maxShowTimesMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + maxShowTimes;

                    // Without account info the activation time falls back to the current time, so
                    // the span measured runs from now to now.
                    UserInfo userInfo = ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo();
                    long currentTime = System.currentTimeMillis();

                    long elapsedDays = DateTimeUtils.daysBetween(userInfo != null ? userInfo.activationTime : currentTime, System.currentTimeMillis());
                    String elapsedDaysMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + elapsedDays + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

                    // The window is exclusive. With withinDay 7, elapsed days 0 to 6 may show and
                    // day 7 onward may not. A withinDay of 0 hides the ad whenever elapsedDays is
                    // zero or more.
                    if (elapsedDays >= withinDay) {
                        String message = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + elapsedDays;
                        String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                        com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                        return false;
                    } else {
                        String message = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + elapsedDays;
                        // A cap of -1 means no limit, so inside the window the ad always shows.
                        if (maxShowTimes != -1) {
                            // The count takes no placement argument, so every placement compares
                            // its cap against the same daily total.
                            long currentShowTimes = SpUtils.getTodayShowCount();
                            String showTimesMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + currentShowTimes + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                            // The comparison is strict: with a cap of 3, a count of 3 still
                            // returns true, and false comes only from 4 on.
                            if (currentShowTimes > maxShowTimes) {
                                String limitMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + elapsedDays;
                                String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                                com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                                return false;
                            } else {
                                String limitMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + maxShowTimes;
                                String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                                com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        } else {
                            String limitMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + maxShowTimes;
                            String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                            com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // Any error while reading the rule or the user data ends as false instead of
                    // propagating to the caller.
                    String errorMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String message = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String message = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * Null or empty input is ignored, so a blank response leaves the current rules in place. The
     * map is rebuilt synchronously for immediate use by shouldShow. The raw text is stored even
     * when parsing fails, and after a restart the map is rebuilt from whatever text was stored
     * last.
     */
    public void updateConfigs(String configs) {
        if (!TextUtils.isEmpty(configs)) {
            parseConfigs(configs);
            BackgroundExecutor.getInstance().execute(() -> saveConfigs(configs));
        }
    }

    /**
     * One JSON rule. Each field is bound to the JSON key named in its annotation.
     */
    public static class PlacementConfig {

        @JSONField(name = "adPlacement")
        public String adPlacement; /* 广告位置 */

        @JSONField(name = "userGroup")
        public String userGroup; /* 用户分组 */

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes; /* 天数上限与最大展示次数，-1 表示不限次数 */

        /**
         * Splits userGroup into group codes that parseConfigs checks against the current user, and
         * returns null when the field is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
