/*
 * Typed getters and setters over the default SharedPreferences, with one key constant per setting.
 * Each call opens a fresh PrefsHelper through AppContext's context, so AppContext.init must have
 * run first. Every setter applies immediately, so a value is visible in memory at once and reaches
 * disk soon after. Booleans default to false, numbers to 0 and strings to "". Many keys are only
 * read here, so whatever writes them must use the same key strings and value types.
 */
package com.syvetor.basis.utils;

import com.syvetor.basis.AppConfig;

/** The app's own settings and records, kept in its shared preferences. */
public final class SpUtils {
    private static final String PRIVACY_AGREED = "privacy_agreed";
    private static final String NEWS_SWITCH_OPEN = "news_switch_open";
    private static final String GIFT_ENABLED = "gift_enabled";
    private static final String GIFT_FORCED = "gift_forced";
    private static final String GIFT_RECEIVED = "gift_received";
    private static final String GIFT_AMOUNT = "gift_amount";
    private static final String ATTRIBUTION_REPORTED = "attribution_reported";
    private static final String DEBUG_VERSION_CODE = "debug_version_code";
    private static final String PRIMARY_ARTICLE = "primary_article";
    private static final String CHANNEL_CHECK = "channel_check";
    private static final String DEVICE_ENABLED = "device_enabled";
    private static final String BACKGROUND_AD_ENABLED = "background_ad_enabled";
    private static final String BACKGROUND_AD_INTERVAL = "background_ad_interval";
    private static final String BACKGROUND_TASK_DISABLED = "background_task_disabled";
    private static final String TODAY_SHOW_COUNT = "today_show_count";
    /**
     * The same key as SessionHelper's USER_ID, so both classes share one value.
     */
    private static final String UID = "uid";
    private static final String TOKEN = "token";
    private static final String APP_NAME = "app_name";
    private static final String USER_TAG = "user_tag";
    private static final String CHANNEL = "channel";
    private static final String SOURCE = "source";
    private static final String CAMPAIGN = "campaign";

    private static final SpUtils INSTANCE = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private static PrefsHelper prefs() {
        return PrefsHelper.getInstance(AppContext.getContext());
    }

    private void put(String key, boolean value) {
        // A fresh helper per call means no pending edit carries over between setters.
        PrefsHelper prefs = prefs();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    public void markPrivacyAgreed() {
        put(PRIVACY_AGREED, true);
    }

    public boolean isPrivacyAgreed() {
        // Until the user agrees, isAgreed and isInitialized also report false.
        return prefs().getBoolean(PRIVACY_AGREED, false);
    }

    public boolean isAgreed() {
        return isPrivacyAgreed();
    }

    /** The app is set up in full once the user has agreed to the privacy terms. */
    public boolean isInitialized() {
        return isPrivacyAgreed();
    }

    public void setNewsSwitchOpen(boolean open) {
        put(NEWS_SWITCH_OPEN, open);
    }

    public boolean isNewsSwitchOpen() {
        return prefs().getBoolean(NEWS_SWITCH_OPEN, false);
    }

    public boolean isGiftEnabled() {
        return prefs().getBoolean(GIFT_ENABLED, false);
    }

    public boolean isGiftForced() {
        return prefs().getBoolean(GIFT_FORCED, false);
    }

    public boolean hasReceivedNewUserGift() {
        return prefs().getBoolean(GIFT_RECEIVED, false);
    }

    public void setGiftReceived(boolean received) {
        put(GIFT_RECEIVED, received);
    }

    public void setGiftAmount(String amount) {
        PrefsHelper prefs = prefs();
        // The amount is stored as the text given, with no parsing.
        prefs.putString(GIFT_AMOUNT, amount);
        prefs.apply();
    }

    public boolean isAttributionReported() {
        return prefs().getBoolean(ATTRIBUTION_REPORTED, false);
    }

    public int getDebugVersionCode() {
        // With no stored value, the build's own AppConfig.versionCode is returned.
        return prefs().getInt(DEBUG_VERSION_CODE, AppConfig.versionCode);
    }

    public boolean usePrimaryArticle() {
        return prefs().getBoolean(PRIMARY_ARTICLE, false);
    }

    public boolean isChannelCheckEnabled() {
        return prefs().getBoolean(CHANNEL_CHECK, false);
    }

    public boolean isEnabled() {
        return prefs().getBoolean(DEVICE_ENABLED, false);
    }

    public boolean isBackgroundAdEnabled() {
        return prefs().getBoolean(BACKGROUND_AD_ENABLED, false);
    }

    public int getBackgroundAdIntervalSeconds() {
        // Returns 0 when nothing has been stored.
        return prefs().getInt(BACKGROUND_AD_INTERVAL, 0);
    }

    public boolean isBackgroundTaskDisabled() {
        return prefs().getBoolean(BACKGROUND_TASK_DISABLED, false);
    }

    /**
     * Static, unlike the other getters. It reads a long, so the key must be written as a long: a
     * stored int makes SharedPreferences throw ClassCastException.
     */
    public static long getTodayShowCount() {
        return prefs().getLong(TODAY_SHOW_COUNT, 0);
    }

    /** The user id that SessionHelper saves; 0 when none is saved or it is no number. */
    public int getUid() {
        try {
            // The default "0" parses to 0; a stored value beyond int range, such as "3000000000",
            // also fails to parse and gives 0.
            return Integer.parseInt(prefs().getString(UID, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getUserId() {
        return getUid();
    }

    public String getToken() {
        return prefs().getString(TOKEN, "");
    }

    public String getAppName() {
        return prefs().getString(APP_NAME, "");
    }

    public String getUserTag() {
        return prefs().getString(USER_TAG, "");
    }

    public String getChannel() {
        return prefs().getString(CHANNEL, "");
    }

    public String getSource() {
        return prefs().getString(SOURCE, "");
    }

    public String getCampaign() {
        return prefs().getString(CAMPAIGN, "");
    }
}
