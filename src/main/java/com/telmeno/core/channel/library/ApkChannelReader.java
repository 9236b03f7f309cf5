/*
 * Opens the installed APK as a zip archive and returns its trimmed comment. It returns an empty
 * string when there is no comment or when anything fails. Try-with-resources closes the archive on
 * every path.
 */
package com.telmeno.core.channel.library;

import android.content.Context;

import java.util.zip.ZipFile;

/** Reads the channel written into the APK: the comment of the APK's zip archive. */
public class ApkChannelReader {
    public static String read(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
