/*
 * Four no-argument hooks that an implementation maps to its stopwatch and to foreground changes.
 */
package unnamed;

/**
 * Start and stop of {@link UsageTimer}'s stopwatch: the app coming to the foreground and leaving it.
 */
public interface UsageTimerControl {
    void onStart();

    void startTiming();

    void stopTiming();

    void onStop();
}
