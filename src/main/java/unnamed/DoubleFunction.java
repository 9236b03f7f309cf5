/*
 * Factory wraps a throwing function as a DoubleFunction whose apply never lets an exception
 * escape: any Throwable from the target is swallowed and the fallback is returned instead, which
 * is null when the function is built through of.
 */
package unnamed;

public interface DoubleFunction<R> {

    R apply(double argument);

    class Factory {
        private Factory() {
        }

        public static <R> DoubleFunction<R> of(ThrowingFunction<? extends R, Throwable> target) {
            return withFallback(target, null);
        }

        public static <R> DoubleFunction<R> withFallback(ThrowingFunction<? extends R, Throwable> target, R fallbackResult) {
            return new DoubleFunction<R>() {
                @Override
                public R apply(double argument) {
                    try {
                        return target.apply(argument);
                    } catch (Throwable throwable) {
                        // The exception is dropped without logging, so a fallback result cannot be
                        // told apart from a real one.
                        return fallbackResult;
                    }
                }
            };
        }
    }
}
