/*
 * Carries the ad module's build settings as package-private fields, filled by chained Builder
 * calls and read directly by AdCoreConfig and AdCoreIds once AdCoreConfig.init receives the
 * object. The Builder wraps one AdCoreParams from the start and build returns that same object.
 * Setters called after build therefore still change it, and building twice gives one shared
 * instance. Unset fields keep Java defaults (null, 0 or false), which the readers treat as not
 * configured. A few getters read live state instead of fields: the logged-in user through
 * ServiceLocator and the report switch through RestrictedMode.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

import java.util.List;
import java.util.function.Supplier;

import unnamed.DeviceActivateCheck;
import unnamed.RunnableExecutor;
import unnamed.DeviceIdListener;

/**
 * 广告模块的构建参数：由 {@link #builder()} 的构建器逐项设置，{@link Builder#build()} 构建；
 * 广告模块初始化时交给 {@link AdCoreConfig#init}，由其读取。
 */
public final class AdCoreParams {

    /**
     * Read by getAppId, AdCoreConfig.getSlotId and SceneAdService.getPrdId; all three give this
     * one value.
     */
    String productId;
    /**
     * Returned by SceneAdService.getNetMode; 0 when n0 is never called.
     */
    int netType;
    String valueg1;
    String valueN;
    String valuev;
    String valuey;
    String baiduAppSid;
    String valueF0;
    String valueu0;
    /**
     * Set by Builder.t and read by AdCoreIds.getChannel for device id queries.
     */
    String channel;
    String valueh;
    int i;
    int retryLimit;
    String appName;
    String valueY0;
    Supplier<Object> sdkValue;
    String kuaiShouAppId;
    String valueT0;
    String deviceIdAppKey;
    Supplier<Object> requestHeader;
    Object z;
    String valueo0;
    /**
     * Set by Builder.r; AdCoreConfig.isDebug is true only when this is true.
     */
    boolean debug;
    String csjAppId;
    String valueh0;
    String valuei0;
    String valueU;
    String valued0;
    String valuee0;
    String valueq0;
    String valueP;
    String valueI0;
    String gdtAppId;
    String valuea1;
    String valueb1;
    String valued1;
    String sigmobAppId;
    String sigmobAppKey;
    String valuem;
    String metaData;
    String valueV0;
    String valuef;
    String channelId;
    String valueE0;
    /**
     * Handed out unchanged by AdCoreConfig.getAppParam.
     */
    Object appParam;
    /**
     * Backs both isWriteLogFile and isInstallTrackingEnabled, so a single l0(true) turns on file
     * logging and install tracking together.
     */
    boolean l0;
    /**
     * AdCoreConfig.trackEvent instantiates this class on the first event, so it needs a
     * no-argument constructor.
     */
    Class<? extends IThirdPartyStatistics> statisticsClass;
    Object nativeParam;
    int nativeSwitch;
    int y0;
    Object nativeOption;
    DeviceActivateCheck activateCheck;
    JSONObject extraConfig;
    String channelName;
    String defaultChannel;
    List<String> channelList;
    /**
     * May stay null; AdCoreConfig.isLogEnabled checks for null before searching it.
     */
    LogConfigE[] logConfigs;
    Class<? extends Activity> mainActivityClass;
    Class<? extends RunnableExecutor> executorClass;
    DeviceIdListener deviceIdListener;

    /** The device's OAID: the program carries no SDK that reads it, so there is none. */
    public String getOaid() {
        return null;
    }

    /**
     * Private, so instances come only from the Builder.
     */
    private AdCoreParams() {
    }

