/*
 * Runs actions at once or holds them back while other string keys are held, and keeps a separate
 * on/off flag with listeners. lock, unlock and runWhenUnlocked hand their work to
 * ThreadHandlers.runOnMain, and every queued action runs once the last key is released.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionGate {

    /**
     * The holder class builds the single instance on the first getInstance call, and class
     * initialization makes that thread safe.
     */
    private static class InstanceHolder {
        private static final ActionGate INSTANCE = new ActionGate();
    }

    public static ActionGate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<ValueCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled;

    private void runOrQueue(String key, Runnable action) {
        // An empty key list means nothing is held, so the action runs now; holding its own key
        // also lets it through, e.g. with keys ["a"], key "a" runs and key "b" is queued.
        if (activeKeys.isEmpty() || activeKeys.contains(key)) {
            action.run();
        } else {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + key;
            pendingTasks.add(action);
        }
    }

    private void release(String extra) {
        activeKeys.remove(extra);
        if (activeKeys.isEmpty()) {
            for (Runnable task : pendingTasks) {
                String tag = CipherUtil.decode(new byte[]{}, new byte[]{});
                String message = CipherUtil.decode(new byte[]{}, new byte[]{});
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private void acquire(String extra) {
        // Null keys are ignored and a key is stored once, so one unlock frees it however many
        // times lock was called.
        if (extra != null && !activeKeys.contains(extra)) {
            activeKeys.add(extra);
        }
    }

    public void addListener(ValueCallback<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void runWhenUnlocked(String key, Runnable action) {
        ThreadHandlers.runOnMain(() -> runOrQueue(key, action), false);
    }

    public void unlock(String extra) {
        ThreadHandlers.runOnMain(() -> release(extra), false);
    }

    public void lock(String extra) {
        ThreadHandlers.runOnMain(() -> acquire(extra), false);
    }

    public void removeListener(ValueCallback<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (ValueCallback<Boolean> listener : listeners) {
            listener.accept(this.enabled);
        }
    }

    private ActionGate() {
    }
}
