/*
 * Supplies an int while letting a checked exception of type E escape from get.
 */
package unnamed;

public interface ThrowingIntSupplier<E extends Throwable> {
    int get() throws E;
}
