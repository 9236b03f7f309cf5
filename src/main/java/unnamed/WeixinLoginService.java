/*
 * Both calls take a Context and report their outcome through a LoadCallback.
 */
package unnamed;

import android.content.Context;

/** Login through WeChat. */
public interface WeixinLoginService {
    void getWeixinUserInfo(Context context, LoadCallback callback);

    void logoutWeixin(Context context, LoadCallback callback);
}
