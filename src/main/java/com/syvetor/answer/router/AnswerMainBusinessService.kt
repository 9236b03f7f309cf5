/*
 * Main-business service that the router registers at /main_business/service/main. It supplies the
 * main fragment, permission checks, full-screen toggling and user-group config, while most other
 * hooks do nothing or return fixed values. loadMainFragment builds a routed fragment and passes it
 * back through the listener. applyUserGroupConfig fills the shared UserGroupTestManager singleton,
 * and refreshDailyState updates BooleanCache from DailyCounter, so readers of those shared objects
 * see the changes after these calls.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.BooleanCache
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.WelfareTypeBean
import com.syvetor.basis.utils.AppContext
import unnamed.WindowUiUtils
import com.syvetor.basis.utils.SpUtils
import com.syvetor.vipgift.CipherUtil
import com.telmeno.core.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AppConfig
import unnamed.ChannelHelper
import unnamed.DailyCounter
import unnamed.MainBusinessInfo
import unnamed.PermissionRequestCallback
import unnamed.VoucherJumpBean

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    private var active = false

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun init(activity: Context?) {

    }

    override fun onActivated() {
        active = true
    }

    override fun enterFullScreen(activity: Activity) {
        WindowUiUtils.enableImmersive(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun exitFullScreen(activity: Activity) {
        // Shows the status bar again and makes it transparent; the immersive mode set through
        // WindowUiUtils is not reverted here.
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun onDeactivated() {
        this.active = false
    }

    override fun refreshDailyState(activity: Activity?) {
        // The stored counter is checked before it is incremented, so the test sees the value left
        // by earlier calls. A non-null counter whose a is above 0 sets BooleanCache to false; on
        // null, or a of 0 or less, the cache keeps its value, and the increment runs either way.
        val lDc = DailyCounter.load()
        if (lDc != null && lDc.a > 0) {
            BooleanCache.cachedValue = false
        }
        DailyCounter.increment()
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.buildDebugModel()
    }

    override fun checkPermission(
        permissionCallback: PermissionRequestCallback?
    ) {
        // When permission is still needed, the caller gets onRequestStart before the request and
        // then the forwarded onAllowed or onRejected; otherwise only onAlreadyGranted is sent.
        // With a null callback every notification is skipped.
        if (AnswerCheckPermissionActivity.needRequestPermission(AppContext.getContext())) {
            permissionCallback?.onRequestStart()
            AnswerCheckPermissionActivity.requestPermission(
                object : AnswerCheckPermissionActivity.AnswerPermissionCallback {
                    override fun onAllowed() {
                        permissionCallback?.onAllowed()
                    }

                    override fun onRejected() {
                        permissionCallback?.onRejected()
                    }
                })
        } else {
            permissionCallback?.onAlreadyGranted()
        }
    }

    override fun handleCommand(command: String?): Boolean {
        return false
    }

    override fun onRefresh() {

    }

    override fun getBusinessInfo(): MainBusinessInfo? = null

    override fun onStatusChanged(status: Boolean) {

    }

    override fun onWelfareType(welfareTypeBean: WelfareTypeBean?) {
    }

    override fun getExtraText(): String {
        return ""
    }

    override fun isEntryEnabled(): Boolean {
        return false
    }

    override fun createVoucherFragment(voucherJumpBean: VoucherJumpBean?): LayoutBaseFragment? {
        return null
    }

    override fun onRelease() {
    }

    override fun onActivityShown(activity: Activity?) {
    }

    override fun onReset() {
    }

    override fun onActivityHidden(activity: Activity?) {
    }


    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun runWithActivity(activity: Activity?, firstRun: Runnable?, laterRun: Runnable?) {

    }

    override fun handleIntent(activity: Activity?, intent: Intent?) {
    }

    override fun isDefaultEnabled(): Boolean {
        return true
    }

    override fun loadMainFragment(
        activity: Activity?,
        data: VoucherJumpBean?,
        listener: IMainBusinessService.FragmentListener?
    ) {
        // The preference only picks which article field of data is passed; both branches build the
        // same decoded route, string extra and true boolean extra. A null data or null field
        // becomes an empty string.
        if (SpUtils.getInstance().usePrimaryArticle()) {
            val article = data?.primaryArticle ?: ""
            val fragment = ARouter.getInstance()
                .build(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
                .withString(CipherUtil.decode(byteArrayOf(), byteArrayOf()), article)
                .withBoolean(CipherUtil.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // The navigation result reaches the listener only if it is a LayoutBaseFragment and a
            // listener exists; any other result, null included, is dropped silently.
            if (fragment is LayoutBaseFragment && listener != null) {
                listener.onFragmentCreated(fragment)
            }

        } else {
            val article = data?.secondaryArticle ?: ""
            val fragment = ARouter.getInstance()
                .build(CipherUtil.decode(byteArrayOf(), byteArrayOf()))
                .withString(CipherUtil.decode(byteArrayOf(), byteArrayOf()), article)
                .withBoolean(CipherUtil.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (fragment is LayoutBaseFragment && listener != null) {
                listener.onFragmentCreated(fragment)
            }
        }
    }

    override fun onConfigReceived(info: JSONObject?) {
    }

    override fun isChannelMatched(): Boolean {
        // Returns true only when all three hold: channel checking is enabled, AppConfig.CONFIG_STR
        // contains a decoded marker (case-sensitive, since ignoreCase is false), and the app
        // channel equals a decoded value. The checks short-circuit, so the channel lookup is
        // skipped if an earlier check fails.
        if (SpUtils.getInstance().isChannelCheckEnabled() && AppConfig.CONFIG_STR.contains(CipherUtil.decode(byteArrayOf(), byteArrayOf()), false)
            && CipherUtil.decode(byteArrayOf(), byteArrayOf()) == ChannelHelper.getChannel(AppContext.getContext())
        ) {
            return true
        }
        return false
    }

    override fun getOptionalSwitch(): Boolean? {
        return null
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun isSwitchOn(): Boolean {
        return false
    }

    override fun applyUserGroupConfig(config: JSONObject?) {
        // If config is null or lacks the decoded nested object, the three groups keep their
        // earlier values. Otherwise each group is overwritten, and a missing key gives an empty
        // string, which isGroup treats as no match.
        config?.optJSONObject(CipherUtil.decode(byteArrayOf(), byteArrayOf()))?.let {
            UserGroupTestManager.getInstance().groupA = it.optString(CipherUtil.decode(byteArrayOf(), byteArrayOf()), "")
            UserGroupTestManager.getInstance().groupB = it.optString(CipherUtil.decode(byteArrayOf(), byteArrayOf()), "")
            UserGroupTestManager.getInstance().groupC = it.optString(CipherUtil.decode(byteArrayOf(), byteArrayOf()), "")
        }
    }

}
