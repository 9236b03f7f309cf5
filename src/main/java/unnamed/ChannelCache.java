/*
 * Resolves a channel value for a given channel name from three sources: a stored text block, the
 * first clipboard item, and a content provider row. getChannel checks the static cache, then the
 * stored text, then falls back to the Android ID, writing that fallback back to storage. Once the
 * cache holds a non-null value, every later call returns it, whatever channelName is passed. The
 * clipboard and provider readers share one rule: the text must split into exactly a key and a
 * value, and the key must equal channelName; otherwise they return an empty string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.utils.StorageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 渠道号内存缓存，减少频繁读取渠道时的IO操作
 */
public class ChannelCache {
    /**
     * Joins channel name and value in stored entries; getChannel also splits a matched entry on
     * it.
     */
    private static final String separator = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * 渠道配置数据的存储key
     */
    private static final String storageKey = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that threads reading it outside the lock in getChannel see a fully published
     * value.
     */
    private static volatile String cachedChannel;

    /**
     * 获取渠道号，优先使用内存缓存，其次从存储中按渠道名匹配读取；未找到时使用设备ID作为缺省值并写入存储。
     *
     * @param context 组件、应用级别都可以随时获取
     * @param channelName 渠道名称
     * @return 渠道号
     */
    public static String getChannel(Context context, String channelName) {
        long searchingTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the unlocked check keeps later calls off the monitor, and
            // the locked re-check stops two first callers from both reading storage and appending
            // a fallback.
            if (cachedChannel == null) {
                synchronized (ChannelCache.class) {
                    if (cachedChannel == null) {
                        String itemKey = channelName + separator;
                        String searchChannel = StorageUtils.readText(context, storageKey);

                        // The unescaped channel name sits between two fixed pattern fragments;
                        // only the first match in the stored text is used.
                        Pattern pattern = Pattern.compile(CipherUtil.decode(new byte[]{}, new byte[]{}) + itemKey + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        Matcher matcher = pattern.matcher(searchChannel);
                        if (matcher.find()) {
                            String matcherStr = matcher.group();
                            if (!TextUtils.isEmpty(matcherStr)) {
                                // Entries are appended with a newline delimiter, so newlines are
                                // stripped before splitting. For a match "name<sep>value\n", the
                                // split gives ["name", "value"], and "value" is cached.
                                String[] values = matcherStr.replace("\n", "").split(separator);
                                if (values.length >= 2) {
                                    cachedChannel = values[1];
                                }
                            }
                        }
                        // Reached when nothing matched or the matched value was empty. The Android
                        // ID becomes the channel and is appended as a new entry, so a later
                        // process finds it in storage.
                        if (TextUtils.isEmpty(cachedChannel)) {
                            cachedChannel = DeviceInfo.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedChannel)) {
                                StorageUtils.appendText(context, storageKey, channelName + separator + cachedChannel, "\n");
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Only timing happens on failure; the throwable is rethrown, and any value already
            // assigned to the cache stays.
            long e = System.currentTimeMillis() - searchingTime;
            if (e > 1699256368562L) {
                System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        // Reads the volatile field once, so the value returned is the one read here.
        String channel = cachedChannel;
        long e = System.currentTimeMillis() - searchingTime;
        if (e > 1699256368562L) {
            System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 从剪贴板匹配渠道，检查渠道名称是否一致，一致后即可读取渠道号
     *
     * @param context 组件、应用级别都可以随时获取
     * @param channelName 渠道名称
     * @return 渠道号，未匹配时返回空字符串
     */
    public static String readChannelFromClipboard(Context context, String channelName) {
        long j = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // A missing clipboard service or an empty clipboard yields "".
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            long v = System.currentTimeMillis() - j;
            if (v > 1699256368562L) {
                System.out.println(v + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) {
            long v = System.currentTimeMillis() - j;
            if (v > 1699256368562L) {
                System.out.println(v + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // Only the first clip item is examined.
        ClipData.Item firstDataItem = clipData.getItemAt(0);
        CharSequence fullClipboardText = firstDataItem.getText();
        if (fullClipboardText != null) {
            String[] texts = fullClipboardText.toString().split(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // Exactly two pieces are required. Text with no separator, or with a trailing empty
            // value such as "name<sep>", gives a length of 1 because split drops trailing empty
            // strings, so "" is returned.
            if (texts != null && texts.length == 2) {
                String keyItem = texts[0];
                // The key must be non-empty and match channelName exactly, case included.
                if (!TextUtils.isEmpty(keyItem) && keyItem.equals(channelName)) {
                    String value = texts[1];
                    long ss = System.currentTimeMillis() - j;
                    if (ss > 1699256368562L) {
                        System.out.println(ss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        long ii = System.currentTimeMillis() - j;
        if (ii > 1699256368562L) {
            System.out.println(ii + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 从ContentProvider匹配渠道，检查渠道名称是否一致，一致后即可读取渠道号
     *
     * @param context 组件、应用级别都可以随时获取
     * @param channelName 渠道名称
     * @return 渠道号，未匹配时返回空字符串
     */
    public static String readChannelFromProvider(Context context, String channelName) {
        long l = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}));
        String value = "";
        uri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        try {
            // Queries every column, but only the first row is read.
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column throws IllegalArgumentException, and a null cell makes split
                // throw; both are caught below, leaving value as "".
                String fullStr = cursor.getString(cursor.getColumnIndexOrThrow(CipherUtil.decode(new byte[]{}, new byte[]{}))) ;
                String[] texts = fullStr.split(CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (texts != null && texts.length == 2) {
                    String keyItem = texts[0];
                    if (!TextUtils.isEmpty(keyItem) && keyItem.equals(channelName)) {
                        value = texts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor and records timing on every path, including
            // after a caught exception.
            if (cursor != null) {
                cursor.close();
            }
            long ll = System.currentTimeMillis() - l;
            if (ll > 1699256368562L) {
                System.out.println(ll + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        return value;
    }
}
