/*
 * Single-method executor typed to a Runnable subtype; false means the task was not taken.
 */
package unnamed;

/**
 * Runs the tasks that {@link TaskDispatcher} hands on; answers whether the task was taken.
 */
public interface RunnableExecutor<T extends Runnable> {
    boolean execute(T task);
}
