/*
 * Builds one instance of every provider when the singleton is made, and each getter returns that
 * same instance for the life of the process. Most providers pass calls straight to a singleton
 * elsewhere (AccountManager, LaunchCounter, ConfigNetController, the ad core) and hold nothing
 * themselves. AdProvider, ConfigProvider, GiftResultReceiver and StateProvider keep a little
 * state, written through one method and read through a property with a private setter. In
 * AdProvider.init, preInit runs first so that AdCoreConfig is set up before its parameters are
 * read.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.account.UserInfo
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.GiftRequest
import com.syvetor.basis.componentprovider.syh.bean.GiftRequestBody
import com.syvetor.basis.componentprovider.syh.bean.AdSlotConfig
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.SpUtils
import com.syvetor.syhsdk.SyhAdManager
import com.syvetor.syhsdk.SyhConfig
import com.syvetor.vipgift.CipherUtil
import com.telmeno.core.adcore.ad.controller.AdController
import com.telmeno.core.adcore.ad.source.AdSourceManager
import com.telmeno.core.adcore.core.AdCoreConfig
import com.telmeno.core.deviceActivate.RestrictedMode
import org.json.JSONObject
import unnamed.AccountManager
import unnamed.CdidManager
import unnamed.InstallTracker
import unnamed.ChannelHelper
import unnamed.ConfigNetController
import unnamed.LaunchCounter
import unnamed.ReportScheduler
import unnamed.StatCacheManager
import unnamed.StatisticsFactory

/**
 * Hands out the program's components. The program makes each one here, and each does its work through the
 * class of the program that does it.
 */
class ComponentManager private constructor() {
    companion object {
        /**
         * Created eagerly with the companion object, so every provider exists before the first
         * getInstance returns. The private constructor keeps this the only instance.
         */
        private val INSTANCE = ComponentManager()

        fun getInstance(): ComponentManager = INSTANCE
    }

    private val adProvider = AdProvider()
    private val accountProvider = AccountProvider()
    private val configProvider = ConfigProvider()
    private val eventProvider = EventProvider()
    private val reportProvider = ReportProvider()
    private val serviceProvider = ServiceProvider()
    private val updateProvider = UpdateProvider()
    private val launchProvider = LaunchProvider()
    private val statisticsProvider = StatisticsProvider()
    private val commonProvider = CommonProvider()
    private val appProvider = AppProvider()
    private val userComponent = UserComponent()
    private val loginComponent = LoginComponent()
    private val pushService = PushService()
    private val sessionProvider = SessionProvider()
    private val userProvider = UserProvider()
    private val giftProvider = GiftProvider()
    private val giftResultReceiver = GiftResultReceiver()
    private val stateProvider = StateProvider()

    fun getAdProvider() = adProvider
    fun getAccountProvider() = accountProvider
    fun getConfigProvider() = configProvider
    fun getEventProvider() = eventProvider
    fun getReportProvider() = reportProvider
    fun getServiceProvider() = serviceProvider
    fun getUpdateProvider() = updateProvider
    fun getLaunchProvider() = launchProvider
    fun getStatisticsProvider() = statisticsProvider
    fun getCommonProvider() = commonProvider
    fun getAppProvider() = appProvider
    fun getUserComponent() = userComponent
    fun getLoginComponent() = loginComponent
    /**
     * Declared as the interface type, so callers see only IPushService and not the concrete class.
     */
    fun getPushService(): IPushService = pushService
    fun getSessionProvider() = sessionProvider
    fun getUserProvider() = userProvider
    fun getGiftProvider() = giftProvider
    fun getGiftResultReceiver() = giftResultReceiver
    fun getStateProvider() = stateProvider
}

/** The ad module: builds the ad core's configuration from the launch config through SyhAdManager. */
class AdProvider {
    /**
     * Null until setTestDeviceId is called; outside code can read it but only this class can write
     * it.
     */
    var testDeviceId: String? = null
        private set
    /**
     * False until the first onAppForeground, and after that it reflects whichever of the two
     * lifecycle calls came last.
     */
    var foreground = false
        private set

    fun preInit(app: Application, config: AdSlotConfig) {
        // Passes the application and the core that SyhAdManager returns for this config to
        // AdCoreConfig, which the later steps of init read.
        AdCoreConfig.init(app, SyhAdManager.getInstance().getOrCreateAdCore(config))
    }

    /** After privacy consent: the ad core's configuration, then each configured network's source. */
    fun init(app: Application, config: AdSlotConfig) {
        // Has to come first, because the next call and AdSourceManager.init both read
        // AdCoreConfig.getParams after AdCoreConfig.init has run here.
        preInit(app, config)
        CdidManager.getInstance().init(app, AdCoreConfig.getParams())
        InstallTracker.getInstance().startChecks()
        AdSourceManager.init(app, AdCoreConfig.getParams())
    }

    fun setRestricted(app: Application, restricted: Boolean) {
        RestrictedMode.getInstance().setRestricted(restricted)
    }

    fun setTestDeviceId(deviceId: String?) {
        testDeviceId = deviceId
    }

    fun isAdShowing() = false

    fun onAppForeground() {
        foreground = true
    }

