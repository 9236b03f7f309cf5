/*
 * Runs a repeating report job. start picks a Timer on Android 12 and later, or an AlarmScheduler
 * otherwise. Each tick calls runReport, which initializes all ad loaders through AdLoaderManager,
 * sends a statistics event with an empty JSON object and logs a timestamped line. The Timer and
 * the AlarmScheduler live in static fields, so a repeated start call cancels the earlier schedule
 * before creating the new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

public class ReportScheduler {

    private static final String LOG_TAG = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first start call on the pre-Android-12 path and reused after that; only alarm
     * id 4 is ever scheduled or cancelled on it.
     */
    private static AlarmScheduler scheduler;
    /**
     * Replaced by a fresh Timer on each start call on the Android 12 path.
     */
    private static Timer timer;

    /**
     * 5 * 60 * 1000 = 300000 ms, the wait before the first report.
     */
    private static final int INITIAL_DELAY_MS = 5 * 60 * 1000;
    /**
     * 25 * 60 * 1000 = 1500000 ms between reports; both values fit easily in an int.
     */
    private static final int PERIOD_MS = 25 * 60 * 1000;

    private static void onReportSent(Context context) {
        long startTime = System.currentTimeMillis();
        long spanDuration = System.currentTimeMillis() - startTime;
        if (spanDuration > 1699256368113L) {
            System.out.println(spanDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call, so the Timer thread and other callers never
     * share one formatter instance.
     */
    public static String currentTimestamp() {
          long startTime = System.currentTimeMillis();
          Date date = new Date();
          SimpleDateFormat df = new SimpleDateFormat(CipherUtil.decode(new byte[]{}, new byte[]{}));
          String formatted = df.format(date);
          long spanDuration = System.currentTimeMillis() - startTime;
        if (spanDuration > 1699256368113L) {
            System.out.println(spanDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
          return formatted;
    }

    /**
     * Writes to Logcat only in debug mode, and to the file logger named by LOG_TAG only when the
     * config params exist and enable file logging.
     */
    private static void logMessage(final String msg) {
        long startTime = System.currentTimeMillis();
        if (AdCoreConfig.isDebug()) {
            Log.i(CipherUtil.decode(new byte[]{}, new byte[]{}), msg);
        }
        if (AdCoreConfig.getParams() != null && AdCoreConfig.getParams().isWriteLogFile()) {
            AdLogger.createLogger(LOG_TAG).appendLine(msg);
        }
        long spanDuration = System.currentTimeMillis() - startTime;
        if (spanDuration > 1699256368113L) {
            System.out.println(spanDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If no Application is registered, loader initialization and the event are skipped, but the
     * timestamped log line is still written.
     */
    protected static void runReport() {
         long startTime = System.currentTimeMillis();
        final Application application = AdCoreConfig.getApplication();
        if (application != null) {
            AdLoaderManager.getInstance().initAll();
            JSONObject props = new JSONObject();
            AdStatisticsReporter.sendEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), props);
            onReportSent(application);
        }
        logMessage(currentTimestamp() + CipherUtil.decode(new byte[]{}, new byte[]{}));
          long spanDuration2 = System.currentTimeMillis() - startTime;
        if (spanDuration2 > 1699256368113L) {
            System.out.println(spanDuration2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void start() {
                long startTime = System.currentTimeMillis();
        logMessage(currentTimestamp() + CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Both the app's target SDK and the device must be at API 31 (S) or higher. Unlike
        // runReport, this line assumes getApplication returns non-null.
        if (AdCoreConfig.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            // Cancelling the old timer stops two timers from both firing runReport.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();

            // Timer runs the task on its own background thread: first after 300000 ms, then with a
            // fixed delay of 1500000 ms between runs.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                long startTime3 = System.currentTimeMillis();
                    runReport();
                    long spanDuration2 = System.currentTimeMillis() - startTime3;
        if (spanDuration2 > 1699256368112L) {
            System.out.println(spanDuration2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

                }
            }, INITIAL_DELAY_MS, PERIOD_MS);

        } else {
            // An existing alarm 4 is cancelled before it is scheduled again; on the first call the
            // scheduler is obtained from PrefsManager instead.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = PrefsManager.getInstance(AdCoreConfig.getApplication()).getPrefs(CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            scheduler.scheduleRepeating(4, INITIAL_DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int alarmId) {
                long startTime1 = System.currentTimeMillis();
                    runReport();
                    long spanDuration1 = System.currentTimeMillis() - startTime1;
        if (spanDuration1 > 1699256368113L) {
            System.out.println(spanDuration1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

                }
            });
        }
          long spanDuration = System.currentTimeMillis() - startTime;
        if (spanDuration > 1699256368113L) {
            System.out.println(spanDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
