/*
 * Formats times for display. padTwoDigits zero-pads small values; formatTimeAgo chooses one of
 * four outputs by how long ago a millisecond timestamp was; formatDuration splits a millisecond
 * duration into hours, minutes and seconds using the constants here and padTwoDigits. Every format
 * pattern comes from CipherUtil.decode. Each method times itself and prints only past a fixed
 * threshold.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /**
     * Millisecond units: 60000 is 60 × 1000, 3600000 is 60 minutes and 86400000 is 24 hours.
     */
    public static final long ONE_MINUTE = 60000L;
    public static final long ONE_HOUR = 3600000L;
    public static final long ONE_DAY = 86400000L;

    /**
     * Only values below 10, negatives included, go through the decoded format; 10 and above use
     * Integer.toString, so 7 and 42 take different paths.
     */
    public static String padTwoDigits(int val) {
        long startTime = System.currentTimeMillis();
        String result = (val < 10) ? String.format(CipherUtil.decode(new byte[]{},new byte[]{}), val) : Integer.toString(val);
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed-time trace; the threshold is never reached in practice
        if (elapsed > 1699256368377L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Relative text for recent timestamps, a formatted date for older ones.
     */
    public static String formatTimeAgo(long timestamp) {
        long startTime = System.currentTimeMillis();
        // Expects epoch milliseconds. A future timestamp makes diff negative and lands in the
        // first branch.
        long diff = System.currentTimeMillis() - timestamp;

        //一分钟内
        if (diff < ONE_MINUTE) {
            String result = CipherUtil.decode(new byte[]{},new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368377L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (diff < ONE_HOUR) {  //1小时内
            // For example, a diff of 150000 ms gives 150000/1000/60 = 2 minutes, with the
            // remainder truncated.
            int minutes = (int) (diff / 1000 / 60);
            String result = String.format(CipherUtil.decode(new byte[]{},new byte[]{}), minutes);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368377L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else if (diff < ONE_DAY) {  //1天内
            // For example, a diff of 7500000 ms gives 2 hours, since 2.08 is truncated.
            int hours = (int) (diff / 1000 / 60 / 60);
            String result = String.format(CipherUtil.decode(new byte[]{},new byte[]{}), hours);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368377L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else {
            // No Locale is passed, so the device default applies, unlike formatDuration. A new
            // SimpleDateFormat is built on each call.
            String result = new SimpleDateFormat(CipherUtil.decode(new byte[]{},new byte[]{}))
                    .format(timestamp);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368377L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Formats a duration as hours, minutes and seconds.
     */
    public static String formatDuration(long duration) {
        long startTime = System.currentTimeMillis();
        // Zero and negative durations return a fixed decoded string before any arithmetic.
        if (duration <= 0) {
            String result = CipherUtil.decode(new byte[]{},new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368377L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Worked example: 3725000 ms gives hour 1, min (3725000 % 3600000) / 60000 = 2 and sec
        // (3725000 % 60000) / 1000 = 5. Milliseconds below a second are dropped, and hours are not
        // capped at 24.
        int hour = (int) (duration / ONE_HOUR);
        int min = (int) (duration % ONE_HOUR / ONE_MINUTE);
        int sec = (int) (duration % ONE_MINUTE / 1000);
        // The three parts arrive already padded as strings from padTwoDigits. An hour count of 10
        // or more passes through unpadded.
        String result = String.format(Locale.CHINA, CipherUtil.decode(new byte[]{},new byte[]{}), padTwoDigits(hour), padTwoDigits(min), padTwoDigits(sec));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368377L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
