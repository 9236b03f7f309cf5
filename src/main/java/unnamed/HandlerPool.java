/*
 * Spreads runnables over two background looper threads, sending each post to the handler with the
 * fewest counted pending messages. Each CountingHandler raises its count when a message is queued
 * and lowers it after the message is dispatched, and pickHandler compares these counts.
 * startThreads must be called before any post or remove, because the handler array holds nulls
 * until then and the methods read every entry.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.CipherUtil;

/**
 * Handler消息池，将任务分发到待处理消息最少的looper线程执行
 */
public class HandlerPool {
    private static final int POOL_SIZE = 2 ;
    private static final String PRESET_TEXT = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Entries stay null until startThreads fills them.
     */
    private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

    private static class CountingHandler extends Handler {
        // 待处理消息数
        private int pendingCount = 0;
        CountingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The count drops only after the message has run, so a message being handled still
            // counts as pending.
            pendingCount--;
        }
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and postDelayed both end up in sendMessageAtTime, so counting here
            // covers every runnable posted through this class.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    private CountingHandler pickHandler() {
        if (handlers.length > 0) {
            CountingHandler tmp = handlers[0];
            for (CountingHandler handler:handlers) {
                // A strict less-than keeps the earlier handler on ties: counts {2,2} pick the
                // first and {3,1} pick the second.
                if (handler.pendingCount < tmp.pendingCount){
                    tmp = handler;
                }
            }
            return tmp;
        }
        return null;
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) return;
        for (Handler handler:handlers) {
            // The handler chosen for a runnable is not recorded, so the removal is tried on every
            // handler.
            handler.removeCallbacks(r);
        }
    }
    public void post(Runnable r) {
        postRunnable(r, false);
    }

    public void postRunnable(Runnable runnable, boolean prioritized) {
        if (runnable == null) {
            return;
        }

        Handler handler = pickHandler();
        if (handler == null) return;
        // When the caller is already on the chosen looper and no priority is asked for, the
        // runnable runs inline at once; prioritized=true always queues it.
        if (Looper.myLooper() == handler.getLooper() && !prioritized) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        Handler handler = pickHandler();
        if (handler == null) return;
        handler.postDelayed(runnable, delayMillis);
    }

    // 构造后需主动调用以创建线程
    public void startThreads(){
        for (int i = 0; i<POOL_SIZE; i++){
            // Each thread gets the same prefix plus its index, 0 or 1.
            HandlerThread ht = new HandlerThread(CipherUtil.decode(new byte[]{}, new byte[]{}) + i);
            ht.start();
            // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
            // the handler is bound to a live looper.
            handlers[i] = new CountingHandler(ht.getLooper()) ;
        }

    }
}
