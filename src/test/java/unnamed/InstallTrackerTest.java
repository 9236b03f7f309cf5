/*
 * Checks that InstallTracker keeps re-checking a clicked ad's package every minute and reports
 * once when the package appears. Reports are counted through the statistics class given to the ad
 * core. waitAMinute advances the background loopers so the tracker's timed check runs, while
 * installation is simulated through Robolectric's package manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An ad click's download, re-checked every minute until its app is installed, then reported once through the ad
 * statistics (seen here through the third-party statistics the ad core's configuration names). A sandbox of its own:
 * the tracker reads its records once, from the key-value store other ad tests write under the same hidden key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.installtracker")
public class InstallTrackerTest {
    /**
     * Static because only the class, not an instance, is handed to the ad core; every execUpload
     * counts as one report.
     */
    static final AtomicInteger reports = new AtomicInteger();

    /**
     * Public and static so it can be created from its Class object without an outer instance.
     */
    public static class CountingStatistics implements IThirdPartyStatistics {
        @Override
        public void execUpload(Context context, String eventName, JSONObject jsonObject) {
            reports.incrementAndGet();
        }
    }

    /**
     * Advances every looper except the main one by one minute, enough for the tracker's next timed
     * check.
     */
    private static void waitAMinute() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idleFor(Duration.ofMinutes(1));
            }
        }
    }

    @Test
    public void clickedDownloadIsReportedOnceWhenItsAppIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // The class given to N0 is the one whose execUpload counts the reports below.
        AdCoreConfig.init(app, AdCoreParams.builder().l0(true).N0(CountingStatistics.class).build());
        StatisticsAdBean bean = new StatisticsAdBean();
        // The record carries only the package name the tracker watches for.
        bean.setAdAppPackageName("com.example.game");

        InstallTracker.getInstance().addEvent(AdRecord.create(bean));
        waitAMinute();
        // The package is not installed yet, so the minute's check reports nothing.
        assertEquals(0, reports.get());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        waitAMinute();
        // Once the package is installed, the next check reports once. The further minute below
        // adds nothing, so the app is reported only once.
        assertEquals(1, reports.get());
        waitAMinute();
        assertEquals(1, reports.get());
    }
}
