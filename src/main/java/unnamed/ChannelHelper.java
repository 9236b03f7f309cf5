/*
 * Resolves a numeric channel id for the running app and caches it in the static field channel. In
 * debug builds getChannel reads it from PreferenceStore on every call. Otherwise it returns the
 * cached value, or asks ApkChannelReader. If that yields nothing, it scans the installed APK's zip
 * entries for a name with a given prefix and takes the second piece of that name after splitting.
 * A result that does not parse as an int becomes the default channel id, while saveChannel
 * separately stores an int in default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.channel.library.ApkChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {
    public static String channel;
    /**
     * Key shared by getStoredChannel and writeChannelToPrefs, so the stored int is read from the
     * slot it was written to.
     */
    private static final String channelPrefKey = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = AppConfig.defaultChannelId;
    private static int getStoredChannel(Context context){
        SharedPreferences sp =  PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(channelPrefKey,defaultChannel);
    }

    public static String getChannel(Context context) {
        if (AppHelper.isDebug()) {
            // The debug path skips the cache check, so each call re-reads the store and overwrites
            // channel.
            channel = PreferenceStore.getInstance().getString(CipherUtil.decode(new byte[]{}, new byte[]{}),"");
        }else {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
            channel = ApkChannelReader.read(context);
            if(TextUtils.isEmpty(channel)) {
                // apkChannelEntry is null only until a scan finishes; the scan leaves it non-null,
                // an empty string at worst, so later calls reuse the earlier result instead of
                // reopening the APK.
                if (apkChannelEntry == null) {
                    scanApkChannelEntry(context);
                }
                String[] strs =apkChannelEntry.split(CipherUtil.decode(new byte[]{}, new byte[]{}));
                channel = "";
                // With fewer than two pieces, including the empty entry left by a failed scan,
                // channel stays "" and the parse check below swaps in the default.
                if (strs.length >= 2) {
                    channel = strs[1];
                }
            }
        }
        try {
            // Used only as validation and the parsed value is discarded; an empty or non-numeric
            // string such as "" or "abc" lands in the catch, which stores the default id as a
            // string.
            Integer.parseInt(channel);
        }catch (Exception e){
            channel = String.valueOf(defaultChannel);
        }
        return channel;
    }


    private static String apkChannelEntry;


    /**
     * Walks every entry of the APK at sourceDir, and the last entry whose name starts with prefix
     * wins. A name containing the other marker throws, which ends the loop and keeps whatever
     * match was found before it.
     */
    private static synchronized void scanApkChannelEntry(Context context) {
        ZipFile zipFile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = CipherUtil.decode(new byte[]{}, new byte[]{});
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration e = zipFile.entries();
            while (e.hasMoreElements()) {
                ZipEntry z = ((ZipEntry) e.nextElement());
                String name = z.getName();
                if(name.contains(CipherUtil.decode(new byte[]{}, new byte[]{}))){
                    throw new Exception(CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                if(name.startsWith(prefix)){
                    apkChannelEntry = name;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(zipFile != null){
                try {
                    zipFile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // Set even after an exception so that getChannel can call split on it without a null
            // check.
            if (apkChannelEntry == null) {
                apkChannelEntry = "";
            }
        }
    }


    private static void writeChannelToPrefs(Context context, int channel) {
        SharedPreferences sp =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(channelPrefKey,channel);
        ed.apply();
    }
    /**
     * 保存渠道号到本地, 渠道号为 -1 时,会当作默认的渠道号
     */
    public static void saveChannel(Context context, int channel) {
        // -1 acts as a sentinel and is replaced by the default id before writing.
        if(channel == -1){
            writeChannelToPrefs(context,defaultChannel);
        }else{
            writeChannelToPrefs(context,channel);
        }
    }
}
