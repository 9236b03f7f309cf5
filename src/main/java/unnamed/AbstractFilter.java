/*
 * Runs a chain of filters over a package name. handle first asks this filter's own matches and
 * returns true on a match. Otherwise it passes the call to the next filter and returns that
 * filter's answer, or returns false when no next filter is set. Build a chain by calling setNext
 * on each filter in order before calling handle on the first one. Every method also times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;

public abstract class AbstractFilter implements Filter {
    protected Filter next;

    /**
     * Subclasses decide here whether this filter alone accepts the package; returning true stops
     * the chain at this filter.
     */
    public abstract boolean matches(Context context, String packageName);

    @Override
    public boolean handle(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        if (matches(context, packageName)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1699256368043L) {
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // A null next marks the end of the chain, so a package that no filter matches yields
        // false.
        if (this.next != null) {
            boolean result = this.next.handle(context, packageName);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1699256368043L) {
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1699256368043L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void setNext(Filter nextFilter) {
        long startTime = System.currentTimeMillis();
        this.next = nextFilter;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1699256368043L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Filter getNext() {
        long startTime = System.currentTimeMillis();
        Filter nextFilter = this.next;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1699256368043L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return nextFilter;
    }
}
