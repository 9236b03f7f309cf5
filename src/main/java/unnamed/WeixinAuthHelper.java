/*
 * Wraps the UMShareAPI WeChat calls behind a callback interface. getWeixinUserInfo fetches the
 * platform profile and repackages it as an AdResult, and logoutWeixin removes the stored
 * authorization. Both turn the listener's complete, error and cancel events into the callback's
 * onSuccess, onError and onCancel, ignore onStart, and drop every event when the callback is null.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syvetor.vipgift.CipherUtil;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * The result arrives later through the anonymous listener, so this method returns before any
     * callback fires. The activity both obtains the API instance and is passed to the request.
     */
    public static void getWeixinUserInfo(Activity activity, final LoadCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    AdResult info = new AdResult();
                    // Each of the eleven fields is looked up in the returned map under its own
                    // decoded key. A key missing from the map leaves that field null rather than
                    // failing.
                    info.firstProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.secondProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.thirdProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.fourthProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.fifthProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.sixthProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.seventhProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.eighthProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.ninthProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.tenthProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    info.eleventhProfileValue = data.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The message joins a decoded prefix, the numeric action code, a decoded
                    // separator and the throwable's message. An empty string stands in for that
                    // message when t is null, so a null t still yields a message.
                    callback.onError( CipherUtil.decode(new byte[]{}, new byte[]{}) + action
                            + CipherUtil.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            }

        );
    }


    public static void logoutWeixin(Activity activity, final LoadCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    if (callback != null) {
                        // Logout carries no data, so success is reported with a null result, and
                        // callers must not expect an AdResult here.
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    if (callback != null) {
                        // Unlike the profile request, the logout error passes only a fixed decoded
                        // message, dropping the action code and throwable.
                        callback.onError(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

            }

        );
    }
}
