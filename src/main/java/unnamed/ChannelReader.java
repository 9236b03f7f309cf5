/*
 * Finds the app's numeric channel id and caches it in a static field. getChannel first asks
 * ApkChannelReader. When that gives nothing, it falls back to scanning the installed APK's zip
 * entries for a name starting with a prefix from CipherUtil.decode, splits that name and keeps the
 * second part only if it parses as an int. After one scan the entry name is non-null, so later
 * fallbacks reuse it instead of reopening the APK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    /**
     * Public and mutable. Once it is non-empty, getChannel returns it without reading anything,
     * but an empty result is not treated as final, so the next call tries ApkChannelReader again.
     */
    public static String channelId;
    /**
     * null means the APK has not been scanned yet; "" means a scan found no matching entry.
     */
    private static String channelEntry;
    private static final String channelPrefix = CipherUtil.decode(new byte[]{},new byte[]{});

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as unset.
        if (!TextUtils.isEmpty(channelId)) {
            String result = channelId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368055L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        channelId = com.telmeno.core.channel.library.ApkChannelReader.read(context);
        if (TextUtils.isEmpty(channelId)) {
            // The split below needs a non-null entry name, and readChannelFromApk always leaves
            // one, even when the scan fails.
            if (channelEntry == null) {
                readChannelFromApk(context);
            }
            // 渠道条目名拆分后的第二段为渠道 id
            String[] channelIdStrings = channelEntry.split(CipherUtil.decode(new byte[]{},new byte[]{}));
            // When channelEntry is "", the split gives a one-element array, so the id stays "".
            channelId = "";
            if (channelIdStrings.length >= 2) {
                channelId = channelIdStrings[1];
            }
            // 检查Id 是否是数字，如果是则接受，不是就设置为""
            try {
                // For example, "42" is kept, while "abc", "" or a number beyond int range throws
                // and resets the id to "".
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }
        }
        String result = channelId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368055L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从apk的条目中查找渠道条目，找不到时置为空串
     */
    private static synchronized void readChannelFromApk(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;

        String zipEntryName = CipherUtil.decode(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(sourceDir);
            Enumeration<?> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // The loop does not stop at the first match, so when several entries match, the
                // last one in enumeration order is kept.
                if (entryName.startsWith(zipEntryName)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // This runs in finally, so an IOException while opening or reading the APK still
            // leaves channelEntry as "" rather than null.
            if (channelEntry == null) {
                channelEntry = "";
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368055L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
