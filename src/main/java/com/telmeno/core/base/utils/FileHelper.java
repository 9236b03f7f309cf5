/*
 * Thin wrappers over the utilcode library for measuring and deleting files or folders.
 */
package com.telmeno.core.base.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** File size and deletion. */
public final class FileHelper {

    /** The size of a file, or of all a folder holds, in bytes; -1 if it doesn't exist. */
    public static long getFileSize(File file) {
        // The single-type import wins over this package's own FileUtils, so this call goes to the
        // library class.
        return FileUtils.getLength(file);
    }

    /** Deletes the file or folder at the path. */
    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }
}
