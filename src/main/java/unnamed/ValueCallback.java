package unnamed;

//封装回调
public abstract class ValueCallback<T> {
    /**
     * Receives one value of type T; each subclass decides how to handle it.
     */
    public abstract void accept(T object);
}
