/*
 * Holds the ad module's settings in static fields that init fills when the app starts. init stores
 * the Application and the AdCoreParams, registers the scene-ad, user, support and SDK-config
 * services with ServiceLocator, and starts the image loader. Every getter reads those statics, so
 * before init they return null, false or 0 instead of failing. The instance getters and the static
 * ones read the same fields, and getInstance only gives access to the instance ones. trackEvent
 * builds its statistics uploader on first use from the class named in the params, and the login
 * helpers turn account-module callbacks into the module's own result types.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.deviceActivate.RestrictedMode;
import com.telmeno.core.support.functions.SdkConfigServiceImpl;
import com.telmeno.core.support.functions.SettingFunctions;
import com.telmeno.core.support.functions.SupportServiceImpl;
import com.telmeno.core.support.functions.UserServiceImpl;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import unnamed.AccountManager;
import unnamed.AdResult;
import unnamed.BaseApplicationModule;
import unnamed.LoadCallback;
import unnamed.ImageLoaderHelper;

/**
 * 广告模块的配置：广告初始化时交来的应用与构建参数 {@link AdCoreParams}，各处由此读取。
 */
public final class AdCoreConfig {

    /**
     * Eager singleton with no state of its own; all state lives in the static fields below.
     */
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();

    /**
     * Set by init and also returned as the Context, so both getters give null until init runs.
     */
    private static Application application;

    /**
     * The params of the last init call; a second init replaces them for every getter at once.
     */
    private static AdCoreParams params;

    /**
     * Created lazily by trackEvent from params.statisticsClass and reused for every later event.
     */
    private static IThirdPartyStatistics thirdPartyStatistics;

    /**
     * Both page strings are decoded once, when the class is loaded, and handed unchanged to
     * SettingFunctions.openPage.
     */
    private static final String ROLLBACK_PAGE = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String LOGOUT_ACCOUNT_PAGE = CipherUtil.decode(new byte[]{}, new byte[]{});

    private AdCoreConfig() {
    }

    /**
     * 广告模块初始化：记下应用与构建参数
     *
     * @param app      应用
     * @param adParams {@code SyhAdManager.getOrCreateAdCore} 构建的参数
     */
    public static void init(Application app, AdCoreParams adParams) {
        application = app;
        params = adParams;
        // Dropping the old uploader makes the next trackEvent build one from the new params'
        // statisticsClass, instead of keeping the class from an earlier init.
        thirdPartyStatistics = null;
        // The service is initialised with the app before it is registered, so a caller that finds
        // it in ServiceLocator always gets an initialised one. It answers from the statics set
        // just above, so application and params must be assigned first.
        SceneAdService service = new SceneAdService();
        service.init(app);
        ServiceLocator.register(IModuleSceneAdService.class, service);
        ServiceLocator.register(IUserService.class, new UserServiceImpl());
        ServiceLocator.register(ISupportService.class, new SupportServiceImpl());
        ServiceLocator.register(ISdkConfigService.class, new SdkConfigServiceImpl());
        ImageLoaderHelper.initImageLoader(app);
    }

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    /** GDT's app id (its source is made only when it is set) */
    public String getGdtAppId() {
        return params == null ? null : params.gdtAppId;
    }

    /** Sigmob's app id (its source is made only when it is set) and app key */
    public String getSigmobAppId() {
        return params == null ? null : params.sigmobAppId;
    }

