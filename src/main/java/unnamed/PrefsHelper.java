/*
 * Wraps one private SharedPreferences file, chosen by name in the constructor, with typed getters
 * and setters. Getters without a default argument return false, 0 or the empty string for a
 * missing key. Every setter and remove write through a fresh Editor and commit synchronously
 * before returning. Each method measures its own elapsed milliseconds and prints them with a
 * decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.CipherUtil;

public class PrefsHelper {
    /**
     * Bound once in the constructor; every method reads or edits this same file.
     */
    private SharedPreferences prefs;

    public PrefsHelper(Context context, String prefName) {
        // MODE_PRIVATE keeps the file readable only by this app. getSharedPreferences returns the
        // same instance for the same name within a process, so two helpers for one name share
        // state.
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public boolean containsKey(String key) {
        long startTime = System.currentTimeMillis();

        // True even when the stored value equals a getter's default, so use this to tell an absent
        // key from a stored false, 0 or empty string.
        boolean result  = prefs.contains(key);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        // Prints only when elapsed milliseconds exceed the constant; every method here ends with
        // the same check.
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key reads as false; use getBooleanOrDefault when absence must mean something
        // else.
        boolean result  = prefs.getBoolean(key, false);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();

        // Returns defaultValue only when the key is absent; a stored false is returned even when
        // defaultValue is true.
        boolean result  = prefs.getBoolean(key, defaultValue);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key reads as 0. If the key holds a different type, SharedPreferences throws
        // ClassCastException, and the same holds for every typed getter here.
        float result  = prefs.getFloat(key, 0);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();

        int result  = prefs.getInt(key, 0);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();

        long result  = prefs.getLong(key, 0);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key reads as the empty string, so a stored empty string and an absent key look
        // the same here.
        String result  = prefs.getString(key, "");

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor  = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread before returning; this setter discards
        // its boolean result, unlike remove.
        editor.commit();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor  = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor  = prefs.edit();
        editor.putInt(key, value);
        editor.commit();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor  = prefs.edit();
        editor.putLong(key, value);
        editor.commit();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor  = prefs.edit();
        editor.putString(key, value);
        // A null value here removes the key rather than storing null.
        editor.commit();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor  = prefs.edit();
        // Removing an absent key is not an error; commit still runs.
        editor.remove(key);
        // Unlike the setters, this returns commit's result, which is false when the write to
        // storage failed.
        boolean result  = editor.commit();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368566L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }
}
