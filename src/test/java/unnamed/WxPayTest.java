/*
 * Starts a WeChat pay through WxPayHelper from a bare activity, with or without a package under
 * WeChat's name installed in the shadow package manager. It then checks what reaches the caller's
 * callback and the EventBus. With WeChat installed, the pay starts WXEntryActivity, and running
 * that activity with the started intent delivers result 1 to both. Without WeChat, the callback
 * gets 3 at once and WxPayManager keeps no callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Pair;

import com.elranix.qmnlw.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WxPayTest {
    /**
     * The results handed to the pay callback, as pairs of code and message.
     */
    private final List<Pair<Integer, String>> results = new ArrayList<>();
    /**
     * The result codes of PayResultEvents seen while this test is registered on EventBus.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayResultEvent event) {
        posted.add(event.resultCode);
    }

    private Activity payWithWeChat(boolean installed) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        if (installed) {
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            shadowOf(activity.getPackageManager()).installPackage(weChat);
        }
        WxPayHelper.startPay(activity, new WxPayRequest(), results::add);
        return activity;
    }

    @Test
    public void payIsAnsweredUnpaidThroughTheEntryActivity() {
        Intent answer = shadowOf(payWithWeChat(true)).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Registered only around the entry activity's runs and unregistered in finally, so the
        // default bus holds no reference to this test afterwards.
        EventBus.getDefault().register(this);
        try {
            // a login response leaves the pay under way waiting for its own answer
            Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 1)).create();
            assertEquals(List.of(), posted);
            assertNotNull(com.syvetor.basis.pay.wxpay.WxPayManager.getInstance().getCallback());
            // Creating the entry activity from the intent that the pay itself started is what
            // answers the pay.
            Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(Pair.create(1, ""), results.get(0));
        assertEquals(List.of(1), posted);
    }

    @Test
    public void withoutWeChatTheCallerIsToldOfAnError() {
        payWithWeChat(false);
        assertEquals(List.of(Pair.create(3, "")), results);
        assertNull(com.syvetor.basis.pay.wxpay.WxPayManager.getInstance().getCallback());
    }
}
