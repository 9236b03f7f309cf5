package com.danikula.videocache;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache's file helpers, under the names the code calls (com.danikula:videocache is
 * not served here): a(path) whether a file is there, b(dir) whether the cache directory is there or made.
 */
public class t {
    public static boolean a(String path) {
        return new File(path).exists();
    }

    public static boolean b(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }
}
