/*
 * Keeps text under each key as a plain file in the app's private files folder. appendText grows
 * that file, and readText returns all of it at once.
 */
package com.telmeno.core.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/** Text kept under a key, in a file of the app's own folder. */
public final class StorageUtils {

    /** The text kept under the key; empty if there is none. */
    public static String readText(Context context, String key) {
        String text = FileIOUtils.readFile2String(file(context, key));
        // A null read, such as when nothing was stored yet, becomes an empty string, so callers
        // never see null.
        return text == null ? "" : text;
    }

    /** Adds the text, then the separator, to what is kept under the key. */
    public static boolean appendText(Context context, String key, String text, String separator) {
        // The separator follows every entry. For example, appending "a" then "b" with "," stores
        // "a,b,", so readers must allow for a trailing separator.
        return FileIOUtils.writeFileFromString(file(context, key), text + separator, true);
    }

    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), key);
    }
}
