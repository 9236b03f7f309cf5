/*
 * Holds application-wide values as public static finals that are computed once, when the class is
 * first initialized. The first group comes from CipherUtil.decode over byte arrays, the integers
 * from literals or the basis module's AppConfig, and the long run of
 * configStr/configInt/configLong fields from the object returned by
 * ConfigManager.getInstance().getConfig(). Java runs these static initializers in source order on
 * first use, so ConfigManager must be able to supply its configuration before any non-constant
 * field here is read. The nested DefaultSettings class takes its two values separately, on its own
 * first use.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * All members are static fields or a static nested class, so callers read values directly and
 * never need an instance. Being final, each field keeps what it got during initialization, even if
 * ConfigManager's data changes later.
 */
public class AppConfig {
    /**
     * Each decoded string is computed during class initialization from a pair of byte arrays
     * passed to CipherUtil.decode and is then fixed for the life of the class. If decode throws,
     * the error surfaces as an ExceptionInInitializerError on first access to AppConfig.
     */
    public static final String sdkKeyPrimary = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkKeySecondary = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkTokenPrefix = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkTokenSuffix = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkRegionCode = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkVersionTag = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkChannelName = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkBuildFlavor = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String sdkSignatureSeed = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_ID = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String UMENG_MESSAGE_SECRET = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_STR = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String APP_NAME = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String APP_DIR = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String productCode = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * The literal initializer makes this a compile-time constant, so 0 is inlined at use sites.
     * Reading it does not trigger initialization of the class, unlike reading the fields around
     * it.
     */
    public static final int defaultChannelId = 0;
    /**
     * Copied from the basis module's AppConfig.versionCode while this class initializes. If
     * versionCode is itself a compile-time constant, its value is inlined here instead.
     */
    public static final int INNER_VERSION_CODE = com.syvetor.basis.AppConfig.versionCode;
    
    /**
     * From here on, each field makes its own ConfigManager.getInstance().getConfig() call, in
     * source order. The fields agree with one another only if that call keeps returning the same
     * configuration while AppConfig initializes. A null configuration or a throwing getter aborts
     * initialization of the whole class.
     */
    public static final int retryLimit = ConfigManager.getInstance().getConfig().getRetryLimit();
       
    public static final String configStr01 = ConfigManager.getInstance().getConfig().getConfigStr01();
       
    public static final String configStr02 = ConfigManager.getInstance().getConfig().getConfigStr02();
       
    public static final String configStr03 = ConfigManager.getInstance().getConfig().getConfigStr03();
       
    public static final String configStr04 = ConfigManager.getInstance().getConfig().getConfigStr04();
       
    public static final String configStr05 = ConfigManager.getInstance().getConfig().getConfigStr05();
       
    public static final String configStr06 = ConfigManager.getInstance().getConfig().getConfigStr06();
       
    public static final String configStr07 = ConfigManager.getInstance().getConfig().getConfigStr07();
       
    public static final String configStr08 = ConfigManager.getInstance().getConfig().getConfigStr08();
       
    public static final String configStr09 = ConfigManager.getInstance().getConfig().getConfigStr09();
       
    public static final String configStr10 = ConfigManager.getInstance().getConfig().getConfigStr10();
       
    public static final String configStr11 = ConfigManager.getInstance().getConfig().getConfigStr11();
       
    public static final String configStr12 = ConfigManager.getInstance().getConfig().getConfigStr12();
       
    public static final String configStr13 = ConfigManager.getInstance().getConfig().getConfigStr13();
       
    public static final String configStr14 = ConfigManager.getInstance().getConfig().getConfigStr14();
       
    public static final String configStr15 = ConfigManager.getInstance().getConfig().getConfigStr15();
       
    public static final String configStr16 = ConfigManager.getInstance().getConfig().getConfigStr16();
       
    public static final String configStr17 = ConfigManager.getInstance().getConfig().getConfigStr17();
       
    public static final String configStr18 = ConfigManager.getInstance().getConfig().getConfigStr18();
       
    public static final String configStr19 = ConfigManager.getInstance().getConfig().getConfigStr19();
       
    public static final String configStr20 = ConfigManager.getInstance().getConfig().getConfigStr20();
       
    public static final String configStr21 = ConfigManager.getInstance().getConfig().getConfigStr21();
       
    public static final String configStr22 = ConfigManager.getInstance().getConfig().getConfigStr22();
       