    fun onAppBackground() {
        foreground = false
    }

    fun getSDKVersionCode() = SyhConfig.SDK_VERSION_CODE

    fun getSDKVersionName() = SyhConfig.SDK_VERSION_CODE.toString()
}

/** The server's configuration, asked for through ConfigNetController. */
class ConfigProvider {
    /**
     * Null until a fetch succeeds. Each success replaces it, and a failure leaves the previous
     * value in place.
     */
    var config: JSONObject? = null
        private set

    /**
     * Reads the channel from the application context on every call and does not cache it.
     */
    fun getChannel(): String = ChannelHelper.getChannel(AppContext.getContext())

    fun getAttributionId(): String? = null

    fun requestConfig() {
        // Asynchronous: config changes only when the success callback runs, so a read right after
        // this call may still see null or the old value. The error callback is empty, so a failure
        // changes nothing.
        ConfigNetController.getInstance().fetchConfig(null, { config = it }, { })
    }
}

/** The user's account, through AccountManager. */
class AccountProvider {
    fun autoLogin() {
        // Asks AccountManager to restore a saved session. No outcome is passed back to the caller
        // here.
        AccountManager.getInstance().restoreSession()
    }

    fun getUserInfo(): UserInfo? = AccountManager.getInstance().getUserInfo()

    fun getChannel(): String = ChannelHelper.getChannel(AppContext.getContext())
}

/** The signed-in user, as AccountManager keeps it. */
class UserComponent {
    /**
     * Null when AccountManager holds no user info or the user has no id.
     */
    fun getUserId(): String? = AccountManager.getInstance().getUserInfo()?.userId
}

/** Logging out drops the account AccountManager holds. */
class LoginComponent {
    fun logout() {
        AccountManager.clearInstance()
    }
}

class PushService : IPushService

/** The app's own events, handed to the ad core's event store. */
class EventProvider {
    fun openApp() {
        // Saves an event, named by a CipherUtil string and carrying an empty JSON object, through
        // the ad core's controller. The controller is looked up with the context held by
        // AdCoreConfig.
        AdController.getInstance(AdCoreConfig.getContext()).saveEvent(CipherUtil.decode(byteArrayOf(), byteArrayOf()), JSONObject())
    }

    fun reportAttribution() {
    }
}

/** The statistics store (its upload filter and its flush when the app goes to the background) and the periodic report. */
class ReportProvider {
    fun init(app: Application) {
        // Registers a newly built statistics object with the cache manager and then starts the
        // periodic report. Calling init again repeats both steps.
        StatCacheManager.getInstance(app).registerLifecycle(StatisticsFactory().createStatistics())
        ReportScheduler.start()
    }
}

class ServiceProvider {
    fun start(app: Application) {
    }
}

class UpdateProvider {
    fun checkUpdate() {
    }
}

/** The app's launches, counted by LaunchCounter, which reports the first one. */
class LaunchProvider {
    fun preInit(app: Application) {
    }

    fun onAppStarted() {
        // Counts this launch before asking for the first-launch report, so the counter already
        // includes it when reportFirstLaunch runs.
        LaunchCounter.getInstance().incrementCount()
        LaunchCounter.getInstance().reportFirstLaunch()
    }
}

/** Statistics events, handed to Sensors' track. */
class StatisticsProvider {
    fun trackEvent(eventName: String, properties: JSONObject?) {
        // Passes the event name and the properties, which may be null, straight to the shared
        // SensorsDataAPI instance.
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }
}

class CommonProvider {
    fun getSdkValue(): String? = null
}

class AppProvider {
    fun getExemptActivityName(): String? = null
}

/** ByteDance's analytics session, whose SDK the app doesn't carry: there is no session id. */
class SessionProvider {
    fun getSessionId(): String? = null
}

/** The user's business-line id and new-user record, which nothing in the program keeps. */
class UserProvider {
    fun getBuId(): String? = null

    fun getNewUserRecord(): String? = null
}

/** Makes the new-user gift's request, which goes out through RequestClient. */
class GiftProvider {
    /**
     * Only builds the request. The caller then sets its callback and calls start.
     */
    fun createGiftRequest(body: GiftRequestBody) = GiftRequest(body)
}

/** Keeps how the new-user gift check ended: whether it had a value to ask with and whether a gift came. */
class GiftResultReceiver {
    /**
     * Both flags start false and change only together through onGiftResult, so they always
     * describe the same check.
     */
    var hadValue = false
        private set
    var hasGift = false
        private set

    fun onGiftResult(hadValue: Boolean, hasGift: Boolean) {
        this.hadValue = hadValue
        this.hasGift = hasGift
    }

    fun onGiftDefault() {
        // Records no value to ask with and no gift, which is the same as the initial state.
        onGiftResult(false, false)
    }
}

/** The new-user gift's state as the app keeps it, read again on each refresh. */
class StateProvider {
    /**
     * A cached copy of SpUtils' record: false until the first refresh, and it goes stale until the
     * next refresh.
     */
    var giftReceived = false
        private set

    fun refresh() {
        giftReceived = SpUtils.getInstance().hasReceivedNewUserGift()
    }
}
