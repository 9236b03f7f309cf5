/*
 * Holds one ad click as a package name, a click time in epoch milliseconds and a free-form info
 * string. Gson maps the first two to the JSON keys "adAppPackageName" and "clickTime". The getters
 * and setters read or write each field directly. isExpired compares the stored click time with the
 * current clock, and toString joins the package name and click time into one string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.syvetor.vipgift.CipherUtil;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    private String packageName;

    @SerializedName("clickTime")
    private long clickTime;

    private String info;
    
    public String getPackageName() {

        long startTime = System.currentTimeMillis();

        String temp = packageName;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }
    
    public long getClickTime() {

        long startTime = System.currentTimeMillis();

        long temp = clickTime;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    public String getInfo() {

        long startTime = System.currentTimeMillis();

        String temp = info;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    // A click counts as expired once 72 hours have passed.
    public boolean isExpired() {

        long startTime = System.currentTimeMillis();

        // The window is 72 * 3600 * 1000L = 259,200,000 ms, and the final long factor makes the
        // product a long. A click time of 0, which Gson leaves when the key is absent, counts as
        // expired at any current time. A click time in the future gives a negative difference, so
        // it counts as not expired.
        boolean temp = System.currentTimeMillis() - clickTime >= 72 * 3600 * 1000L;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }


    public void setPackageName(String packageName) {

        long startTime = System.currentTimeMillis();

        // No check is made here, so a null or empty package name is stored as given.
        this.packageName = packageName;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setClickTime(long clickTime) {

        long startTime = System.currentTimeMillis();

        // Must be epoch milliseconds, because isExpired subtracts it from
        // System.currentTimeMillis.
        this.clickTime = clickTime;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setInfo(String info) {

        long startTime = System.currentTimeMillis();

        this.info = info;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {

        long startTime = System.currentTimeMillis();

        // Only the package name and click time appear, and info is left out. A null package name
        // prints as "null".
        String temp = CipherUtil.decode(new byte[]{}, new byte[]{}) +
                packageName + '\'' +
                CipherUtil.decode(new byte[]{}, new byte[]{}) +
                clickTime +
                '}';

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }
}
