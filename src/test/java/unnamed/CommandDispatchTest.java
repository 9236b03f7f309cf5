/*
 * Sends push payloads through AdDispatcher and reads the next started activity from the shadow
 * Application. It also opens the withdraw page through the support service and loads it in
 * CommonWebViewActivity. Finally it builds a chain of AbstractFilter to check that handle stops at
 * the first filter that matches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.syvetor.web.view.QuanWebView;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A pushed command through AdDispatcher, and the pages its handlers open. Every key of the payload is a hidden
 * string, "" at run time: the handlers compare a non-empty field with "", so none of them ever matches, and the
 * payload's own launch flag is what opens a page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandDispatchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dispatchOpensTheMainActivityOnTheLaunchFlagAndPassesOverTheRest() {
        // The launch flag sits in a nested object, as the string "true".
        AdDispatcher.dispatch(app, "{\"\":{\"\":\"true\"}}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // a command with no launch flag: the four handlers pass it over
        AdDispatcher.dispatch(app, "{\"\":\"withdraw\"}");
        // getNextStartedActivity removes each intent it returns, so null means the second payload
        // started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withdrawPageOpensInTheWebPageActivity() {
        // The support service comes from ServiceLocator, not from a direct construction.
        ServiceLocator.getService(ISupportService.class).launchWithdrawActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());

        // the page's address travels under the web container's (hidden) argument name
        started.putExtra("", "about:blank#withdraw");
        // The intent from the launch is reused, so the activity gets what launchWithdrawActivity
        // put in it plus the address.
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        // Idling lets the page's load run before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        QuanWebView page = activity.findViewById(com.telmeno.core.R.id.quan_web_view);
        // The shadow WebView records the last URL it was asked to load.
        assertEquals("about:blank#withdraw", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theFirstFilterThatMatchesActsAndTheRestAreNotAsked() {
        List<String> asked = new ArrayList<>();
        // Three filters, f0 to f2, each records that it was asked and matches only a message equal
        // to its own name.
        AbstractFilter[] chain = new AbstractFilter[3];
        for (int i = 0; i < chain.length; i++) {
            final String name = "f" + i;
            chain[i] = new AbstractFilter() {
                @Override
                public boolean matches(Context context, String message) {
                    asked.add(name);
                    return message.equals(name);
                }
            };
            // Each filter is linked after the previous one, giving f0 to f1 to f2.
            if (i > 0) {
                chain[i - 1].setNext(chain[i]);
            }
        }
        // With "f1", f0 declines and f1 matches and returns true, so f2 is never asked.
        assertTrue(chain[0].handle(app, "f1"));
        assertEquals(List.of("f0", "f1"), asked);
        asked.clear();
        // With "none", every filter is asked, none matches, and handle returns false at the end of
        // the chain.
        assertFalse(chain[0].handle(app, "none"));
        assertEquals(List.of("f0", "f1", "f2"), asked);
    }
}
