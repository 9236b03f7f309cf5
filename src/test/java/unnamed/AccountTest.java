package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.AccountListener;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.syvetor.basis.utils.SpUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void freshAccount() {
        AccountManager.clearInstance();
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AccountListener userListener() {
        return new AccountListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                heard.add("user " + userInfo.userId);
            }

            @Override
            public void onError(String message) {
                heard.add("user error");
            }
        };
    }

    @Test
    public void requestsFailToTheirCallbacksWithoutAServer() throws Exception {
        AccountManager.getInstance().requestAccountInfo(new AccountCallback() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                heard.add("account");
            }

            @Override
            public void onError(String message) {
                heard.add("account error");
            }
        });
        // two listeners share the one request in flight and both hear its failure
        AccountManager.getInstance().loadUserInfo(userListener());
        AccountManager.getInstance().loadUserInfo(userListener());
        waitFor(3);
        heard.sort(null);
        assertEquals(List.of("account error", "user error", "user error"), heard);
    }

    @Test
    public void userInfoReplyWithoutDataFailsTheWaitingListener() throws Exception {
        AccountManager manager = AccountManager.getInstance();
        manager.loadUserInfo(userListener());
        Method onUser = AccountManager.class.getDeclaredMethod("handleUserInfoResponse", JSONObject.class);
        onUser.setAccessible(true);
        onUser.invoke(manager, new JSONObject());
        assertEquals(List.of("user error"), heard);
    }

    @Test
    public void receivedInfoIsStoredAndReadBack() throws Exception {
        AccountManager manager = AccountManager.getInstance();
        Method onUser = AccountManager.class.getDeclaredMethod("handleUserInfoResponse", JSONObject.class);
        onUser.setAccessible(true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
        onUser.invoke(manager, new JSONObject().put("", "{\"userId\":\"4242\",\"activationTime\":5}"));

        assertEquals(5, ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo().activationTime);
        assertEquals("4242", ComponentManager.Companion.getInstance().getUserComponent().getUserId());
        assertEquals(4242, SpUtils.getInstance().getUserId());
        manager.loadUserInfo(userListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("user 4242"), heard);

        assertNull(manager.getAccountInfo());
        Method onAccount = AccountManager.class.getDeclaredMethod("handleAccountResponse", AccountCallback.class, JSONObject.class);
        onAccount.setAccessible(true);
        onAccount.invoke(manager, null, new JSONObject().put("", "{}"));
        ComponentManager.Companion.getInstance().getLoginComponent().logout();
        assertNotNull(AccountManager.getInstance().getAccountInfo());
        // the stored account is keyed by the device: another device finds none
        AccountManager.clearInstance();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-b");
        assertNull(AccountManager.getInstance().getAccountInfo());
    }

    @Test
    public void loginAnswersThroughTheSignInStandIns() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadCallback wechat = new LoadCallback() {
            @Override
            public void onSuccess(AdResult result) {
                heard.add("wechat");
            }

            @Override
            public void onCancel() {
                heard.add("wechat cancel");
            }

            @Override
            public void onError(String error) {
                heard.add("wechat error");
            }
        };
        AlipayCallback alipay = new AlipayCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                heard.add("alipay");
            }

            @Override
            public void onCancel() {
                heard.add("alipay cancel");
            }

            @Override
            public void onError(String message) {
                heard.add("alipay error");
            }
        };
        AccountManager.getInstance().loginWechat(activity, wechat);
        AccountManager.getInstance().loginAlipay(activity, alipay);
        assertEquals(List.of("wechat error", "alipay error"), heard);

        for (String app : new String[]{"com.tencent.mm", "com.eg.android.AlipayGphone"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        heard.clear();
        AccountManager.getInstance().loginWechat(activity, wechat);
        // Alipay's auth info comes from the server, which can't be reached
        AccountManager.getInstance().loginAlipay(activity, alipay);
        waitFor(2);
        assertEquals(List.of("wechat", "alipay error"), heard);
    }
}
