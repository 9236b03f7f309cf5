/*
 * Robolectric tests that drive the service from its ARouter route against the app's real
 * preferences, caches and activities. They change shared singletons: the user group manager, the
 * cached boolean, the daily counter and the preference stores. The order of steps inside each test
 * therefore matters, and state can carry over between tests run in one JVM.
 */
package com.syvetor.answer.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.util.BooleanCache;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.basis.utils.PrefsHelper;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.ChannelHelper;
import unnamed.DailyCounter;
import unnamed.PermissionRequestCallback;

/**
 * The main business service's rules, on the service that its route gives. Every key, channel and route in
 * them is a hidden string (""), which decides what can be told apart (said at each test).
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerMainBusinessServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched by route, so each test exercises whatever implementation is registered for that
     * path.
     */
    private final AnswerMainBusinessService service = (AnswerMainBusinessService) ARouter.getInstance()
            .build("/main_business/service/main").navigation();

    /** The channel falls back to the default id when none is numeric, so it never equals the hidden "" compared with. */
    @Test
    public void channelIsNotMatchedWithTheCheckOffOrOn() {
        // Checked before the channel_check flag is set and again after it, so both settings give
        // false.
        assertFalse(service.isChannelMatched());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("channel_check", true).commit();
        // Confirms the channel in effect is the default id, which is what makes the second check
        // false.
        assertEquals(String.valueOf(AppConfig.defaultChannelId), ChannelHelper.getChannel(app));
        assertFalse(service.isChannelMatched());
    }

    /** The three groups are read under the same hidden key of the same sub-object: they can't be told apart. */
    @Test
    public void userGroupConfigSetsTheGroupsOnlyFromItsSubObject() throws Exception {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        // Cleared first so that a value left by another test cannot pass the null check.
        groups.setGroupA(null);
        // A string at the top level is ignored; only the nested object is read.
        service.applyUserGroupConfig(new JSONObject().put("", "1,3"));
        assertNull(groups.getGroupA());
        service.applyUserGroupConfig(new JSONObject().put("", new JSONObject().put("", "1,3")));
        assertEquals("1,3", groups.getGroupA());
        assertEquals("1,3", groups.getGroupB());
        assertEquals("1,3", groups.getGroupC());
    }

    /**
     * The first refresh keeps the seeded true flag and the second clears it. After both calls the
     * counter's B value reads 2, which assumes the day's count started at zero.
     */
    @Test
    public void dailyRefreshCountsAndClearsTheCachedFlagOnceCounted() {
        BooleanCache.INSTANCE.setCachedValue(true);
        service.refreshDailyState(null);
        assertEquals(true, BooleanCache.INSTANCE.getCachedValue());
        service.refreshDailyState(null);
        assertEquals(false, BooleanCache.INSTANCE.getCachedValue());
        assertEquals(2, DailyCounter.INSTANCE.load().getB());
    }

    /**
     * The permissions checked are hidden strings, never granted, so the page is asked for. Shown, its statement
     * texts ("") can't take their bold spans, so it is seen here on its denied-within-a-day path, which answers
     * the callback and finishes; after that denial no page is asked for within the day.
     */
    @Test
    public void permissionCheckAsksForThePageThenAnswersTheCallbackOnce() {
        StringBuilder calls = new StringBuilder();
        PermissionRequestCallback callback = new PermissionRequestCallback() {
            @Override public void onRequestStart() { calls.append("start "); }
            @Override public void onAllowed() { calls.append("allowed "); }
            @Override public void onRejected() { calls.append("rejected "); }
            @Override public void onAlreadyGranted() { calls.append("granted "); }
        };
        // This precondition means the permissions are reported as needed, so checkPermission has
        // to take the page path.
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));
        Utils.init(app); // blankj keeps the Application of the first test in this JVM
        service.checkPermission(callback);
        // The started intent is checked here and reused below to launch the page itself.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), page.getComponent().getClassName());
        // Only onRequestStart has fired, because the page has been started but not yet created.
        assertEquals("start ", calls.toString());

        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // Stored before the page is created, so its onCreate sees a denial within the day,
        // finishes, and answers onRejected.
        prefs.putLong("", System.currentTimeMillis());
        prefs.apply();
        assertTrue(Robolectric.buildActivity(AnswerCheckPermissionActivity.class, page).create().get().isFinishing());
        assertEquals("start rejected ", calls.toString());

        // A second check within the same day starts no page and answers onAlreadyGranted, after
        // the earlier calls.
        service.checkPermission(callback);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("start rejected granted ", calls.toString());
    }
}
