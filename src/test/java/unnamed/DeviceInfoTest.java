/*
 * Checks that DeviceInfo keeps the device identifier it first reads from the secure setting, and
 * that the flag derived from that identifier is on for "device1".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void deviceIdStaysAsFirstReadAndDrivesTheSuffixFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // as the ad provider hands the built configuration to the ad core
        AdCoreConfig.init(app, AdCoreParams.builder().build());
        // the setting's name is one of the code's hidden strings, "" at run time
        Settings.Secure.putString(app.getContentResolver(), "", "device1");

        assertEquals("device1", DeviceInfo.getDeviceIdentifier(app));
        Settings.Secure.putString(app.getContentResolver(), "", "device2");
        // The setting now holds "device2", but the call still returns "device1", so every call
        // after the first sees the cached value.
        assertEquals("device1", DeviceInfo.getDeviceIdentifier(app));
        // '1' is odd: the flag is kept
        assertTrue(DeviceInfo.isFlagEnabled());
    }
}
