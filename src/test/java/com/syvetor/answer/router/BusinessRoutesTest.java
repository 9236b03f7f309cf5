/*
 * Resolves business services by their ARouter paths inside the Application that Robolectric
 * starts, and checks the type each path yields. The web service test navigates its path twice and
 * expects the same instance both times. It then has that service build a web interface and checks
 * the interface's type.
 */
package com.syvetor.answer.router;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.web.AnswerWebInterface;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business services reached through their @Route paths once the Application has started ARouter. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRoutesTest {
    @Test
    public void webServiceRouteGivesOneServiceThatMakesTheAnswerWebInterface() {
        Object service = ARouter.getInstance().build("/web_business/service/main").navigation();
        assertTrue(service instanceof AnswerWebBusinessService);
        // A second navigation must return the very object from the first, or assertSame fails.
        assertSame(service, ARouter.getInstance().build("/web_business/service/main").navigation());
        assertTrue(((IWebBusinessService) service).createWebInterface() instanceof AnswerWebInterface);
    }

    @Test
    public void mainServiceRouteGivesTheAnswerMainBusinessService() {
        assertTrue(ARouter.getInstance().build("/main_business/service/main").navigation()
                instanceof AnswerMainBusinessService);
    }
}
