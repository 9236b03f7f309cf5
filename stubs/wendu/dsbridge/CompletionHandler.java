package wendu.dsbridge;

/**
 * Stand-in for DSBridge-Android's CompletionHandler (the library is published only outside the registries
 * used here): a bridge method that takes one answers the page later through complete().
 */
public interface CompletionHandler {
    /**
     * Only complete(Object) is here, while the library's handler also has complete() and
     * setProgressData.
     */
    void complete(Object retValue);
}
