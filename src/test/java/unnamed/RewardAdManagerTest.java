/*
 * Feeds the RewardAdManager singleton a VideoInitBean parsed from JSON the way the bridge parses
 * it, then checks when a video ad is due for a given correct-answer total.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.syvetor.answer.bean.VideoInitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quiz's ad gating, fed with the page's videoInit data as the bridge parses it. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdManagerTest {
    private final RewardAdManager manager = RewardAdManager.getInstance();

    private void init(String json) {
        manager.setVideoInitBean(JSON.parseObject(json, VideoInitBean.class));
    }

    @Test
    public void videoAdIsDueEveryIntervalAfterStart() {
        init("{\"adVideoStart\":2,\"adVideoInterval\":3,\"correctTotal\":4}");
        assertTrue(manager.shouldShowVideoAd());
        // setCorrectTotal changes the total without a new init, so the start and interval from the
        // bean stay in force.
        manager.setCorrectTotal(5);
        assertFalse(manager.shouldShowVideoAd());
        manager.setCorrectTotal(2);
        assertFalse(manager.shouldShowVideoAd());
        // A start and interval of 0 switch the video ad off, even at the total of 4 that was due a
        // moment before.
        init("{\"adVideoStart\":0,\"adVideoInterval\":0,\"correctTotal\":4}");
        assertFalse(manager.shouldShowVideoAd());
    }
}
