/*
 * Writes or removes the "uid" string and applies the change at once. SpUtils.getUid reads the same
 * key back as a number, so a non-numeric id saved here reads back as 0.
 */
package com.syvetor.basis.utils;

/** The signed-in user's id, kept in the app's shared preferences while the session lasts. */
public final class SessionHelper {
    private static final String USER_ID = "uid";

    private SessionHelper() {
    }

    public static void saveUserId(String userId) {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContext.getContext());
        prefs.putString(USER_ID, userId);
        prefs.apply();
    }

    public static void clearUserId() {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContext.getContext());
        prefs.remove(USER_ID);
        prefs.apply();
    }
}
