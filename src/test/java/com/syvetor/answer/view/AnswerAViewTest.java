package com.syvetor.answer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ProgressBar;

import com.syvetor.answer.R;
import com.syvetor.answer.bean.ShowSplashInnerABean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The answer pages' splash progress view, and the challenge's timeout ring. */
@RunWith(RobolectricTestRunner.class)
public class AnswerAViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void progressRunsForDataThatComesWhileShown() {
        AnswerAView view = new AnswerAView(activity);
        activity.setContentView(view);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 1000;
        view.setData(bean);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1000, ((ProgressBar) view.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void aReleasedTimeoutRingDoesNotEnd() {
        boolean[] ended = new boolean[1];
        TimeOutProgressBarView ring = new TimeOutProgressBarView(activity);
        ring.startSweep(5, 0, null, () -> {
            ended[0] = true;
            return null;
        });
        ring.release();
        assertFalse(ended[0]);
    }
}
