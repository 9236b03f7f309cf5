/*
 * Immutable value with an absolute expiry in epoch milliseconds; isExpired turns true only once
 * the wall clock passes that instant, not when it reaches it.
 */
package unnamed;

/**
 * 缓存的一项：值与它过期的时刻
 */
public class CacheEntry<T> {

    private final T value;
    private final long expireTime;

    public CacheEntry(T value, long expireTime) {
        this.value = value;
        this.expireTime = expireTime;
    }

    public T getValue() {
        return value;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }
}
