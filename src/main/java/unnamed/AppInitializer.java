package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AdConfigBean;
import com.syvetor.basis.componentprovider.syh.bean.AdSlotConfig;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.AppStartHelper;
import com.syvetor.basis.utils.InitHelper;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.SensorsHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
    private static final AppInitializer INSTANCE = InstanceHolder.INSTANCE;

    private static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }

    private final Application app;
    private AdSlotConfig launchConfig;
    private static boolean initialized = false;

    private AppInitializer() {
        app = AppContext.getApplication();
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    private void initComponents() {
        String channel = ComponentManager.Companion.getInstance().getConfigProvider().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelHelper.getChannel(AppContext.getApplication());
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getAdProvider().setRestricted(app, false);
        launchConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().init(app, launchConfig);
        ComponentManager.Companion.getInstance().getReportProvider().init(AppContext.getApplication());
        notifyAppStarted();
    }

    private void initAfterPrivacy() {
        initComponents();
        initUmengSdk();
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getConfigProvider().getAttributionId())
                && !SpUtils.getInstance().isAttributionReported()) {
            ComponentManager.Companion.getInstance().getEventProvider().reportAttribution();
        }
        ComponentManager.Companion.getInstance().getEventProvider().openApp();

        ComponentManager.Companion.getInstance().getAccountProvider().autoLogin();
        String id = NetHelper.getDeviceId(AppContext.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConfig.PRODUCT_ID + CipherUtil.decode(new byte[]{}, new byte[]{}) + id);
        try {
            JSONObject o = new JSONObject();
            if (!TextUtils.isEmpty(id)) {
                char c = Character.toLowerCase(id.charAt(id.length() - 1));
                int group = CodeUtils.digitBucket(c);
                int page = CodeUtils.parsePage(id);
                o.put(CipherUtil.decode(new byte[]{}, new byte[]{}), c);
                o.put(CipherUtil.decode(new byte[]{}, new byte[]{}), group);
                o.put(CipherUtil.decode(new byte[]{}, new byte[]{}), page);
            }
            o.put(CipherUtil.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsHelper.registerProperties(o, true);
        } catch (Exception ignore) {
        }
        ComponentManager.Companion.getInstance().getServiceProvider().start(app);
    }

    private void initAdConfig() {
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .build();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int advertType, @Nullable String adId) {
                return AppHelper.isDebug();
            }
        });
    }

    private void initUmengSdk() {
        String channel = String.valueOf(ChannelHelper.getChannel(AppContext.getApplication()));
        String buildCode = Integer.toString(PackageUtils.getVersionCode(AppContext.getApplication(),
                AppContext.getApplication().getPackageName()));
        String versionName = PackageUtils.getVersionName(AppContext.getApplication(),
                AppContext.getApplication().getPackageName());
        final String buildTimestamp = Integer.toString(AppHelper.isDebug()
                ? SpUtils.getInstance().getDebugVersionCode() : AppConfig.INNER_VERSION_CODE);
        String UMENG_APPKEY = MetaDataUtils.getMetaDataInApp(CipherUtil.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppContext.getApplication(), UMENG_APPKEY, channel, UMConfigure.DEVICE_TYPE_PHONE,
                AppConfig.UMENG_MESSAGE_SECRET);
        UMCrash.setAppVersion(versionName, buildTimestamp, buildCode);

        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return CipherUtil.decode(new byte[]{}, new byte[]{}) + buildTimestamp;
            }
        });
        CrashLogger.getInstance().reportCrash(channel, versionName, buildTimestamp);
    }

    private void checkUpdate() {
        ComponentManager.Companion.getInstance().getUpdateProvider().checkUpdate();
    }

    private void initMainSettings() {
        ComponentManager.Companion.getInstance().getAdProvider().setRestricted(app, true);
        AdConfigBean adConfigBean = new AdConfigBean();
        adConfigBean.apply();
        launchConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().preInit(app, launchConfig);
        if (AppHelper.isDebug()) {
            ComponentManager.Companion.getInstance().getAdProvider().setTestDeviceId(NetHelper.getDeviceId(app));
        }
        ComponentManager.Companion.getInstance().getLaunchProvider().preInit(app);
    }

    public void init() {
        AppStartHelper.getInstance().init();
        preInitUmeng();
        initAdConfig();
        ActivityLifecycleWatcher.getInstance().register(app);
    }

    public void onPrivacyAgreed() {
        if (initialized) {
            return;
        }
        initialized = true;
        SpUtils.getInstance().markPrivacyAgreed();
        initAfterPrivacy();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConfig.PRODUCT_ID + CipherUtil.decode(new byte[]{}, new byte[]{})
                + NetHelper.getDeviceId(AppContext.getApplication()));
    }

    public void notifyAppStarted() {
        ComponentManager.Companion.getInstance().getLaunchProvider().onAppStarted();
    }

    public void start(AdSlotConfig config) {
        launchConfig = config;
        ComponentManager.Companion.getInstance().getEventProvider().openApp();
        InitHelper.init(app);
        SensorsHelper.init(app);
        ThreadHandlers.dispatchNow(() -> {
            ThreadHandlers.postMain(() -> ComponentManager.Companion.getInstance().getConfigProvider().requestConfig());
            PrefsHelper.preload();
        });

        initMainSettings();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionCode());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
        }
        if (SpUtils.getInstance().isPrivacyAgreed()) {
            initialized = true;
            initAfterPrivacy();
        }
        checkUpdate();
    }

    private void preInitUmeng() {
        UMConfigure.setLogEnabled(AppHelper.isDebug());
        String UMENG_APPKEY = MetaDataUtils.getMetaDataInApp(CipherUtil.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelHelper.getChannel(app));
        UMConfigure.preInit(app, UMENG_APPKEY, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
