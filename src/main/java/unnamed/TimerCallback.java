/*
 * A single callback that receives each tick as an int.
 */
package unnamed;

/**
 * {@link CountdownTimerHelper} 每次计时的回调
 */
public interface TimerCallback {

    void onTimerTick(int tick);
}
