/*
 * Lazily created singleton that queues file downloads with the system DownloadManager into a fixed
 * folder under the app's external files directory and tracks them by package name. One receiver
 * waits for download completion, looks up the local file path by download id, hands it to
 * AppContext.install and removes the package from the pending list. The other receiver reads a
 * package name from a broadcast's data URI and, if that package was queued with autoInstall,
 * deletes its apk file and removes it from the installed list. When both lists become empty, the
 * receivers are unregistered, all state is cleared and the instance is nulled, so the next
 * getInstance builds a fresh helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Relative path used both to locate an earlier file and as the DownloadManager destination, so
     * the two always point to the same folder.
     */
    private static final String downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built helper.
     */
    private static volatile DownloadHelper instance;
    private BroadcastReceiver packageRemovedReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    /**
     * Fetched lazily in startDownload; if a completion broadcast arrives before any download
     * started, the query throws inside the try and nothing is installed.
     */
    private DownloadManager downloadManager;
    /**
     * Package names whose download has been queued but not yet reported complete; synchronized
     * because downloads are queued on worker threads while receivers run on the main thread.
     */
    private List<String> pendingNames;
    /**
     * Package names queued with autoInstall, held until the package broadcast for that name
     * arrives.
     */
    private List<String> installedNames;
    /**
     * Maps each DownloadManager id to its package name so the completion receiver knows which
     * pending entry to drop.
     */
    private ConcurrentHashMap<Long, String> downloadNames;
    private Context appContext;

    /**
     * Registers both receivers at once, so creating the instance starts listening.
     */
    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList());
        installedNames = Collections.synchronizedList(new ArrayList<String>());
        downloadNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Called after each removal; downloadNames is not checked, so leftover id entries do not keep
     * the helper alive.
     */
    private void releaseIfIdle() {
        if (pendingNames.isEmpty() && installedNames.isEmpty()) {
            unregisterAndReset();
        }
    }

    /**
     * Tears down the current helper at once, dropping any pending or auto-install tracking.
     */
    public static void destroy() {
        if (instance != null) {
            instance.unregisterAndReset();
        }
    }

    /**
     * The context is used only when a new instance is built; later calls ignore it until a reset
     * has nulled the instance.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageRemovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    // The part of the data URI after the scheme is treated as the package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with autoInstall are handled; other packages broadcast
                    // here are ignored.
                    if (installedNames.contains(packageName)) {
                        PackageUtils.deleteApkFile(context, packageName);
                        installedNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CipherUtil.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(CipherUtil.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageRemovedReceiver, intentFilter);
        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    // A missing extra yields -1, which matches no download, so the cursor is empty
                    // and localPath stays null.
                    long downloadId = intent.getLongExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), -1);
                    String localPath = null;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            localPath = cursor.getString(
                                    cursor.getColumnIndex(CipherUtil.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the cursor even when the query or column
                        // lookup throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (localPath != null) {
                        AppContext.install(localPath, appContext);
                    }
                    // If the id was never recorded, because the package name was empty when
                    // queued, appName is null and remove finds nothing, since null is never added.
                    String appName = downloadNames.get(downloadId);
                    pendingNames.remove(appName);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(downloadCompleteReceiver,
                new IntentFilter(CipherUtil.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Only reached once per instance, because nulling the instance stops destroy from calling it
     * again.
     */
    private void unregisterAndReset() {
        appContext.unregisterReceiver(packageRemovedReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        pendingNames.clear();
        installedNames.clear();
        downloadNames.clear();
        instance = null;
    }

    private void startDownload(final String name, String url, String packageName, boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null name falls back to the current time in milliseconds, for example 12345
            // becomes "12345" before the suffix check.
            String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            // The suffix is appended only when it is missing, so a name that already carries it is
            // not doubled.
            if (!fileName.endsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                fileName += CipherUtil.decode(new byte[]{}, new byte[]{});
            }
            // Whatever already exists at the target path is deleted before queueing, so the new
            // download can take the same name.
            File oldFile = appContext.getExternalFilesDir(downloadDirectory + File.separator + fileName);
            if (oldFile.exists()) {
                oldFile.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, downloadDirectory, fileName);
            request.setDescription((name != null ? name : "") + CipherUtil.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(CipherUtil.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // Downloads without a package name are not tracked, so they never hold the helper open
            // or trigger its release.
            if (!TextUtils.isEmpty(packageName)) {
                downloadNames.put(downloadId, packageName);
                pendingNames.add(packageName);
                if (autoInstall) {
                    installedNames.add(packageName);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a bad URL or a null directory, is reported as a toast
            // posted to the main looper, because this method runs on a worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ToastUtils.makeText(appContext, name + CipherUtil.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Each call starts its own thread, so concurrent downloads are queued in no guaranteed order.
     */
    public void startDownloadAsync(final String name, final String url, final String packageName, final boolean autoInstall) {
        new Thread(new Runnable() {
            public void run() {
                startDownload(name, url, packageName, autoInstall);
            }
        }).start();
    }
}
