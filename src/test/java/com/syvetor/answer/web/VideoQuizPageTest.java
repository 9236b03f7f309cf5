package com.syvetor.answer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.answer.R;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.video.VideoCallback;
import com.syvetor.basis.utils.FoundationUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.ProxyCacheHolder;
import unnamed.RewardAdManager;

/**
 * The video quiz page reached through its route, played by the test as the page's JavaScript calls the bridge
 * that the page's fragment had the web view register.
 * Every JSON key the bridge reads is a hidden string, "" at run time, so the page's values go under "".
 */
@RunWith(RobolectricTestRunner.class)
public class VideoQuizPageTest {
    private VideoQuanWebView page;

    @Before
    public void openPage() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation();
        assertTrue(fragment instanceof VideoWebViewFragment);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        page = (VideoQuanWebView) fragment.getView();
    }

    /** The page's JavaScript: {@code _dsbridge.call(method, JSON.stringify(args))} on what the web view registered. */
    private String call(String method, JSONObject args) throws Exception {
        Object dsbridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = dsbridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(dsbridge, method, args.toString());
    }

    @Test
    public void videoInitLaysTheOverlayOnceThePageIsLoadedAndStopsAtTheHiddenOptionColour() throws Exception {
        // an https page loads no plain http content
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getWebView().getSettings().getMixedContentMode());
        call("videoInit", new JSONObject("{\"correctTotal\":4,\"adVideoStart\":2,\"adVideoInterval\":3,\"examGroupInfo\":{"
                + "\"exams\":[{\"examId\":1,\"question\":\"q1\",\"videoUrl\":\"http://127.0.0.1:9/q1.mp4\",\"videoKey\":1,"
                + "\"options\":[{\"text\":\"a\",\"correct\":true},{\"text\":\"b\"}]}]}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RewardAdManager.getInstance().shouldShowVideoAd());
        ViewGroup container = page.findViewById(R.id.container_fl);
        assertEquals(View.GONE, container.getVisibility());

        // the page has loaded: the overlay is built, and its options' colours parse "" (SelectionStrokeTextView)
        try {
            shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), "");
            throw new AssertionError("the option colours parsed");
        } catch (InflateException e) {
            // Color.parseColor("") reads the string's first character
            assertTrue(e.getCause().getCause().getCause() instanceof StringIndexOutOfBoundsException);
        }
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void touchesInADisabledAreaDoNotReachTheVideo() throws Exception {
        List<MotionEvent> forwarded = new ArrayList<>();
        // the overlay the hidden colour keeps from being built, stood in by one that records the touches it gets
        Field presenter = VideoQuanWebView.class.getDeclaredField("videoPresenter");
        presenter.setAccessible(true);
        presenter.set(page, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{VideoCallback.class},
                (proxy, method, args) -> method.getName().equals("dispatchTouch") && forwarded.add((MotionEvent) args[0]) ? null : null));
        call("videoShow", new JSONObject().put("", true));
        call("videoDisableTouchArea", new JSONObject().put("", "[{\"x\":0,\"y\":0,\"w\":100,\"h\":100}]"));
        shadowOf(Looper.getMainLooper()).idle();

        int inside = FoundationUtils.dp2px(50);
        int outside = FoundationUtils.dp2px(150);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, inside, inside, 0));
        assertEquals(0, forwarded.size());
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, outside, outside, 0));
        assertEquals(1, forwarded.size());
        // that touch moves into the area: the video is sent a cancel
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, inside, inside, 0));
        assertEquals(MotionEvent.ACTION_CANCEL, forwarded.get(forwarded.size() - 1).getAction());
    }

    @Test
    public void eachVideoHasItsOwnCacheFile() {
        HttpProxyCacheServer proxy = ProxyCacheHolder.getProxy(page.getContext());
        assertNotEquals(proxy.g("http://127.0.0.1:9/a/q1.mp4"), proxy.g("http://127.0.0.1:9/b/q1.mp4"));
        assertNotEquals(proxy.h(), proxy.g("http://127.0.0.1:9/q1"));
    }

    @Test
    public void containerSizeIsReportedInDp() throws Exception {
        View content = page.getContentContainer();
        assertTrue(content.getWidth() > 0 && content.getHeight() > 0);
        // height and width go under the same hidden key: the width, written last, stands
        assertEquals("{\"\":" + FoundationUtils.px2dp(content.getWidth()) + "}", call("getContainerSize", new JSONObject()));
    }
}
