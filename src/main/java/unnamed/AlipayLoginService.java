/*
 * Both calls take a Context and report their outcome through an AlipayCallback rather than a
 * return value.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;

/** Login through Alipay. */
public interface AlipayLoginService {
    void loginAlipay(Context context, AlipayCallback callback);

    void logoutAlipay(Context context, AlipayCallback callback);
}
