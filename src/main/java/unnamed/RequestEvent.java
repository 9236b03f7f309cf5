/*
 * Immutable event: what carries the caller's code, and data is an optional payload that stays null
 * when the one-argument constructor is used.
 */
package unnamed;

/** Posted on EventBus by NetRequestManager as a fetch starts, answers (with its data) or fails. */
public class RequestEvent {
    public final int what;
    public final Object data;

    public RequestEvent(int what) {
        this(what, null);
    }

    public RequestEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
