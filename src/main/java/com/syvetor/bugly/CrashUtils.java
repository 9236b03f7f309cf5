/*
 * Wraps the Bugly crash SDK. initCrashReport builds a user strategy from device, channel and
 * version data, and lets only the main process upload. It attaches caller-supplied extra data
 * through ExtraInfoProvider and starts reporting with a key read from manifest meta-data.
 * readProcessName supplies the current process name for the main-process check. The remaining
 * methods forward straight to CrashReport to report handled exceptions or trigger test crashes.
 */
package com.syvetor.bugly;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashUtils {

    /**
     * Called from the crash callback; the returned map goes back to Bugly as extra data for that
     * report.
     */
    public interface ExtraInfoProvider {

        public Map<String, String> buildExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);
    }

    /**
     * 获取当前版本名称
     *
     * @param context 上下文
     * @return 字符串
     */
    public static String getAppVersionName(Context context) {
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Null package info gives null, while a missing package gives an empty string after
            // logging.
            if (pi == null)
                return null;
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        String result = null;
        try {
            // The path is a decoded prefix, then the pid, then a decoded suffix, and only the
            // first line is read, so a missing or empty file yields null.
            reader = new BufferedReader(new FileReader(CipherUtil.decode(new byte[]{}, new byte[]{}) + pid + CipherUtil.decode(new byte[]{}, new byte[]{})));
            result = reader.readLine();
            if (!TextUtils.isEmpty(result)) {
                result = result.trim();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                // Closed in finally so the reader is released even when readLine throws.
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 初始化Crash上报
     */
    public static void initCrashReport(
            final Context context,
            final String apkChannel,
            final String deviceID,
            final String deviceModel,
            final String versionName,
            final String versionCode,
            final boolean isDebug,
            final ExtraInfoProvider provider
    ) {
        try {
            String mainProcess = context.getPackageName();
            String curProcess = readProcessName(Process.myPid());
            // An unreadable name counts as the main process; a name such as the package plus
            // ":push" does not, so that process gets setUploadProcess(false).
            boolean mainprocess = (curProcess == null || curProcess.equals(mainProcess));
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setUploadProcess(mainprocess);
            strategy.setDeviceID(deviceID);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(apkChannel);
            // The decoded pattern receives versionName first, then versionCode.
            String fullVersionName = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), versionName, versionCode);
            strategy.setAppVersion(fullVersionName);
            strategy.setAppPackageName(mainProcess);


            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                /**
                 * 此方法用来回调上报Java异常捕获堆栈信息的调用栈
                 */
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                           String errorMessage, String errorStack) {
                    // provider must be non-null; the synchronized method lets only one crash at a
                    // time into it.
                    return provider.buildExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });


            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data, info.metaData is null, and the resulting exception
            // skips initialisation and is only logged.
            String key = info.metaData.getString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(context, key, isDebug, strategy);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * 上报捕获的异常
     */
    public static void reportCatchedException(Throwable e) {
        // Sends a throwable the app already caught to Bugly without crashing the app.
        CrashReport.postCatchedException(e);
    }

    /**
     * 模拟ANR
     */
    public static void testAnrCrash() {
        // Forces an ANR through Bugly so reporting can be checked.
        CrashReport.testANRCrash();
    }

    /**
     * 模拟Java Crash
     */
    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 模拟Native Crash
     */
    public static void testNativeCrash() {
        CrashReport.testNativeCrash();
    }

}
