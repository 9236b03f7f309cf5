/*
 * Four outcomes of a permission request, each with its own callback, including the already-granted
 * case.
 */
package unnamed;

/** The outcome of the main business service's permission check. */
public interface PermissionRequestCallback {
    void onRequestStart();

    void onAllowed();

    void onRejected();

    void onAlreadyGranted();
}
