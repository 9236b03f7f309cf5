/*
 * Starts a login of the named type for the given context and passes the result to the callback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Login by the given type. */
public interface LoginService {
    void login(String loginType, Context context, LoginCallback loginCallback);
}
