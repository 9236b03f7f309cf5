/*
 * An immutable value carrying a single int status, set at construction.
 */
package unnamed;

/** Posted on EventBus by NetRequestManager as a paged request starts, succeeds or fails. */
public class StatusEvent2 {
    public final int status;

    public StatusEvent2(int status) {
        this.status = status;
    }
}
