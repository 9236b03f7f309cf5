/*
 * Routes sign-in requests to WeChat and Alipay auth helpers through one shared LoginManager
 * instance. Each entry point first gets an Activity from the given Context. If it can't, it falls
 * back to the top of the activity stack, and it returns silently when neither gives one. login
 * wraps getWeixinUserInfo: it reports the start to the caller and folds both cancel and error into
 * the caller's single onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.ActivityStackManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.CipherUtil;

public class LoginManager implements LoginService, AlipayLoginService, WeixinLoginService {

    /**
     * Holder idiom: the instance is built when InstanceHolder is first loaded, on the first call
     * here, and JVM class initialization makes that happen once and thread-safely.
     */
    public static LoginManager getInstance() {
        return InstanceHolder.instance;
    }


    @Override
    public void login(String loginType, Context context, @Nullable LoginCallback loginCallback) {
        // When WeChat is not installed nothing happens, and loginCallback gets no call at all, not
        // even onLoginStart.
        if (AppContext.isWeixinInstalled(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            getWeixinUserInfo(context, new LoginResultCallback() {
                @Override
                public void onSuccess(AdResult result) {
                    // Success goes only to the base LoginResultCallback handling; loginCallback is
                    // not called on this path.
                    super.onSuccess(result);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    // Cancel and error both reach the caller as the same argument-less onError, so
                    // the caller cannot tell them apart.
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }


    @Override
    public void loginAlipay(Context context, AlipayCallback callback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // A Context that isn't an Activity, such as the application context, falls back to the
            // topmost tracked Activity, so the auth helper always receives an Activity.
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // A missing Alipay app is reported through callback.onError with a decoded message, and no
        // auth is started; callback must be non-null to reach this point.
        if (!AppContext.isAlipayInstalled()) {
            callback.onError(CipherUtil.decode(new byte[]{},

                    new byte[]{}));
            return;
        }
        AlipayAuthHelper.startAlipayAuth(activity, callback);
    }

    @Override
    public void logoutAlipay(Context context, AlipayCallback callback) {

    }

    @Override
    public void getWeixinUserInfo(Context context, LoadCallback callback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Same install check as in login, but made against the resolved Activity rather than the
        // raw Context.
        if (!AppContext.isWeixinInstalled(activity)) {
            callback.onError(CipherUtil.decode(new byte[]{},

                    new byte[]{}));
            return;
        }
        WeixinAuthHelper.getWeixinUserInfo(activity, callback);
    }

    @Override
    public void logoutWeixin(Context context, LoadCallback callback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Logout skips the install check, so it reaches the helper whenever an Activity is found.
        WeixinAuthHelper.logoutWeixin(activity, callback);
    }

    private static class InstanceHolder {
        private static final LoginManager instance = new LoginManager();
    }

    private LoginManager() {
    }
}
