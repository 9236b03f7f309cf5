/*
 * Pairs a statistics ad bean with its app package name and the wall-clock time the record was
 * made. Instances come only from create, which rejects a null bean or an empty package name, so
 * every record has a non-empty package name. The name is read from the bean once, in the
 * constructor, so a later change to the bean's package name does not change getPackageName.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdRecord {
    /**
     * Public so callers read the bean directly; only the reference is fixed.
     */
    public final StatisticsAdBean bean;

    private final String packageName;

    private final long timestamp;

    /**
     * Private so the null and empty checks in create cannot be bypassed.
     */
    private AdRecord(StatisticsAdBean bean,  long timestamp) {
        this.timestamp = timestamp;
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    // Returns null when the bean is missing or has no app package name.
    public static AdRecord create(StatisticsAdBean bean) {

        long startTime = System.currentTimeMillis();

        if (bean == null) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1699256367914L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either returns null.
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1699256367914L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // The timestamp is the creation moment in epoch milliseconds, not a time taken from the
        // bean.
        AdRecord temp = new AdRecord(bean, System.currentTimeMillis());

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    public String getPackageName() {

        long startTime = System.currentTimeMillis();

        String temp =packageName;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    public long getTimestamp() {

        long startTime = System.currentTimeMillis();

        long temp =timestamp;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }
}
