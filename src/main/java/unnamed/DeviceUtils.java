/*
 * The volatile static field makes the latest set value visible to all threads, and the private
 * constructor blocks instances.
 */
package unnamed;

/**
 * Holds the web view's user agent.
 */
public final class DeviceUtils {

    private static volatile String customValue;

    private DeviceUtils() {
    }

    public static void setCustomValue(String userAgent) {
        customValue = userAgent;
    }
}
