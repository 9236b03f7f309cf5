/*
 * Sends the answer overlay's status through WebCallBridge into a WebView and reads back what
 * Robolectric recorded as the last loaded URL. A null exam loads nothing. The same exam sent twice
 * turns the written flag from false to true, so the bridge keeps the last exam between calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.syvetor.answer.bean.ExamGroupDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer overlay's status pushed into the page: the exam the page sent, and whether it is the same one again. */
@RunWith(RobolectricTestRunner.class)
public class WebCallBridgeTest {
    @Test
    public void statusGoesToThePageAndMarksTheSameQuestionAgain() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        ExamGroupDto.Exam exam = JSON.parseObject("{\"examId\":7,\"question\":\"q7\"}", ExamGroupDto.Exam.class);

        WebCallBridge.INSTANCE.sendStatus(webView, null, true);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // every key is a hidden (empty) string, so the last value written stands: whether the question is the same
        WebCallBridge.INSTANCE.sendStatus(webView, exam, true);
        // The loaded text is compared whole, so any change to how the script is framed breaks this
        // assertion.
        assertEquals("{\"\":false})", shadowOf(webView).getLastLoadedUrl());
        WebCallBridge.INSTANCE.sendStatus(webView, exam, true);
        assertEquals("{\"\":true})", shadowOf(webView).getLastLoadedUrl());
    }
}
