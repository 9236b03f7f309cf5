package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.syh.AdBidRecordProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** An ad's price meets the threshold when it reaches the eCPM configured for the current count of shown videos. */
@RunWith(RobolectricTestRunner.class)
public class PriceThresholdCheckerTest {

    @Test
    public void priceMustReachTheEcpmOfTheCurrentShowCountRange() {
        long shown = AdBidRecordProvider.getRecord().currentTimes;
        List<VideoAdInfo> ranges = Collections.singletonList(range(shown + 1, shown + 3, "20.5"));
        // before the next show the count is outside the range
        assertFalse(PriceThresholdChecker.meetsThreshold(ranges, null, "50"));

        AdBidRecordProvider.recordShow(10);
        assertTrue(PriceThresholdChecker.meetsThreshold(ranges, null, "20.5"));
        assertFalse(PriceThresholdChecker.meetsThreshold(ranges, null, "20.49"));
    }

    @Test
    public void recentPricesThatDoNotParseMeetNoThreshold() {
        AdBidRecordProvider.recordShow(10);
        AdRecentStat stat = new AdRecentStat();
        stat.recentTimes = 2;
        stat.beyondPercent = "1";
        // the recorded prices are split at a hidden separator, "" at run time: the last two parts are "." and "0"
        assertFalse(PriceThresholdChecker.meetsThreshold(null, stat, "50"));
    }

    private static VideoAdInfo range(long start, long end, String ecpm) {
        VideoAdInfo info = new VideoAdInfo();
        info.startVideoTimes = start;
        info.endVideoTimes = end;
        info.ecpm = ecpm;
        return info;
    }
}
