/*
 * Keeps the signed-in account's AccountInfo and UserInfo in memory and in an MMKV store keyed by
 * the current session. It loads them over the network on demand and passes WeChat and Alipay login
 * results through to callers. fetchUserInfo, reached through loadUserInfo, queues listeners and
 * lets only one signed request run at a time. The success and error handlers post to the main
 * thread, reset the loading flag, notify every queued listener and empty the queue.
 * requestAccountInfo takes a separate path with a single callback, and the getters fall back to
 * the stored JSON when the in-memory copy is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.AccountListener;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.HashUtils;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.SessionHelper;
import com.syvetor.basis.utils.StorageHelper;
import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AccountManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private volatile static AccountManager instance;
    private AccountInfo accountInfo;
    private UserInfo userInfo;
    /**
     * Listeners waiting for the user info request in flight; fetchUserInfo adds to it and each
     * completion handler clears it after notifying.
     */
    private List<AccountListener> listeners = new ArrayList<>();
    /**
     * True while a user info request is in flight; compareAndSet in fetchUserInfo sets it and each
     * of the three completion handlers resets it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;

    private AccountManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Drops the singleton, so the next getInstance builds a fresh object with empty caches, an
     * empty listener queue and the loading flag false.
     */
    public synchronized static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }


    public void onSessionChanged(String session) {
    }

    /**
     * Success and error callbacks are posted to the main thread, but an exception thrown while
     * starting the request reports the error directly on the calling thread.
     */
    public void requestAccountInfo(final AccountCallback callback) {
        try {
            AccountApi.getInstance().postSimple(response -> handleAccountResponse(callback, response), error -> {
                if (callback != null) {
                    ThreadHandlers.postMain(() -> callback.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setAccountId(String accountId) {
        // A null id is ignored entirely, while an empty id skips the analytics event but is still
        // written to preferences.
        if (accountId == null) return;
        String oldAccountId = ComponentManager.Companion.getInstance().getUserComponent().getUserId();
        // The event fires only when the id differs from the one the user component currently
        // reports, so saving the same id again tracks nothing.
        if (!TextUtils.isEmpty(accountId) && !accountId.equals(oldAccountId)) {
            try {
                JSONObject dataJson = new JSONObject();
                dataJson.put(CipherUtil.decode(new byte[]{}, new byte[]{}), accountId);
                SensorsDataAPI.sharedInstance().track(CipherUtil.decode(new byte[]{}, new byte[]{}), dataJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsHelper helper = PrefsHelper.edit(AppContext.getContext());
        helper.putString(CipherUtil.decode(new byte[]{}, new byte[]{}), accountId);
        // apply writes the preference asynchronously, so a read straight after may still see the
        // old value.
        helper.apply();
    }

    /**
     * Forwards each of the three outcomes unchanged; listener must be non-null, or forwarding
     * throws inside the login callback.
     */
    public void loginWechat(final Context context, final LoadCallback listener) {
        LoginManager.getInstance().getWeixinUserInfo(context, new LoadCallback() {
            @Override
            public void onSuccess(AdResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    public void loadUserInfo(AccountListener listener) {
        // The fetch is run through the main-thread handler, which is where the completion handlers
        // also run, so listeners and the cached userInfo are touched from there.
        ThreadHandlers.runOnMain(() -> fetchUserInfo(listener), false);
    }

    public void loginAlipay(Context context, final AlipayCallback callback) {
        LoginManager.getInstance().loginAlipay(context, new AlipayCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }


    /**
     * When no session is stored yet, it reads again once after 2000 ms and passes whatever it
     * finds, possibly still null, to onSessionChanged.
     */
    public void restoreSession() {
        try {
            String session = PrefsHelper.get(AppContext.getContext()).getString(CipherUtil.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(session)) {
                ThreadHandlers.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String session = PrefsHelper.get(AppContext.getContext()).getString(CipherUtil.decode(new byte[]{}, new byte[]{}), null);
                        onSessionChanged(session);
                    }
                }, 2000L);
            } else {
                onSessionChanged(session);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AccountInfo getAccountInfo() {
        if (accountInfo == null) {
            String session = NetHelper.getSessionKey(AppHelper.getDeviceId());
            // The key is a decoded prefix plus the session key's hashCode, for example the prefix
            // followed by 12345, matching what cacheAccountInfo writes.
            String oldContent = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{})).getString(CipherUtil.decode(new byte[]{}, new byte[]{}) + session.hashCode(), null);
            // A missing entry parses to null, so accountInfo stays null and the next call reads
            // the store again.
            accountInfo = JSON.parseObject(oldContent, AccountInfo.class);
        }

        return accountInfo;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String sessionKey = NetHelper.getSessionKey(AppHelper.getDeviceId());
            String oldContent;

            MMKV mMKV = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // Tries the digest-based key first, because that is the key cacheUserInfo writes.
            oldContent = mMKV.getString(CipherUtil.decode(new byte[]{}, new byte[]{}) + HashUtils.digest(sessionKey), null);
            userInfo = JSON.parseObject(oldContent, UserInfo.class);
            if (userInfo == null) {
                // Fall back to the key built from the session's hashCode
                oldContent = mMKV.getString(CipherUtil.decode(new byte[]{}, new byte[]{}) + sessionKey.hashCode(), null);
                userInfo = JSON.parseObject(oldContent, UserInfo.class);
            }
        }
        return userInfo;
    }

    private void fetchUserInfo(final AccountListener listener) {
        // A cached userInfo answers at once and starts no request; this never refreshes data that
        // is already loaded.
        if (userInfo != null) {
            if (listener != null) {
                listener.onSuccess(userInfo);
            }
            return;
        }

        if (listener != null) {
            // The listener is queued before the flag check, so a caller arriving while a request
            // is in flight is served by that request's result.
            listeners.add(listener);
        }
        // Only one request runs at a time; queued listeners get its result
        if (loading.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().postSignedRequest(response -> dispatchUserInfoSuccess(response),
                        (VolleyError error) -> dispatchLoginError(error));
            } catch (Exception e) {
                // A failure while starting the request still goes through notifyLoginFailure, so
                // loading is reset and queued listeners are not left waiting.
                ThreadHandlers.postMain(this::notifyLoginFailure);
            }
        }
    }

    private void dispatchLoginError(VolleyError error) {
        ThreadHandlers.postMain(() -> notifyLoginError(error));
    }

    private void notifyLoginError(VolleyError error) {
        // Resetting the flag lets the next fetchUserInfo start a new request after an error.
        loading.set(false);
        for (AccountListener listener : listeners) {
            if (listener != null) {
                listener.onError(error.getMessage());
            }
        }
        // Clearing after notifying means each queued listener hears exactly one outcome per
        // request.
        listeners.clear();
    }

    private void dispatchUserInfoSuccess(JSONObject response) {
        ThreadHandlers.postMain(() -> handleUserInfoResponse(response));
    }

    private void handleUserInfoResponse(JSONObject response) {
        UserInfo userInfo = JSON.parseObject(response.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), UserInfo.class);
        // A missing or unparseable payload counts as failure, so listeners get the generic error
        // and nothing is cached.
        if (userInfo == null) {
            notifyLoginFailure();
            return;
        }
        // An empty session key from the response makes cacheUserInfo fall back to the device's
        // session key.
        String sessionKey = response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), "");
        cacheUserInfo(sessionKey, userInfo);

        loading.set(false);
        for (AccountListener listener : listeners) {
            if (listener != null) {
                listener.onSuccess(userInfo);
            }
        }
        listeners.clear();
    }

    private void notifyLoginFailure() {
        loading.set(false);
        for (AccountListener listener : listeners) {
            if (listener != null) {
                listener.onError(CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        listeners.clear();
    }


    private void handleAccountResponse(AccountCallback callback, JSONObject response) {
        // Parsing and caching run on whichever thread delivers the response; only the callback is
        // posted to the main thread.
        String data = response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        AccountInfo accountInfo1 = JSON.parseObject(data, AccountInfo.class);
        if (accountInfo1 == null) {
            if (callback != null) {
                ThreadHandlers.postMain(() -> callback.onError(CipherUtil.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            cacheAccountInfo(accountInfo1);
            if (callback != null) {
                ThreadHandlers.postMain(() -> callback.onSuccess(accountInfo1));
            }
        }
    }

    /**
     * Stores under the hashCode-based key that getAccountInfo reads, always for the device's
     * current session key.
     */
    private void cacheAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;

        MMKV mMKV = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{}));
        String userInfoJson = JSON.toJSON(this.accountInfo).toString();
        String session = NetHelper.getSessionKey(AppHelper.getDeviceId());
        mMKV.putString(CipherUtil.decode(new byte[]{}, new byte[]{}) + session.hashCode(), userInfoJson);
    }

    /**
     * Stores under the digest-based key that getUserInfo tries first, and also saves the user id
     * through SessionHelper.
     */
    private void cacheUserInfo(String sessionKey, UserInfo userInfo) {
        this.userInfo = userInfo;

        if (TextUtils.isEmpty(sessionKey)) {
            sessionKey = NetHelper.getSessionKey(AppHelper.getDeviceId());
        }
        SessionHelper.saveUserId(userInfo.userId);
        MMKV mMKV = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{}));
        String userInfoJson = JSON.toJSON(userInfo).toString();
        mMKV.putString(CipherUtil.decode(new byte[]{}, new byte[]{}) + HashUtils.digest(sessionKey), userInfoJson);
    }

    /**
     * Clears the saved user id and logs out through the login component; the in-memory accountInfo
     * and userInfo are left as they are.
     */
    private void clearLocalData() {
        SessionHelper.clearUserId();
        ComponentManager.Companion.getInstance().getLoginComponent().logout();
    }
}
