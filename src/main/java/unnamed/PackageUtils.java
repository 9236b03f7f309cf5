/*
 * Static helpers over PackageManager, ActivityManager and Intent for querying installed apps
 * (icons, labels, versions, install state), launching apps, URIs and store pages, installing or
 * deleting APK files, and finding the current process name. Most methods turn null arguments and
 * thrown exceptions into a neutral result such as null, false, 0 or an empty string, so callers
 * must check results rather than catch errors. installApk builds its intent with
 * createInstallIntent and starts it through startActivitySafely, and the store-page and start
 * helpers also go through startActivitySafely. The cached first-install time is the only state
 * shared between calls.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.CipherUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    /**
     * Returns false when startActivity throws any Exception, for example when no activity matches
     * or a non-activity context starts an intent without the new-task flag, and true otherwise;
     * the exception is printed but never rethrown.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static Intent createInstallIntent(Context context, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        // The intent is created before any checks, so this method never returns null; callers
        // always get an intent, though it may carry no data.
        Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) combined with
        // FLAG_GRANT_READ_URI_PERMISSION (0x1): the new task lets a non-activity context start it,
        // and the grant lets the receiving app read a content URI it does not own.
        intent.setFlags(268435457);
        // For a null context or a path that is missing or a directory, the bare intent is returned
        // without data or type, so starting it resolves only on the action.
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        // A content URI is used only when both the app's target SDK and the device are at level 24
        // or higher; if either is lower, the plain file URI further down is used instead.
        if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            // FileProvider.getUriForFile needs a provider whose authority equals the package name
            // plus this suffix and whose paths cover the file, otherwise it throws
            // IllegalArgumentException, which this method does not catch.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + CipherUtil.decode(new byte[]{}, new byte[]{}), file), CipherUtil.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        // Fallback for older targets or devices: a raw file URI, with the same type string as the
        // content-URI branch.
        intent.setDataAndType(Uri.fromFile(file), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Returns null only for a null context; otherwise a list, possibly empty, of packages without
     * the system flag.
     */
    public static List<String> getUserAppPackageNames(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> arrayList = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so preinstalled apps are skipped, including
            // ones that were later updated, since updates keep that flag; everything the user
            // installed is kept.
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                arrayList.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Loads the icon straight from the given ApplicationInfo through the package manager; null is
     * returned only when either argument is null.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable loadIcon = applicationInfo.loadIcon(context.getPackageManager());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return loadIcon;
    }

    /**
     * Looks up the package first, so an unknown name ends in a caught exception and a null result
     * rather than a thrown error.
     */
    public static Drawable getAppIconByPackage(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable drawable;
        try {
            PackageManager packageManager = context.getPackageManager();
            drawable = packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (OutOfMemoryError unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Returns the icon's resource id inside the target package's own resources, not this app's, so
     * it must be resolved through that package's Resources; 0 means a null argument, a lookup
     * failure, or an app that declares no icon.
     */
    public static int getAppIconResId(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int icon;
        try {
            icon = context.getPackageManager().getApplicationInfo(str, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } catch (OutOfMemoryError unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Never returns null: a null argument or a null label both give an empty string.
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
        String obj = label != null ? label.toString() : "";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Unlike getAppLabel there is no explicit null check; a null context or name, or an unknown
     * package, throws inside the try and ends as an empty string.
     */
    public static String getAppLabelByPackage(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String charSequence;
        try {
            PackageManager packageManager = context.getPackageManager();
            charSequence = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            charSequence = "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return charSequence;
    }

    /**
     * 0 doubles as the failure value, so an unknown package cannot be told apart from one whose
     * version code really is 0.
     */
    public static int getVersionCode(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Failures give an empty string, but a package that declares no versionName returns null,
     * since the field is passed through unchanged.
     */
    public static String getVersionName(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Resolves the icon of one specific activity; a component the package manager does not know
     * throws NameNotFoundException, which the catch turns into null.
     */
    public static Drawable getActivityIcon(Context context, ComponentName componentName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable activityIcon;
        try {
            activityIcon = context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (OutOfMemoryError unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return activityIcon;
    }

    /**
     * Tries sources in order and returns the first answer: Application.getProcessName on API 28
     * and up, then the first line of a per-pid file, then the running-process list from
     * ActivityManager, and last the reflective lookup in getProcessNameFromRuntime.
     */
    public static String getCurrentProcessName(Context context) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = null;
        // On API 28 and up an empty name from the platform call is not returned; control falls
        // through to the file and ActivityManager steps.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368562L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        try {
            String str3 = CipherUtil.decode(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            String str4 = CipherUtil.decode(new byte[]{}, new byte[]{});
            // The path is a decoded prefix, then this process's pid, then a decoded suffix, so
            // each process reads its own entry; for pid 1234 the middle part of the path is 1234.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(str3 + pid + str4)));
            // If the file is empty, readLine returns null and trim throws; the catch below then
            // sets the result to null so the next source is tried.
            str = bufferedReader.readLine().trim();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        if (!TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // Once a non-null process list comes back, its result is final: a pid with no match
        // returns null here and the reflective fallback below is reached only when the list itself
        // is null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                if (next.pid == myPid) {
                    str2 = next.processName;
                    break;
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
        String processNameFromRuntime = getProcessNameFromRuntime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return processNameFromRuntime;
    }

    /**
     * Loads a class and a no-argument static method whose names are decoded at runtime, forces
     * access, and invokes it with a null receiver; any Throwable, or a non-String result, yields
     * null.
     */
    public static String getProcessNameFromRuntime() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        try {
            // Passing false for initialize loads the class without running its static
            // initializers; the application class loader is used so the class is looked up where
            // framework classes are visible.
            Method declaredMethod = Class.forName(CipherUtil.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader()).getDeclaredMethod(CipherUtil.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null for a null argument and also when the package has no launchable activity,
     * because getLaunchIntentForPackage returns null in that case.
     */
    public static Intent getLaunchIntent(String str, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null || context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntentForPackage;
    }

    /**
     * Returns the external storage root only when the reported storage state equals the decoded
     * string, compared ignoring case; any other state returns null.
     */
    public static String getExternalStorageDir() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            String file = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Caches this app's first-install time in milliseconds; 0 means not loaded yet, so a failed
     * lookup leaves it at 0 and the next call tries again.
     */
    private static long installTime = 0;

    public static long getFirstInstallTime(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A cached non-zero value is returned without touching the context, so after the first
        // success the context argument is never used.
        if (installTime != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368563L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long j = packageInfo.firstInstallTime;
            // Logs both firstInstallTime and lastUpdateTime; only firstInstallTime is kept, and
            // lastUpdateTime is never cached or returned.
            Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + j + CipherUtil.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            installTime = j;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long result = installTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when startActivity completed without throwing; a null string, a parse
     * result of null, or a failed start all return false.
     */
    public static boolean openUri(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri parse = Uri.parse(str);
        boolean z = false;
        if (parse != null) {
            Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}), parse);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the context may be an
            // application or service context rather than an activity.
            intent.setFlags(268435456);
            try {
                context.startActivity(intent);
                z = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * A permission-check result of 0 is PERMISSION_GRANTED; only then an activity with a decoded
     * action is started in a new task, and a failure to start it is not caught here.
     */
    public static void requestStoragePermission(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, CipherUtil.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The result arrives in the activity's onRequestPermissionsResult with request code
            // 1001, so that handler must check for this code.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries a first decoded URI prefix plus the package name and, only if no activity resolves it,
     * a second prefix with the same action; if neither resolves, nothing is started and the caller
     * is not told.
     */
    public static void openAppInMarket(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}) + str);
        Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}));
        intent.setData(parse);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // setData replaces the URI on the same intent, so the action and flags from the first
            // attempt carry over.
            intent.setData(Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}) + str));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean installApk(Context context, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, file);
        boolean startActivitySafely = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return startActivitySafely;
    }

    /** Deletes the downloaded APKs (in the app's own Downloads folder) of the given package. */
    public static void deleteApkFile(Context context, String packageName) {
        // getExternalFilesDir can return null when shared storage is unavailable, and listFiles
        // returns null for a missing or unreadable directory; both cases end the method without
        // deleting anything.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // getPackageArchiveInfo returns null for files that are not parsable APKs, so other
            // downloads in the folder are skipped rather than deleted.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            if (info != null && packageName.equals(info.packageName)) {
                // The boolean result of delete is ignored, so a file that cannot be removed stays
                // without any signal to the caller.
                file.delete();
            }
        }
    }

    /**
     * Same two-step lookup as openAppInMarket, but always for this app's own package name.
     */
    public static void openAppMarket(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}));
        intent.setData(parse);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts directly with context.startActivity, so, unlike startIntentWithFlags, a missing
     * handler or other start failure throws to the caller.
     */
    public static void startIntentInNewTask(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setFlags replaces any flags on the intent rather than adding them, and the start goes
     * through startActivitySafely, whose success value is discarded.
     */
    public static void startIntentWithFlags(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368563L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an explicit intent naming only the component and asks the package manager to match
     * it; a non-empty match list means the activity exists and can be started.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            if (queryIntentActivities != null) {
                if (!queryIntentActivities.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1699256368562L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that
     * exception is swallowed, packageInfo stays null and the result is false.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256368562L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception unused) {
        }
        if (packageInfo != null) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Checks only whether some activity can handle the decoded action with the decoded URI;
     * nothing is started.
     */
    public static boolean isMarketAvailable(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}));
        boolean z = new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}), parse).resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * A null context, or a package with no launch intent, ends in a caught exception; every
     * exception is reported as false and only a completed start gives true.
     */
    public static boolean launchApp(Context context, String str) {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368562L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
