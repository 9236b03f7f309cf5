/*
 * Wraps a ResultCallback so that only the first onResult call, from any thread, is forwarded to
 * the wrapped callback.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper, 确保对Real just call once。
 */
public class OnceResultListener<T> implements ResultCallback<T> {

    private final ResultCallback<T> realLis;
    private final AtomicBoolean isCalled;

    public OnceResultListener(ResultCallback<T> realLis) {
        this.realLis = realLis;
        this.isCalled = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T code) {
        long currentTimeMillis = System.currentTimeMillis();

        // compareAndSet runs before the null check, so with a null realLis the first call still
        // uses up the single slot and later calls are dropped.
        if (isCalled.compareAndSet(false, true) && realLis != null) {
            realLis.onResult(code);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368044L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

}
