/*
 * Mutable holder for two strings; the field initializers are always overwritten by the only
 * constructor, which can store null. Each accessor measures the milliseconds spent on its single
 * field access and prints that figure with a decoded suffix only when it exceeds a fixed
 * threshold. The returned or stored value does not depend on that check.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public class NamePair {
    private String firstValue = "";
    private String secondValue ="";

    public NamePair(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public String getSecondValue() {
        // The same timing wrapper is repeated in all four methods, so changing the threshold or
        // message in one leaves the others as they were.
        long time1 = System.currentTimeMillis();
        String var = secondValue;
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368081L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public String getFirstValue() {
        long time1 = System.currentTimeMillis();
        String var = firstValue;
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368081L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setSecondValue(String param) {
        long time1 = System.currentTimeMillis();
        this.secondValue = param;
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368081L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFirstValue(String param) {
        long time1 = System.currentTimeMillis();
        this.firstValue = param;
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368081L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