    public static final String configStr23 = ConfigManager.getInstance().getConfig().getConfigStr23();
       
    public static final String configStr24 = ConfigManager.getInstance().getConfig().getConfigStr24();
       
    public static final String configStr25 = ConfigManager.getInstance().getConfig().getConfigStr25();
       
    /**
     * Numeric fields in this run are read exactly like the strings. Moving any field within the
     * list changes when its getter runs relative to the others.
     */
    public static final long configLong01 = ConfigManager.getInstance().getConfig().getConfigLong01();
       
    public static final String configStr26 = ConfigManager.getInstance().getConfig().getConfigStr26();
       
    public static final String configStr27 = ConfigManager.getInstance().getConfig().getConfigStr27();
       
    public static final String configStr28 = ConfigManager.getInstance().getConfig().getConfigStr28();
       
    public static final String configStr29 = ConfigManager.getInstance().getConfig().getConfigStr29();
       
    public static final String configStr30 = ConfigManager.getInstance().getConfig().getConfigStr30();
       
    public static final String configStr31 = ConfigManager.getInstance().getConfig().getConfigStr31();
       
    public static final String configStr32 = ConfigManager.getInstance().getConfig().getConfigStr32();
       
    public static final int configInt02 = ConfigManager.getInstance().getConfig().getConfigInt02();
       
    public static final String configStr33 = ConfigManager.getInstance().getConfig().getConfigStr33();
       
    public static final String configStr34 = ConfigManager.getInstance().getConfig().getConfigStr34();
       
    public static final String configStr35 = ConfigManager.getInstance().getConfig().getConfigStr35();
       
    public static final String configStr36 = ConfigManager.getInstance().getConfig().getConfigStr36();
       
    public static final String configStr37 = ConfigManager.getInstance().getConfig().getConfigStr37();
       
    public static final String configStr38 = ConfigManager.getInstance().getConfig().getConfigStr38();
       
    public static final String configStr39 = ConfigManager.getInstance().getConfig().getConfigStr39();
       
    public static final String configStr40 = ConfigManager.getInstance().getConfig().getConfigStr40();
       
    public static final String configStr41 = ConfigManager.getInstance().getConfig().getConfigStr41();
       
    public static final String configStr42 = ConfigManager.getInstance().getConfig().getConfigStr42();
       
    public static final String configStr43 = ConfigManager.getInstance().getConfig().getConfigStr43();
       
    public static final String configStr44 = ConfigManager.getInstance().getConfig().getConfigStr44();
       
    public static final String configStr45 = ConfigManager.getInstance().getConfig().getConfigStr45();
       
    public static final String configStr46 = ConfigManager.getInstance().getConfig().getConfigStr46();
       
    public static final String configStr47 = ConfigManager.getInstance().getConfig().getConfigStr47();
       
    public static final String configStr48 = ConfigManager.getInstance().getConfig().getConfigStr48();
       
    public static final String configStr49 = ConfigManager.getInstance().getConfig().getConfigStr49();
       
    public static final String configStr50 = ConfigManager.getInstance().getConfig().getConfigStr50();
       
    public static final String configStr51 = ConfigManager.getInstance().getConfig().getConfigStr51();
       
    public static final String configStr52 = ConfigManager.getInstance().getConfig().getConfigStr52();
       
    public static final String configStr53 = ConfigManager.getInstance().getConfig().getConfigStr53();
       
    public static final String configStr54 = ConfigManager.getInstance().getConfig().getConfigStr54();
       
    public static final String configStr55 = ConfigManager.getInstance().getConfig().getConfigStr55();
       
    public static final int configInt03 = ConfigManager.getInstance().getConfig().getConfigInt03();
       
    /**
     * This is the last initializer of the outer class. Other threads touching AppConfig wait until
     * it completes, and they see a usable class only if every read above succeeded.
     */
    public static final String configStr56 = ConfigManager.getInstance().getConfig().getConfigStr56();
       
    /**
     * Loading the outer class does not run these two reads; they happen only when a
     * DefaultSettings field is first touched. They may therefore see the configuration at a later
     * moment than the outer fields did.
     */
    public static class DefaultSettings {
        public static final String defaultName = ConfigManager.getInstance().getConfig().getDefaultName();
        public static final int defaultLimit = ConfigManager.getInstance().getConfig().getDefaultLimit();
    }
}
