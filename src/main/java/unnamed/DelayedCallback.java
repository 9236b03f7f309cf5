/*
 * Wraps a ResultCallback with a timeout. The constructor schedules a task through
 * ThreadHandlers.postMainDelayed that delivers the given fallback value after delay ms, and a real
 * onResult cancels that task before forwarding to the delegate. The callback from setCallback runs
 * only on the timeout path, after the fallback has been forwarded.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.ResultCallback;

public class DelayedCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private Runnable callback;

    private final Runnable delayedTask;

    public DelayedCallback(ResultCallback<T> delegate, int delay, T error) {
        this.delegate = delegate;
        this.delayedTask = () -> {
            this.deliver(error);
        };
        ThreadHandlers.postMainDelayed(this.delayedTask, delay);
    }

    private void deliver(T error) {
        long startTime = System.currentTimeMillis();
        // This goes through onResult so the timeout path also removes the scheduled task and
        // forwards the value. A null delegate skips forwarding, but the callback still runs.
        this.onResult(error);
        if (this.callback != null) {
            this.callback.run();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256368045L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{})
            );
    }


    /**
     * Only a callback stored before the timer fires is run; one set afterwards is never invoked.
     */
    public void setCallback(Runnable callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256368044L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{})
            );
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        ThreadHandlers.removeMainCallbacks(this.delayedTask);
        if (this.delegate != null) {
            this.delegate.onResult(result);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256368044L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{})
            );
    }
}
