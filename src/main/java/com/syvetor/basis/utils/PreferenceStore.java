/*
 * A singleton over PrefsHelper that reads and writes strings through AppContext's context. Each
 * putString opens its own PrefsHelper and applies at once, so the caller never calls apply;
 * AppContext.init must have run.
 */
package com.syvetor.basis.utils;

/** Plain string settings in the app's shared preferences, for code that has no context at hand. */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        return PrefsHelper.getInstance(AppContext.getContext()).getString(key, defValue);
    }

    public void putString(String key, String value) {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContext.getContext());
        prefs.putString(key, value);
        prefs.apply();
    }
}
