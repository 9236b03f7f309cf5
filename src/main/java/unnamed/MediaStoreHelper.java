/*
 * Looks up, creates and removes rows in the shared media store's Downloads and Images collections
 * through the application's content resolver, on Android Q or later. Each lookup queries one
 * collection, reads the first result row's first column as a row id, and builds the entry's URI by
 * appending that id to the collection URI. The two save methods run the same lookup first and
 * return a matching row's URI instead of inserting a new one. deleteDownload relies on
 * findDownload to turn a name into a URI before it deletes anything.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.CipherUtil;

/**
 * 在系统媒体库的 Downloads 与 Images 集合中查找、插入和删除条目。
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper{
    /**
     * Collection URIs on external storage; every URI this class returns is one of these with a row
     * id appended.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Does nothing when no matching download is found; otherwise deletes only the single row that
     * findDownload returned, even if the query matched more than one.
     */
    public static void deleteDownload(String name) {
        final ContentResolver resolver = AppContext.getContext().getContentResolver();
        final Uri uri = findDownload(name);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }
    /**
     * Returns the URI of an existing matching row or of a newly inserted one; insert may return
     * null when the provider rejects the row, and that null is passed back to the caller.
     */
    public static Uri saveDownload(String name, String mimeType, String title
            , String relativePath) {
        final ContentResolver resolver = AppContext.getContext().getContentResolver();
        /// 已存在的条目直接返回，否则插入新的条目。
        Uri finded = null;
        // try-with-resources closes the cursor even if reading it throws; a null cursor is treated
        // the same as finding no match.
        try (Cursor cursor = resolver.query(downloadsUri,
                new String[]{},
                CipherUtil.decode(new byte[]{}, new byte[]{})
                , new String[]{}, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first row is used; with several matches, the order the provider
                    // returns decides which id wins.
                    long id = cursor.getLong(0);
                    finded = ContentUris.withAppendedId(downloadsUri, id);
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + finded;
                }
            }
        }
        if (finded != null) {
            return finded;
        }
        // The four caller arguments are each stored in their own column of the new row.
        final ContentValues values = new ContentValues();
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), name);
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), title);
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), relativePath);
        final Uri uri = resolver.insert(downloadsUri, values);
        return uri;
    }
    /**
     * Works like saveDownload but on the Images collection; it takes no relative path argument.
     */
    public static Uri saveImage(String name, String mimeType, String title) {
        final ContentResolver resolver = AppContext.getContext().getContentResolver();
        /// 已存在的图片直接返回，否则插入新的条目。
        Uri finded = null;
        try (Cursor cursor = resolver.query(imagesUri,
                new String[]{},
                CipherUtil.decode(new byte[]{}, new byte[]{})
                , new String[]{}, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    finded = ContentUris.withAppendedId(imagesUri, id);
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + finded;
                }
            }
        }
        if (finded != null) {
            return finded;
        }
        final ContentValues values = new ContentValues();
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), name);
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), title);
        // The fourth column gets a fixed value rather than a caller argument, so every image
        // inserted here gets the same value in it.
        values.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        final Uri uri = resolver.insert(imagesUri, values);
        return uri;
    }
    /**
     * Returns null when the query yields no cursor or no rows, and otherwise the URI of the first
     * matching row.
     */
    public static Uri findDownload(String name) {
        final ContentResolver resolver = AppContext.getContext().getContentResolver();
        Uri finded = null;
        try (Cursor cursor = resolver.query(downloadsUri,
                new String[]{},
                CipherUtil.decode(new byte[]{}, new byte[]{}
                ), new String[]{}, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    finded = ContentUris.withAppendedId(downloadsUri, id);
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + finded;
                }
            }
        }
        return finded;
    }
    /**
     * Same lookup as findDownload but against the Images collection; saveImage repeats this query
     * inline rather than calling this method.
     */
    public static Uri findImage(String name) {
        final ContentResolver resolver = AppContext.getContext().getContentResolver();
        Uri finded = null;
        try (Cursor cursor = resolver.query(imagesUri,
                new String[]{},
                CipherUtil.decode(new byte[]{}, new byte[]{})
                , new String[]{}, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    finded = ContentUris.withAppendedId(imagesUri, id);
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + finded;
                }
            }
        }
        return finded;
    }
}
