/*
 * Checks that the ad core picked up the launch configuration applied when the Robolectric
 * Application started. The channel id must equal the one from ComponentManager's config provider.
 * The log configs must be exactly ad load then ad source, in that order, because assertArrayEquals
 * compares by position.
 */
package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.telmeno.core.base.log.LogConfigE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The configuration SyhAdManager built from the Application's launch config, read back through AdCoreConfig. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreConfigTest {
    @Test
    public void coreReadsTheLaunchConfigsChannelAndAppliedLogFlags() {
        assertEquals(ComponentManager.Companion.getInstance().getConfigProvider().getChannel(),
                AdCoreConfig.getParams().channelId);
        // the applied AdConfigBean: ad load and ad source logs, not the ad statistics log
        assertArrayEquals(new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE}, AdCoreConfig.getParams().logConfigs);
        // Having log configs set does not turn on AdCoreConfig's general log switch.
        assertFalse(AdCoreConfig.isLogEnabled());
    }
}
