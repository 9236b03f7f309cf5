package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.main.MainActivity;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Application's start through AppInitializer to the providers, then the privacy path. AppInitializer and the
 * stand-ins are one-shot per process and Robolectric keeps them across tests: a sandbox of its own (its own
 * instrumentedPackages key, which names no class) gives this class a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.appinitializer")
public class AppInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startHandsTheAdProviderTheLaunchConfigRestrictedAndPreInitsUmeng() throws Exception {
        assertEquals(AppConfig.PRODUCT_ID, AdCoreConfig.getSlotId());
        assertEquals(MainActivity.class, AdCoreConfig.getParams().getMainActivityClass());
        assertTrue(com.telmeno.core.deviceActivate.RestrictedMode.getInstance().isRestricted());
        assertEquals(ChannelHelper.getChannel(app), UMConfigure.channel);
        Field channelId = AdCoreParams.class.getDeclaredField("channelId");
        channelId.setAccessible(true);
        assertEquals(ChannelHelper.getChannel(app), channelId.get(AdCoreConfig.getParams()));
    }

    @Test
    public void privacyAgreedOnceLiftsTheRestrictionAndStartsCollection() {
        assertFalse(SpUtils.getInstance().isPrivacyAgreed());
        assertTrue(com.telmeno.core.deviceActivate.RestrictedMode.getInstance().isRestricted());
        assertFalse(SensorsDataAPI.sharedInstance().dataCollectEnabled);
        assertFalse(UMConfigure.initialized);
        assertNull(UMCrash.callback);

        AppInitializer.getInstance().onPrivacyAgreed();

        assertTrue(SpUtils.getInstance().isPrivacyAgreed());
        assertFalse(com.telmeno.core.deviceActivate.RestrictedMode.getInstance().isRestricted());
        assertTrue(SensorsDataAPI.sharedInstance().dataCollectEnabled);
        assertEquals(AppConfig.PRODUCT_ID + NetHelper.getDeviceId(app), SensorsDataAPI.sharedInstance().distinctId);
        assertTrue(UMConfigure.initialized);
        assertNotNull(UMCrash.callback);
        assertEquals(ChannelHelper.getChannel(app), CrashReport.getAppChannel());

        int events = SensorsDataAPI.sharedInstance().events.size();
        AppInitializer.getInstance().onPrivacyAgreed();
        assertEquals(events, SensorsDataAPI.sharedInstance().events.size());
    }

    @Test
    public void aGeneratedCodeParsesBackToItsPage() {
        // check digit 3 and page 1, apart by the separator, a hidden string, "" at run time
        assertEquals(1, CodeUtils.parsePage(CodeUtils.generateCode("31")));
    }
}
