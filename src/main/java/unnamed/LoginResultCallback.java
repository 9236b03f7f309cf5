/*
 * All three outcomes do nothing here, so any outcome a subclass does not override, errors
 * included, is dropped without a trace.
 */
package unnamed;

/** A LoadCallback whose subclasses take only the outcomes they need. */
public class LoginResultCallback implements LoadCallback {
    @Override
    public void onSuccess(AdResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String error) {
    }
}
