/*
 * Each method is a one-line forward to Logger: isDebug goes to isEnabled, log goes to debug and
 * logInfo goes to info.
 */
package unnamed;

/**
 * The ad code's name for {@link Logger}: the same switch and output, with the ad code's own verbs.
 */
public class AdLogger extends Logger {

    public static boolean isDebug() {
        return isEnabled();
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }
}
