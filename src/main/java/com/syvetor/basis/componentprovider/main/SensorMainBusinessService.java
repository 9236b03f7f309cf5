/*
 * Adds, on top of loadMainFragment, the hooks a host calls on a main business module. These cover
 * activity creation and visibility, full-screen entry and exit, refresh, reset and release, server
 * config and user-group config, command and intent handling, permission checks, and a set of
 * switches the host queries. The class has no fields and no method bodies, so every module must
 * implement every method. Nothing here fixes the order in which the host calls them.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.WelfareTypeBean;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.MainBusinessInfo;
import unnamed.PermissionRequestCallback;
import unnamed.VoucherJumpBean;

/** The base of a main business service: the hooks the main screen's host calls. */
public abstract class SensorMainBusinessService implements IMainBusinessService {
    public abstract void onActivityCreated(Activity activity, Bundle savedInstanceState);

    public abstract void onActivated();

    public abstract void enterFullScreen(Activity activity);

    public abstract void exitFullScreen(Activity activity);

    public abstract void onDeactivated();

    public abstract void refreshDailyState(Activity activity);

    public abstract DebugModel getDebugModel();

    public abstract void checkPermission(PermissionRequestCallback permissionCallback);

    public abstract boolean handleCommand(String command);

    public abstract void onRefresh();

    public abstract MainBusinessInfo getBusinessInfo();

    public abstract void onStatusChanged(boolean status);

    public abstract void onWelfareType(WelfareTypeBean welfareTypeBean);

    public abstract String getExtraText();

    public abstract boolean isEntryEnabled();

    /**
     * Builds a fragment from voucher data and returns it directly, unlike loadMainFragment, which
     * delivers its fragment through a callback.
     */
    public abstract LayoutBaseFragment createVoucherFragment(VoucherJumpBean voucherJumpBean);

    public abstract void onRelease();

    public abstract void onActivityShown(Activity activity);

    public abstract void onReset();

    public abstract void onActivityHidden(Activity activity);

    public abstract boolean isFeatureEnabled();

    public abstract void runWithActivity(Activity activity, Runnable firstRun, Runnable laterRun);

    public abstract void handleIntent(Activity activity, Intent intent);

    public abstract boolean isDefaultEnabled();

    public abstract void onConfigReceived(JSONObject info);

    public abstract boolean isChannelMatched();

    /**
     * Boxed, so an implementation can return null for "no setting", which the plain boolean
     * switches cannot express.
     */
    public abstract Boolean getOptionalSwitch();

    public abstract boolean isLocked();

    public abstract boolean isSwitchOn();

    public abstract void applyUserGroupConfig(JSONObject config);
}
