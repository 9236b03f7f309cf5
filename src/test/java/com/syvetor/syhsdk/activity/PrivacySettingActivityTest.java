/*
 * Opens the privacy settings screen the way callers do: through ARouter, with a serialized bean as
 * an extra. It then takes the intent Robolectric recorded as started and builds the activity from
 * it. Helpers read a panel's visibility and compare a switch's GradientDrawable colour with that
 * of the on-state drawable. The tests check that the bean's flags choose the visible panels, that
 * the notification switch persists into a fresh screen, and that the news switch changes only on
 * one dialog button before restarting the process.
 */
package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.basis.R;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy settings screen, opened through its @Route path with the bean that says which panels it shows. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    private static PrivacySettingActivity open(PrivacySettingBean bean) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/syhsdk/PrivacySettingActivity")
                .withSerializable(CipherUtil.decode(new byte[]{}, new byte[]{}), bean).navigation(app);
        // getNextStartedActivity takes the next recorded start off the queue, so each call to open
        // consumes the intent it has just caused.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacySettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
    }

    private static boolean shown(PrivacySettingActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean switchOn(PrivacySettingActivity activity, int id) {
        // The on colour is read from the drawable resource itself, so the check compares against
        // that resource rather than a fixed value; the cast fails if the resource is not a shape
        // drawable.
        int on = ((GradientDrawable) activity.getDrawable(R.mipmap.ssdk_setting_switch_on)).getColor().getDefaultColor();
        ImageView view = activity.findViewById(id);
        return ((GradientDrawable) view.getDrawable()).getColor().getDefaultColor() == on;
    }

    @Test
    public void routeOpensScreenShowingThePanelsTheBeanAsksFor() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPrivacy = true;
        bean.showLogoutAccount = true;
        PrivacySettingActivity activity = open(bean);
        assertTrue(shown(activity, R.id.privacy_panel));
        assertTrue(shown(activity, R.id.setting_logout_account));
        // Panels whose flags this bean does not set stay hidden.
        assertFalse(shown(activity, R.id.notification_panel));
        assertFalse(shown(activity, R.id.user_term_panel));
        assertFalse(shown(activity, R.id.user_data_panel));
    }

    @Test
    public void notificationSwitchIsStoredAndReadBackByTheNextScreen() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPushMessage = true;
        PrivacySettingActivity activity = open(bean);
        assertFalse(switchOn(activity, R.id.setting_open_notification));
        activity.findViewById(R.id.setting_open_notification).performClick();
        assertTrue(switchOn(activity, R.id.setting_open_notification));
        // A second screen built from the same bean shows the switch on, so the click stored the
        // state and did more than redraw the image.
        assertTrue(switchOn(open(bean), R.id.setting_open_notification));
    }

    @Test
    public void newsSwitchFlipsOnlyOnConfirmThenRestartsTheApp() {
        PrivacySettingActivity activity = open(new PrivacySettingBean());
        assertFalse(switchOn(activity, R.id.setting_open_news));

        activity.findViewById(R.id.setting_open_news).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Button a closes the dialog and leaves the stored news flag unchanged.
        dialog.findViewById(R.id.confirm_btn_a).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SpUtils.getInstance().isNewsSwitchOpen());

        activity.findViewById(R.id.setting_open_news).performClick();
        // Button b stores the flag, finishes this screen and starts ProcessPhoenix to restart the
        // process.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_b).performClick();
        assertTrue(SpUtils.getInstance().isNewsSwitchOpen());
        assertTrue(activity.isFinishing());
        // This read takes the restart intent from the queue; the open on the last line then takes
        // its own intent, so the order of these reads matters.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
        assertTrue(switchOn(open(new PrivacySettingBean()), R.id.setting_open_news));
    }
}