    /**
     * @return 登录用户的 id，未登录时为 null
     */
    public String getUserId() {
        // Looks up the IUserService that AdCoreConfig.init registers. The result is null when no
        // service is registered, when it has no WeChat user info, or when that info has no id.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        WxUserLoginResult userInfo = userService == null ? null : userService.getWxUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The app's id at the ad server: its product id. */
    public String getAppId() {
        // The same value as AdCoreConfig.getSlotId.
        return productId;
    }

    /** No reports go out while the core is restricted (before the user agrees to the privacy terms). */
    public boolean isReportDisabled() {
        // Read on each call, so reporting resumes as soon as restricted mode ends, without
        // rebuilding the params.
        return com.telmeno.core.deviceActivate.RestrictedMode.getInstance().isRestricted();
    }

    /**
     * @return 主页面
     */
    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    /**
     * @return 日志是否也写入文件
     */
    public boolean isWriteLogFile() {
        return l0;
    }

    /**
     * @return TaskDispatcher 的执行器类（配置未给出时为 null）
     */
    public Class<? extends RunnableExecutor> getExecutorClass() {
        return executorClass;
    }

    /** Whether an ad click's download is tracked until the app is installed: the builder's l0 switch. */
    public boolean isInstallTrackingEnabled() {
        return l0;
    }

    /** The device id SDK's app key. */
    public String getDeviceIdAppKey() {
        return deviceIdAppKey;
    }

    /** Told when the device id query ends. */
    public DeviceIdListener getDeviceIdListener() {
        return deviceIdListener;
    }

    /**
     * Each setter overwrites its field, so the last call wins, and returns the builder for
     * chaining. For example, builder().S(a).S(b).build() has productId b.
     */
    public static final class Builder {

        /**
         * Created with the builder and never replaced, so every setter writes into the object that
         * build returns.
         */
        private final AdCoreParams params = new AdCoreParams();

        public Builder S(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder n0(int netType) {
            params.netType = netType;
            return this;
        }

        public Builder g1(String valueg1) {
            params.valueg1 = valueg1;
            return this;
        }

        public Builder N(String valueN) {
            params.valueN = valueN;
            return this;
        }

        public Builder v(String valuev) {
            params.valuev = valuev;
            return this;
        }

        public Builder y(String valuey) {
            params.valuey = valuey;
            return this;
        }

        public Builder baiduAppSid(String baiduAppSid) {
            params.baiduAppSid = baiduAppSid;
            return this;
        }

        public Builder F0(String valueF0) {
            params.valueF0 = valueF0;
            return this;
        }

        public Builder u0(String valueu0) {
            params.valueu0 = valueu0;
            return this;
        }

        public Builder t(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder h(String valueh) {
            params.valueh = valueh;
            return this;
        }

        public Builder i(int i) {
            params.i = i;
            return this;
        }

        public Builder g(int retryLimit) {
            params.retryLimit = retryLimit;
            return this;
        }

        public Builder e(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder Y0(String valueY0) {
            params.valueY0 = valueY0;
            return this;
        }

        /**
         * The sdkValue supplier, like the one given to D0, is only stored here and not called.
         */
        public Builder O(Supplier<Object> sdkValue) {
            params.sdkValue = sdkValue;
            return this;
        }

        public Builder kuaiShouAppId(String kuaiShouAppId) {
            params.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder T0(String valueT0) {
            params.valueT0 = valueT0;
            return this;
        }

        public Builder deviceIdAppKey(String deviceIdAppKey) {
            params.deviceIdAppKey = deviceIdAppKey;
            return this;
        }

        public Builder D0(Supplier<Object> requestHeader) {
            params.requestHeader = requestHeader;
            return this;
        }

        public Builder z(Object z) {
            params.z = z;
            return this;
        }

        public Builder o0(String valueo0) {
            params.valueo0 = valueo0;
            return this;
        }

        public Builder r(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            params.csjAppId = csjAppId;
            return this;
        }

        public Builder h0(String valueh0) {
            params.valueh0 = valueh0;
            return this;
        }

        public Builder i0(String valuei0) {
            params.valuei0 = valuei0;
            return this;
        }

        public Builder U(String valueU) {
            params.valueU = valueU;
            return this;
        }

        public Builder d0(String valued0) {
            params.valued0 = valued0;
            return this;
        }

        public Builder e0(String valuee0) {
            params.valuee0 = valuee0;
            return this;
        }

        public Builder q0(String valueq0) {
            params.valueq0 = valueq0;
            return this;
        }

        public Builder P(String valueP) {
            params.valueP = valueP;
            return this;
        }

        public Builder I0(String valueI0) {
            params.valueI0 = valueI0;
            return this;
        }

        public Builder gdtAppId(String gdtAppId) {
            params.gdtAppId = gdtAppId;
            return this;
        }

        public Builder a1(String valuea1) {
            params.valuea1 = valuea1;
            return this;
        }

        public Builder b1(String valueb1) {
            params.valueb1 = valueb1;
            return this;
        }

        public Builder d1(String valued1) {
            params.valued1 = valued1;
            return this;
        }

        public Builder sigmobAppId(String sigmobAppId) {
            params.sigmobAppId = sigmobAppId;
            return this;
        }

        public Builder sigmobAppKey(String sigmobAppKey) {
            params.sigmobAppKey = sigmobAppKey;
            return this;
        }

        public Builder m(String valuem) {
            params.valuem = valuem;
            return this;
        }

        public Builder U0(String metaData) {
            params.metaData = metaData;
            return this;
        }

        public Builder V0(String valueV0) {
            params.valueV0 = valueV0;
            return this;
        }

        public Builder f(String valuef) {
            params.valuef = valuef;
            return this;
        }

        public Builder b0(String channelId) {
            params.channelId = channelId;
            return this;
        }

        public Builder E0(String valueE0) {
            params.valueE0 = valueE0;
            return this;
        }

        public Builder W0(Object appParam) {
            params.appParam = appParam;
            return this;
        }

        public Builder l0(boolean l0) {
            params.l0 = l0;
            return this;
        }

        public Builder N0(Class<? extends IThirdPartyStatistics> statisticsClass) {
            params.statisticsClass = statisticsClass;
            return this;
        }

        public Builder K0(Object nativeParam) {
            params.nativeParam = nativeParam;
            return this;
        }

        public Builder z0(int nativeSwitch) {
            params.nativeSwitch = nativeSwitch;
            return this;
        }

        public Builder y0(int y0) {
            params.y0 = y0;
            return this;
        }

        public Builder v0(Object nativeOption) {
            params.nativeOption = nativeOption;
            return this;
        }

        public Builder A(DeviceActivateCheck activateCheck) {
            params.activateCheck = activateCheck;
            return this;
        }

        public Builder I(JSONObject extraConfig) {
            params.extraConfig = extraConfig;
            return this;
        }

        public Builder h1(String channelName) {
            params.channelName = channelName;
            return this;
        }

        public Builder i1(String defaultChannel) {
            params.defaultChannel = defaultChannel;
            return this;
        }

        public Builder L(List<String> channelList) {
            params.channelList = channelList;
            return this;
        }

        /**
         * The array is stored as given; isLogEnabled searches it on every call, so later changes
         * to its elements are seen.
         */
        public Builder Z(LogConfigE[] logConfigs) {
            params.logConfigs = logConfigs;
            return this;
        }

        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            params.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder deviceIdListener(DeviceIdListener deviceIdListener) {
            params.deviceIdListener = deviceIdListener;
            return this;
        }

        /**
         * Returns the builder's one instance, not a copy. No field is checked, so missing values
         * surface later as null or 0 from the getters.
         */
        public AdCoreParams build() {
            return params;
        }
    }
}
