/*
 * Wraps android.util.Log with a process-wide on/off switch, a per-tag filter and an optional
 * append to the app log file. Every logging path first asks shouldLog, which is false until
 * setEnabled(true) and otherwise defers to LogTagFilter. Then addTagPrefix normalizes the tag, a
 * null message is dropped, and debug, debugLong, info and verbose split long messages into
 * CHUNK_SIZE pieces. info and error delegate to infoToFile and errorToFile with file output off,
 * the banner methods make five calls through info or warn, and d, i and e are short aliases.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.common.constants.FilePaths;
import com.telmeno.core.base.log.LogTagFilter;
import com.telmeno.core.base.utils.FileUtils;

/**
 * 可保存日志到文件
 */
public class Logger {

    /**
     * Log最大长度
     */
    public static final int CHUNK_SIZE = 4000;
    /**
     * 长日志分段打印的次数上限
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * Prefix that addTagPrefix checks to decide whether a tag is already prefixed. It is decoded
     * once, when the class is initialized.
     */
    private static final String TAG_PREFIX = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * 是否开启日志
     */
    private static boolean enabled = false;

    /**
     * A null or empty tag returns a decoded default tag. A tag that already starts with TAG_PREFIX
     * comes back unchanged, so passing a tag through twice does not stack prefixes. Any other tag
     * gets a separately decoded string prepended.
     */
    private static String addTagPrefix(String tag) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String ret = CipherUtil.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1699256368565L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1699256368565L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            String ret = CipherUtil.decode(new byte[]{}, new byte[]{}) + tag;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1699256368565L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * LogTagFilter is consulted only while enabled is true; otherwise this returns false without
     * touching the filter. The filter receives the caller's raw tag, because callers run
     * addTagPrefix only after this check passes.
     */
    private static boolean shouldLog(String tag) {
        long start = System.currentTimeMillis();
        if (enabled) {
            boolean ret = !LogTagFilter.getInstance().isFiltered(tag);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1699256368565L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reads the static switch that shouldLog checks first; it starts out false.
     */
    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean ret = enabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Logs at debug priority; a null msg is dropped after the tag check has already passed.
     */
    public static void debug(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Worked example: a 25,000-character message passes the loop condition while i runs
            // from 0 to 4, emitting five 4,000-character pieces (20,000 characters). The loop
            // stops at i = 5, and the remaining 5,000 characters go out in the single Log.d below.
            // A message of 4,000 or fewer characters skips the loop entirely.
            if (msg.length() > CHUNK_SIZE) {
                int i = 0;
                while (msg.length() > CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    Log.d(tag, msg.substring(0, CHUNK_SIZE));
                    msg = msg.substring(CHUNK_SIZE);
                    i++;
                }
            }
            Log.d(tag, msg);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs msg with tr attached through Log.d, so at debug priority. A null msg drops the whole
     * entry, including the throwable.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.d(tag, msg, tr);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like debug, but the loop bound is doubled, allowing up to nine 4,000-character pieces
     * (36,000 characters) before the final call. For example, a 40,000-character message ends with
     * one 4,000-character tail.
     */
    public static void debugLong(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > CHUNK_SIZE) {
                int i = 0;
                while (msg.length() > CHUNK_SIZE && i <= MAX_CHUNK_COUNT * 2) {
                    Log.d(tag, msg.substring(0, CHUNK_SIZE));
                    msg = msg.substring(CHUNK_SIZE);
                    i++;
                }
            }
            Log.d(tag, msg);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at error priority to logcat only, because the file flag passed on is false.
     */
    public static void error(String tag, String msg) {
        long start = System.currentTimeMillis();
        errorToFile(tag, msg, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes msg at error priority in one call, without chunking. When logcat is true, the same
     * text is also appended to FilePaths.APP_LOG_PATH: the prefixed tag and msg surrounded by
     * decoded strings and ended with CRLF.
     */
    public static void errorToFile(String tag, String msg, boolean logcat) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tag, msg);
            if (logcat) {
                FileUtils.appendToFile(FilePaths.APP_LOG_PATH, CipherUtil.decode(new byte[]{}, new byte[]{}) + tag + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * e must be non-null, because getMessage is called on it directly. A throwable without a
     * message prints its stack trace to standard error without any tag. Otherwise only the message
     * goes through error, which runs shouldLog a second time, and the stack trace is not logged.
     */
    public static void logException(String tag, Throwable e) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String msg = e.getMessage();
            if (msg == null) {
                e.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at info priority to logcat only, because the file flag passed on is false.
     */
    public static void info(String tag, String msg) {
        long start = System.currentTimeMillis();
        infoToFile(tag, msg, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Splits long messages like debug does, but at info priority. Because msg is reassigned inside
     * the loop, the file append when logcat is true receives only the final remaining piece, not
     * the earlier chunks.
     */
    public static void infoToFile(String tag, String msg, boolean logcat) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > CHUNK_SIZE) {
                int i = 0;
                while (msg.length() > CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    Log.i(tag, msg.substring(0, CHUNK_SIZE));
                    msg = msg.substring(CHUNK_SIZE);
                    i++;
                }
            }
            Log.i(tag, msg);
            if (logcat) {
                FileUtils.appendToFile(FilePaths.APP_LOG_PATH, CipherUtil.decode(new byte[]{}, new byte[]{}) + tag + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Emits five info lines with the same tag, the middle one carrying msg after a decoded string.
     * Each line repeats the enabled and filter checks on its own, and a null msg still yields a
     * third line, because string concatenation turns null into text.
     */
    public static void infoBanner(String tag, String msg) {
        long start = System.currentTimeMillis();
        info(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        info(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        info(tag, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
        info(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        info(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at verbose priority, splitting long messages the same way as debug.
     */
    public static void verbose(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > CHUNK_SIZE) {
                int i = 0;
                while (msg.length() > CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    Log.v(tag, msg.substring(0, CHUNK_SIZE));
                    msg = msg.substring(CHUNK_SIZE);
                    i++;
                }
            }
            Log.v(tag, msg);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at warn priority; the message goes to Log.w in one call regardless of its length.
     */
    public static void warn(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (shouldLog(tag)) {
            tag = addTagPrefix(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368565L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(tag, msg);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warn-priority version of infoBanner: five warn calls with msg on the third, each filtered
     * independently.
     */
    public static void warnBanner(String tag, String msg) {
        long start = System.currentTimeMillis();
        warn(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        warn(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        warn(tag, CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
        warn(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        warn(tag, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new LogFileWriter on every call and hands logFile, which may be null, to its
     * constructor. Nothing is cached between calls.
     */
    public static LogFileWriter createLogger(@Nullable String logFile) {
        long start = System.currentTimeMillis();
        LogFileWriter retval = new LogFileWriter(logFile);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Sets the static switch read by shouldLog and isEnabled, so the change applies to every
     * caller in the process.
     */
    public static void setEnabled(boolean enable) {
        long start = System.currentTimeMillis();
        Logger.enabled = enable;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368565L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Short alias for debug.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Short alias for info, so there is no file append.
     */
    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * Short alias for error, so there is no file append.
     */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
