/*
 * A single callback that asks the implementer to schedule a flush, tagged with an int reason.
 */
package unnamed;

/**
 * 缓存着事件、过后统一送出的一方
 */
public interface BufferedFlushable {

    void scheduleFlush(int reason);
}
