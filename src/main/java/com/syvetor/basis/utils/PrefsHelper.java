/*
 * Every factory method builds a new helper over the default SharedPreferences. The file is shared,
 * but each helper has its own pending Editor, so puts made through one instance are written only
 * by that instance's apply, save or commit, and are lost if it is dropped first. A put opens the
 * editor on demand, and a write clears it, so the next put starts a fresh edit.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's shared preferences (its default file). Reads go to the file; puts gather in one edit that
 * apply()/save() write in the background and commit() writes at once.
 */
public final class PrefsHelper {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public static PrefsHelper getShared(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper get(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper of(Context context) {
        return getInstance(context);
    }

    public static PrefsHelper edit(Context context) {
        return getInstance(context);
    }

    /** Loads the file from disk ahead of its first read. */
    public static void preload() {
        // getAll forces SharedPreferences to finish loading the file, so later reads on the main
        // thread don't wait on disk.
        getInstance(AppContext.getContext()).prefs.getAll();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** A copy: the set SharedPreferences hands out must not be changed. */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        Set<String> value = prefs.getStringSet(key, defValue);
        // A null default with no stored set returns null.
        return value == null ? null : new HashSet<>(value);
    }

    public synchronized void putBoolean(String key, boolean value) {
        // Puts share the instance lock with apply and commit, so another thread can't swap the
        // editor in the middle of a put.
        editor().putBoolean(key, value);
    }

    public synchronized void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public synchronized void putLong(String key, long value) {
        editor().putLong(key, value);
    }

    public synchronized void putString(String key, String value) {
        editor().putString(key, value);
    }

    public synchronized void putStringSet(String key, Set<String> value) {
        editor().putStringSet(key, value);
    }

    public synchronized void remove(String key) {
        editor().remove(key);
    }

    public synchronized void apply() {
        if (editor != null) {
            // apply updates the in-memory values at once and writes the file asynchronously;
            // clearing editor makes the next put open a new edit.
            editor.apply();
            editor = null;
        }
    }

    public void save() {
        apply();
    }

    public synchronized boolean commit() {
        if (editor == null) {
            // With nothing pending, the commit counts as a success.
            return true;
        }
        // commit blocks until the write ends and returns false if it failed; the pending edit is
        // dropped either way.
        boolean done = editor.commit();
        editor = null;
        return done;
    }

    /**
     * Called only from synchronized methods, which guard this lazy creation.
     */
    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
