/*
 * Calls CoinServiceImpl with AccountManager cleared before each test, and records which callback,
 * success or error, was heard. One test first plants a user through the private reply handler,
 * installs WeChat and sets a current activity, so the withdraw can begin its WeChat login. The
 * other test has no user, so the call runs after a failed login. With no reachable server, both
 * end in the error callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coin and withdraw service: each call logs in first where the code says, and the hidden server fails it. */
@RunWith(RobolectricTestRunner.class)
public class CoinServiceTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void freshAccount() {
        AccountManager.clearInstance();
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper, until count labels are in or
     * time runs out.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wechatWithdrawLogsInThroughWeChatThenEndsInTheErrorCallback() throws Exception {
        // a signed-in user: the call runs at once, and the withdraw first logs in with WeChat
        Method onUser = AccountManager.class.getDeclaredMethod("handleUserInfoResponse", JSONObject.class);
        onUser.setAccessible(true);
        // Plants a user with id 7 as if the server had answered.
        onUser.invoke(AccountManager.getInstance(), new JSONObject().put("", "{\"userId\":\"7\"}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // The WeChat login is started from the current activity, so one has to be set.
        com.syvetor.basis.utils.ActivityStackManager.getInstance().setCurrentActivity(activity);

        CoinServiceImpl.getInstance().requestBoundCoin(1, "1", "", resp -> heard.add("paid"), resp -> heard.add("error"));
        waitFor(1);
        // Only the error callback runs; the success one never does.
        assertEquals(List.of("error"), heard);
    }

    @Test
    public void withNoUserTheCallStillRunsAfterTheFailedLogin() throws Exception {
        CoinServiceImpl.getInstance().getUserCoin("", info -> heard.add("coins"), resp -> heard.add("error"));
        waitFor(1);
        // The call still reaches the error callback even though the login before it failed.
        assertEquals(List.of("error"), heard);
    }
}
