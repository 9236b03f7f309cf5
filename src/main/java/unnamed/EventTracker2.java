/*
 * Keeps a per-day set of keys that release fills and empties and that track checks, reporting
 * changes and hits through EventDispatcher. Nothing happens until configure is called with a
 * non-empty list, and both track and release also require a fixed value in one argument. release
 * adds its key when the id is TARGET_ID and the last argument equals targetTag, and removes it
 * otherwise, reporting only when the set actually changes. track looks a key up only for
 * whitelisted tags, then either returns 5 when a random draw passes the sample rate or reports and
 * returns 0. renewDay runs before each set access so keys from an earlier day are dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class EventTracker2 implements ReportSink {

    // Configuration flag - set to true when whitelist is not empty
    private boolean enabled = false;
    private final int TARGET_ID = 20001;
    private final String targetTag = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means no day recorded yet; the first renewDay stores the day without clearing.
     */
    private int lastDay = -1;
    private Set<String> eventKeys = new HashSet<>();
    private int sampleRate;
    private List<String> whitelist;

    private void renewDay() {
        long t = System.currentTimeMillis();
        // Only day of month is compared, so calls exactly one month apart with none between keep
        // the set.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = day;
        } else if (lastDay != day) {
            eventKeys.clear();
            lastDay = day;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the input unchanged, so keys are the raw strings.
     */
    private String trackKey(String json) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    @Override
    public int track(String str, String str2, String str3, boolean z, boolean z2) {
        long t = System.currentTimeMillis();
        // Stays off until configure gets a non-empty list, so track always returns 0 before that.
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        if (!CipherUtil.decode(new byte[]{}, new byte[]{}).equals(str2)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Either flag being true skips tracking entirely.
        if (z || z2) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        if (!TextUtils.isEmpty(str3)) {
            // A null whitelist or an unlisted tag falls through to return 0 without touching the
            // set.
            if (whitelist != null && whitelist.contains(str3)) {
                renewDay();
                if (eventKeys.contains(trackKey(str))) {
                    // nextInt(100) yields 0..99, so rate 30 passes about 30% of the time, 0 never
                    // and 100 or more always.
                    if (new Random().nextInt(100) < sampleRate) {
                        EventDispatcher.getInstance().reportEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + str);
                        long elapsed = System.currentTimeMillis() - t;
                        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        return 5;
                    }
                    // A missed draw still reports, under a different message, and then returns 0
                    // below.
                    EventDispatcher.getInstance().reportEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + str);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    @Override
    public void release(String str, String str2, String str3, int id, String str4) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!CipherUtil.decode(new byte[]{}, new byte[]{}).equals(str3)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        renewDay();
        // Both the id and the tag must match; any other release for the same key removes it.
        if (id == TARGET_ID && targetTag.equals(str4)) {
            // add returns false for a key already present, so repeated releases on one day report
            // only once.
            if (eventKeys.add(trackKey(str2))) {
                EventDispatcher.getInstance().reportEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + str2 + "   " + str);
            }
        } else {
            // Reports only when the key was present, so removing an unknown key is silent.
            if (eventKeys.remove(trackKey(str2))) {
                EventDispatcher.getInstance().reportEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + str2 + "   " + str + id + "  " + str4);
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush(String str, String str2, String str3) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @param rate 采样率, 范围 0～100
     */
    public void configure(int rate, List<String> tags) {
        long t = System.currentTimeMillis();
        // The list is kept by reference, so later changes to it are seen by track.
        sampleRate = rate;
        whitelist = tags;

        // Enabled only when whitelist is not empty
        enabled = tags != null && tags.size() > 0;

        // A null list is reported with a fixed placeholder instead of its text.
        String tagsStr = tags != null ? tags.toString() : CipherUtil.decode(new byte[]{}, new byte[]{});
        EventDispatcher.getInstance().reportEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + sampleRate + CipherUtil.decode(new byte[]{}, new byte[]{}) + tagsStr + CipherUtil.decode(new byte[]{}, new byte[]{}) + (enabled ? CipherUtil.decode(new byte[]{}, new byte[]{}) : CipherUtil.decode(new byte[]{}, new byte[]{})) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256367916L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
