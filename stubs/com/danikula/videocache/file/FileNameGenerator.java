package com.danikula.videocache.file;

/**
 * Stand-in for AndroidVideoCache's FileNameGenerator (com.danikula:videocache is not served here):
 * the name of a URL's file in the cache directory.
 */
public interface FileNameGenerator {
    String generate(String url);
}
