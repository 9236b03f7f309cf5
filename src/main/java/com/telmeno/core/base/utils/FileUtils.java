/*
 * Appends text to a file through utilcode's FileIOUtils. The true argument selects append mode
 * instead of overwrite.
 */
package com.telmeno.core.base.utils;

import com.blankj.utilcode.util.FileIOUtils;

/** File helpers. */
public final class FileUtils {

    /** Appends text to the file at the path, making the file and its folders if needed. */
    public static boolean appendToFile(String path, String text) {
        return FileIOUtils.writeFileFromString(path, text, true);
    }
}