    public String getSigmobAppKey() {
        return params == null ? null : params.sigmobAppKey;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdCoreParams getParams() {
        return params;
    }

    /**
     * @return 构建参数，未初始化时为 null
     */
    public static AdCoreParams getConfig() {
        return params;
    }

    /**
     * @return 产品id
     */
    public static String getSlotId() {
        // The product id; AdCoreParams.getAppId and SceneAdService.getPrdId return this same
        // value.
        return params == null ? null : params.productId;
    }

    /**
     * @return 穿山甲（CSJ）的应用 id
     */
    public static String getCsjAppId() {
        return params == null ? null : params.csjAppId;
    }

    /**
     * @return 百度的应用 id
     */
    public String getBaiduAppSid() {
        return params == null ? null : params.baiduAppSid;
    }

    /**
     * @return 快手的应用 id
     */
    public String getKuaiShouAppId() {
        return params == null ? null : params.kuaiShouAppId;
    }

    /** The ad server: the app server's host, else its base address. */
    public static String getPrimaryHost() {
        return CommonParams.getHost();
    }

    /**
     * The base address NetHelper gives for the app's Context; before init that Context is null.
     */
    public static String getFallbackHost() {
        return NetHelper.getBaseUrl(getContext());
    }

    /**
     * False before init, and also when the builder's r was never called or was given false.
     */
    public static boolean isDebug() {
        return params != null && params.debug;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /**
     * @return 是否输出广告埋点日志
     */
    public static boolean isLogEnabled() {
        // Arrays.asList wraps the array, and contains compares enum constants with equals. For
        // example, logConfigs {AD_STATIST_LOG} gives true, while a null or empty array gives
        // false.
        return params != null && params.logConfigs != null
                && Arrays.asList(params.logConfigs).contains(LogConfigE.AD_STATIST_LOG);
    }

    public static Object getAppParam() {
        return params == null ? null : params.appParam;
    }

    /**
     * 埋点：交给构建参数指定的第三方统计
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        // Without params or a statistics class the event is dropped silently.
        if (params == null || params.statisticsClass == null) {
            return;
        }
        // newInstance needs an accessible no-argument constructor. If it throws, the exception is
        // printed, the field stays null and the next event tries again. Failures inside execUpload
        // are caught and printed the same way, so tracking never throws to the caller.
        try {
            if (thirdPartyStatistics == null) {
                thirdPartyStatistics = params.statisticsClass.newInstance();
            }
            thirdPartyStatistics.execUpload(getContext(), eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开撤回隐私授权的页面
     */
    public static void openRollbackPage(Context context) {
        SettingFunctions.openPage(context, ROLLBACK_PAGE);
    }

    /**
     * 打开注销账号的页面
     */
    public static void openLogoutAccountPage(Context context) {
        SettingFunctions.openPage(context, LOGOUT_ACCOUNT_PAGE);
    }

    /**
     * 微信登录：交给账号模块的微信登录，授权成功时结果码为 0
     */
    public static void wxLogin(Context context, IWxCallback callback) {
        // Maps the three outcomes onto WxLoginResult codes: success gives 0, cancel gives -2 and
        // error gives -1. Neither the AdResult nor the error text is passed on.
        AccountManager.getInstance().loginWechat(context, new LoadCallback() {
            @Override
            public void onSuccess(AdResult result) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(0));
            }

            @Override
            public void onCancel() {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(-2));
            }

            @Override
            public void onError(String error) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(-1));
            }
        });
    }

    /**
     * 支付宝登录：交给账号模块的支付宝登录
     */
    public static void aliLogin(Activity activity, IAliCallback callback) {
        // Success passes a new, empty AliLoginResult rather than data from the AlipayAuthBean.
        // Cancel reports failure with an empty message, and error reports it with the account
        // module's message.
        AccountManager.getInstance().loginAlipay(activity, new AlipayCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onLoginSuccessful(new AliLoginResult());
            }

            @Override
            public void onCancel() {
                callback.onLoginFailure("");
            }

            @Override
            public void onError(String message) {
                callback.onLoginFailure(message);
            }
        });
    }

    /**
     * 登记给 {@link ServiceLocator} 的初始化参数，由本配置作答
     */
    private static final class SceneAdService extends BaseApplicationModule implements IModuleSceneAdService {

        /**
         * SceneAdService answers IModuleSceneAdService from AdCoreConfig's statics, read again on
         * each call, so its answers follow a later init. The mid-info device id and the upload
         * filter list are always null.
         */
        @Override
        public String getMidInfoDeviceId() {
            return null;
        }

        @Override
        public boolean isDebug() {
            return AdCoreConfig.isDebug();
        }

        @Override
        public String getPrdId() {
            return getSlotId();
        }

        @Override
        public boolean isDisableAndroidId() {
            return false;
        }

        @Override
        public boolean isOnlyPreInit() {
            // Pre-init only while RestrictedMode reports restricted; the state is read on every
            // call.
            return RestrictedMode.getInstance().isRestricted();
        }

        @Override
        public int getNetMode() {
            // 0 before init; otherwise the builder's n0 value, which is also 0 if n0 was never
            // called.
            return params == null ? 0 : params.netType;
        }

        @Override
        public List<String> getFilterUploadEventList() {
            return null;
        }
    }
}
