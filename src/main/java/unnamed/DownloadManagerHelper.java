/*
 * Wraps the system DownloadManager in a process-wide singleton that queues file downloads, can
 * install the finished file, and can launch the package once it is installed. The constructor
 * registers two receivers, one for download completion and one for package broadcasts.
 * startDownload runs on a worker thread started by downloadInBackground, maps each download id to
 * its key, and adds the key to the pending list and, if asked, to the install list. The completion
 * receiver finds the file path, installs the file when its key is marked for install, and drops
 * the key from pending. The package receiver launches the installed package if its name is in the
 * install list, then drops it. When both lists are empty, unregisterIfIdle calls reset, which
 * unregisters both receivers, clears all state and nulls the singleton, so the next getInstance
 * builds a fresh one with new receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.common.constants.PathConstants;
import com.syvetor.basis.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManagerHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile DownloadManagerHelper instance;

    private Context context;
    private DownloadManager downloadManager;

    private List<String> pendingKeys;     // 下载中的标识
    private List<String> installKeys;     // 下载后需要安装标识
    /**
     * Maps each DownloadManager id to the caller's key, so the completion broadcast, which only
     * carries the id, can be traced back to pendingKeys and installKeys.
     */
    private ConcurrentHashMap<Long, String> downloadIds;

    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    private DownloadManagerHelper(Context context) {
        // Keeps the application context rather than the caller's, because the singleton and its
        // registered receivers can outlive any one Activity.
        this.context = context.getApplicationContext();
        // Both lists are synchronized because keys are added on the download thread and removed in
        // receivers on the main thread.
        pendingKeys = Collections.synchronizedList(new ArrayList<String>());
        installKeys = Collections.synchronizedList(new ArrayList<String>());
        downloadIds = new ConcurrentHashMap<>();
        registerReceivers();
    }

    public static DownloadManagerHelper getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DownloadManagerHelper.class) {
                // Rechecked under the lock so that two threads racing past the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new DownloadManagerHelper(context);
                }
            }
        }
        DownloadManagerHelper helper = instance;
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    private void registerReceivers() {
        long startTime = System.currentTimeMillis();
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long receiveStart = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();

                if (action.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is taken from the data URI's scheme-specific part, and it
                    // is matched directly against installKeys. A launch therefore only happens
                    // when the caller's key equals the installed package's name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (installKeys.contains(packageName)) {
                        PackageUtils.launchApp(context, packageName);
                        // The key is removed only after the launch, which is what lets
                        // unregisterIfIdle see an empty install list and tear the helper down.
                        installKeys.remove(packageName);
                        unregisterIfIdle();
                    }
                }
                long elapsed = System.currentTimeMillis() - receiveStart;
                if (elapsed > 1699256368059L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(CipherUtil.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(CipherUtil.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, filter);

        downloadReceiver = new DownloadCompleteReceiver();
        // This receiver, together with packageReceiver, is unregistered only in reset, so every
        // path that ends tracking must go through reset.
        context.registerReceiver(downloadReceiver,
            new IntentFilter(CipherUtil.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reset() {
        long startTime = System.currentTimeMillis();
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingKeys.clear();
        installKeys.clear();
        downloadIds.clear();

        // Clearing the singleton means a later getInstance call makes a new helper and registers
        // receivers again, instead of reusing this one whose receivers are already gone.
        instance = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startDownload(String title, String url, String key, boolean toInstall) {
        long startTime = System.currentTimeMillis();
        // The service is fetched lazily on the first download. The completion receiver reads this
        // same field.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(
                CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // With a null title, the current time in milliseconds becomes the file name, and a
            // fixed suffix is appended when the name does not already end with it. For example, a
            // title of null gives a name like 1700000000000 plus the suffix.
            String filename = title == null ? String.valueOf(System.currentTimeMillis()) : title;
            if (!filename.endsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                filename += CipherUtil.decode(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(PathConstants.DOWNLOAD_DIRECTORY, filename);
            request.setDescription((title != null ? title : "") + CipherUtil.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(CipherUtil.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // enqueue only queues the request. The result arrives later in
            // DownloadCompleteReceiver, keyed by this id.
            long id = downloadManager.enqueue(request);

            // With an empty or null key, nothing is tracked. The completion broadcast then finds
            // no key, installs nothing, and only triggers the idle check.
            if (!TextUtils.isEmpty(key)) {
                downloadIds.put(id, key);
                pendingKeys.add(key);
                if (toInstall) {
                    installKeys.add(key);
                }
            }
        } catch (Exception e) {
            // startDownload runs on a background thread from downloadInBackground, so the failure
            // message is posted to the main looper. A null title shows up as the text "null"
            // through string concatenation.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    ToastUtils.makeText(context, title + CipherUtil.decode(new byte[]{}, new byte[]{}),
                        0).show();
                    long elapsed = System.currentTimeMillis() - runStart;
                    if (elapsed > 1699256368059L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long receiveStart = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();

            if (action.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                // If the extra is missing, the id defaults to -1, which matches no row. In that
                // case fileUri stays null and downloadIds gives no key.
                final long id = intent.getLongExtra(
                    CipherUtil.decode(new byte[]{}, new byte[]{}),
                    -1L);

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor cursor = null;
                String fileUri = null;
                try {
                    cursor = downloadManager.query(query);
                    // A path is resolved only when the first row reports STATUS_SUCCESSFUL. A
                    // failed or missing download leaves fileUri null, so the later install is
                    // skipped.
                    if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        // On SDK 23 and below, the path is read straight from a column. Newer
                        // releases read a URI string and take its path part, and a null string
                        // leaves fileUri null.
                        if (Build.VERSION.SDK_INT <= 23) {
                            fileUri = cursor.getString(cursor.getColumnIndex(
                                CipherUtil.decode(new byte[]{}, new byte[]{})));
                        } else {
                            String uriString = cursor.getString(cursor.getColumnIndex(
                                CipherUtil.decode(new byte[]{}, new byte[]{})));
                            if (uriString != null) {
                                fileUri = Uri.parse(uriString).getPath();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // identity can be null for untracked ids. contains(null) and remove(null) then
                // simply report false, and nothing changes.
                String identity = downloadIds.get(id);
                if (fileUri != null && installKeys.contains(identity)) {
                    PackageUtils.installApk(DownloadManagerHelper.this.context, new File(fileUri));
                }
                // The key stays in installKeys after this, so the helper remains registered until
                // packageReceiver sees the package installed. For example, with pending ["a"] and
                // install ["a"], this step leaves install ["a"] and no reset happens.
                pendingKeys.remove(identity);
                unregisterIfIdle();
            }
            long elapsed = System.currentTimeMillis() - receiveStart;
            if (elapsed > 1699256368059L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void unregisterIfIdle() {
        long startTime = System.currentTimeMillis();
        // Teardown waits until both lists are empty, meaning no download is still running and no
        // launch is still waiting on an install.
        if (pendingKeys.isEmpty() && installKeys.isEmpty()) {
            reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void destroy() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Runs the same teardown as the idle path, whatever downloads are still tracked.
            instance.reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void downloadInBackground(final String title, final String url, final String key, final boolean toInstall) {
        long startTime = System.currentTimeMillis();
        // A new thread is started for every call, so several downloads can be queued at once. The
        // synchronized lists and the concurrent map hold their shared state.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                startDownload(title, url, key, toInstall);
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1699256368059L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368060L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
