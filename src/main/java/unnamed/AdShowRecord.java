/*
 * Records when something was last shown and answers whether that moment falls on the current
 * calendar day. The timestamp lives in a private SharedPreferences file reached through
 * AdCoreConfig's application. saveShowTime writes the timestamp and isShownToday reads it back, so
 * isShownToday stays false until a save has succeeded once. Both methods quietly do nothing useful
 * while AdCoreConfig has no application.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

import java.util.Calendar;

/**
 * 工具类，用于判断是否在当天已展示过
 */
public class AdShowRecord {

    // 用来存储信息的 SharedPreferences 名称和键名
    private static final String PREFS_NAME = CipherUtil.decode(new byte[]{},new byte[]{});
    private static final String KEY_LAST_SHOW_TIME = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * 检查是否在当天展示过
     *
     * @return 如果在当天已展示过返回 true，否则返回 false
     */
    public static boolean isShownToday() {
        long startTime = System.currentTimeMillis();
        // Without an application context there is no preferences file to read, so the check
        // reports not shown instead of throwing.
        if (AdCoreConfig.getApplication() == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368060L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        SharedPreferences preferences = AdCoreConfig.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastShowTime = preferences.getLong(KEY_LAST_SHOW_TIME, 0);

        // Zero is the default for a missing key and means no show was ever saved.
        if (lastShowTime == 0) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368060L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 获取上次展示时间的日期
        Calendar lastShowCalendar = Calendar.getInstance();
        // Both calendars use the device's default time zone, so the test below compares local
        // dates by year and day-of-year. For example, 23:59 and 00:01 the next morning count as
        // different days, while 00:01 and 23:59 of the same date match.
        lastShowCalendar.setTimeInMillis(lastShowTime);

        // 获取当前日期
        Calendar todayCalendar = Calendar.getInstance();

        // 比较上次展示时间和当前时间的日期
        boolean isShownToday = todayCalendar.get(Calendar.YEAR) == lastShowCalendar.get(Calendar.YEAR)
                && todayCalendar.get(Calendar.DAY_OF_YEAR) == lastShowCalendar.get(Calendar.DAY_OF_YEAR);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368060L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return isShownToday;
    }

    /**
     * 保存展示时间
     */
    public static void saveShowTime() {
        long startTime = System.currentTimeMillis();
        // Saving is skipped silently here, so a later isShownToday still sees the previous value
        // or none.
        if (AdCoreConfig.getApplication() == null) {
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1699256368060L) {
                System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long currentTime = Calendar.getInstance().getTimeInMillis();
        SharedPreferences preferences = AdCoreConfig.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but the new value is visible to getLong in
        // this process right away.
        preferences.edit().putLong(KEY_LAST_SHOW_TIME, currentTime).apply();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1699256368060L) {
            System.out.println(diff + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
