/*
 * Declares the event operations a reporter offers, each addressed by category, action and label,
 * plus a decoded constant tag.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface ReportSink {

    String tag = CipherUtil.decode(new byte[]{}, new byte[]{});

    int track(String category, String action, String label, boolean onlyOnceToday, boolean includeVid);

    void release(String category, String action, String label, int value, String vid);

    void flush(String category, String action, String label);
}
