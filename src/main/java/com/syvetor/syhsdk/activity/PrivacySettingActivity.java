/*
 * Settings screen, reached through the router path, that shows or hides each settings row from a
 * PrivacySettingBean passed in the launching intent and lets the user flip two switches. onCreate
 * loads the notification switch from a PrefsHelper store and the news switch from SpUtils, turns
 * the intent extra into mSettingBean, looks up the views and only then applies visibility, because
 * setViews reads both the bean and the views. Clicks arrive in onClick. Row clicks open pages
 * through SettingFunctions or AdCoreConfig. The notification switch is saved at once, while the
 * news switch is only saved after a confirm dialog that also restarts the process.
 */
package com.syvetor.syhsdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppContext;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.SettingFunctions;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

import unnamed.PrefsHelper;
import unnamed.StatusBarHelper;

@Route(path = "/syhsdk/PrivacySettingActivity")
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mSettingBack;
    private RelativeLayout mNotificationPanel;
    private RelativeLayout mPrivacyPanel;
    private RelativeLayout mUserTermPanel;
    private RelativeLayout mSdkListPanel;
    private RelativeLayout mPermissionPanel;
    private RelativeLayout mRollbackPanel;
    private RelativeLayout mFeedbackPanel;
    private TextView mSettingLogoutAccount;

    private ImageView mOpenNotification;
    /**
     * Notification switch state: loaded in onCreate with false as the default, then flipped and
     * written back on each tap of its image.
     */
    private boolean mOpenSwitch;
    private SettingBean mSettingBean;

    /**
     * Index 0 is the "on" image and index 1 the "off" image, and both switches pick from this
     * array by their boolean.
     */
    private static int[] mDrawableId = new int[] {
            R.mipmap.ssdk_setting_switch_on,
            R.mipmap.ssdk_setting_switch_off
    };

    private RelativeLayout mUserDataList;
    private ImageView mSettingOpenNews;

    /**
     * News switch state, read from SpUtils in onCreate; it changes only when the restart dialog is
     * confirmed.
     */
    private boolean mOpenNewsSwitch;
    /**
     * Created in onCreate before any view exists, so onClick can always write through it.
     */
    private PrefsHelper mSharePrefenceUtils;

    /**
     * 页面初始化
     */
    private void initView() {
        // Every view must be looked up here before setViews runs, since setViews touches each
        // field. The notification row itself gets no listener; only its switch image does.
        mSettingBack = findViewById(R.id.setting_back);
        mNotificationPanel = findViewById(R.id.notification_panel);
        mPrivacyPanel = findViewById(R.id.privacy_panel);
        mUserTermPanel = findViewById(R.id.user_term_panel);
        mSdkListPanel = findViewById(R.id.sdk_list_panel);
        mPermissionPanel = findViewById(R.id.permission_panel);
        mRollbackPanel = findViewById(R.id.rollback_panel);
        mFeedbackPanel = findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = findViewById(R.id.setting_logout_account);
        mOpenNotification = findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);
        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        mUserDataList.setOnClickListener(this);
    }


    /**
     * 解析intent
     */
    private void parseIntent() {
        // A missing extra leaves mSettingBean as a fresh SettingBean with that class's default
        // flags. A non-null extra must be a PrivacySettingBean, or the cast below throws
        // ClassCastException.
        Serializable settingBeanExtra = getIntent().getSerializableExtra(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Always created, even with no extra, so setViews never reads a null bean.
        mSettingBean = new SettingBean();
        if (null != settingBeanExtra) {
            PrivacySettingBean privacySettingBean = (PrivacySettingBean) settingBeanExtra;
            mSettingBean.setShowPrivacy(privacySettingBean.showPrivacy);
            mSettingBean.setShowUserTerm(privacySettingBean.showUserTerm);
            mSettingBean.setShowSDKList(privacySettingBean.showSDKList);
            mSettingBean.setShowPermission(privacySettingBean.showPermission);
            mSettingBean.setShowRollback(privacySettingBean.showRollback);
            mSettingBean.setShowFeedback(privacySettingBean.showFeedback);
            mSettingBean.setShowLogoutAccount(privacySettingBean.showLogoutAccount);
            mSettingBean.setShowPushMessage(privacySettingBean.showPushMessage);
            mSettingBean.setUserDataList(privacySettingBean.userDataList);
        }
    }

    /**
     * 设置页面
     */
    private void setViews() {
        // Each row is VISIBLE only when its flag is true; otherwise GONE, which takes it out of
        // the layout entirely.
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(mSettingBean.isUserDataList() ? View.VISIBLE : View.GONE);
        // The notification image is refreshed only when its row is shown; the news image is
        // refreshed every time.
        if (mSettingBean.isShowPushMessage()) {
            updateNotificationSwitch();
        }
        updateNewsSwitch();
    }

    /**
     * 显示重新启动dialog
     */
    private void showRestartDialog() {
        // Button A backs out, and button B commits the news switch change.
        CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(CipherUtil.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(CipherUtil.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(CipherUtil.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(CipherUtil.decode(new byte[]{}, new byte[]{}));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                // Backing out changes no state, so the news image keeps its old value.
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // The flipped value must be saved before the restart, because the new process
                // reads it back in onCreate through SpUtils. For example, true becomes false, is
                // saved as false, and the restarted screen shows the "off" image.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                SpUtils.getInstance().setNewsSwitchOpen(mOpenNewsSwitch);
                PrivacySettingActivity.this.finish();
                ProcessPhoenix.triggerRebirth(AppContext.getContext());
            }
        });
        dialog.show();
    }

    /**
     * 更新新闻开关
     */
    private void updateNewsSwitch() {
        // true picks mDrawableId[0] ("on") and false picks mDrawableId[1] ("off").
        mSettingOpenNews.setImageResource(mOpenNewsSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    /**
     * 更新消息开关
     */
    private void updateNotificationSwitch() {
        mOpenNotification.setImageResource(mOpenSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // One branch at most runs per click; an id matching none of them still reaches the
        // tracking call at the end.
        int viewId = v.getId();
        if (viewId == R.id.setting_back) {
            PrivacySettingActivity.this.finish();
        } else if (viewId == R.id.privacy_panel) {
            SettingFunctions.openPrivacyPolicy(PrivacySettingActivity.this);
        } else if (viewId == R.id.user_term_panel) {
            SettingFunctions.openUserTerm(PrivacySettingActivity.this);
        } else if (viewId == R.id.sdk_list_panel) {
            SettingFunctions.openSdkList(PrivacySettingActivity.this);
        } else if (viewId == R.id.permission_panel) {
            SettingFunctions.openPermissionList(PrivacySettingActivity.this);
        } else if (viewId == R.id.rollback_panel) {
            AdCoreConfig.openRollbackPage(PrivacySettingActivity.this);
        } else if (viewId == R.id.feedback_panel) {
            SettingFunctions.openFeedback(PrivacySettingActivity.this);
        } else if (viewId == R.id.setting_logout_account) {
            AdCoreConfig.openLogoutAccountPage(PrivacySettingActivity.this);
        } else if (viewId == R.id.setting_open_notification) {
            // Flips the switch, redraws it and persists it in one step. For example, false becomes
            // true, the "on" image is shown and true is stored.
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();
            mSharePrefenceUtils.putBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), mOpenSwitch);
        } else if (viewId == R.id.setting_open_news) {
            // The news switch is not flipped here; only the dialog's second button flips it.
            showRestartDialog();
        } else if (viewId == R.id.user_data_panel) {
            SettingFunctions.openUserDataList(PrivacySettingActivity.this);
        }
        // Reached after every branch, including the one that finishes the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarTint(this, false);
        setContentView(R.layout.weather_support_activity_setting);
        mSharePrefenceUtils = new PrefsHelper(AdCoreConfig.getApplication(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        mOpenSwitch = mSharePrefenceUtils.getBooleanOrDefault(CipherUtil.decode(new byte[]{}, new byte[]{}), false);

        mOpenNewsSwitch = SpUtils.getInstance().isNewsSwitchOpen();
        // parseIntent and initView must both finish before setViews, which reads the bean and the
        // views together.
        parseIntent();
        initView();
        setViews();
    }

}
