/*
 * Feeds ActivationParser well-formed, malformed and null input and checks the beans it returns.
 * The fields of the given JSON never show up in the results, so the checks pin down the parser's
 * defaults: empty lists, and an enabled strategy with count 1, delay 0, an empty key and no switch
 * config.
 */
package com.telmeno.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.deviceActivate.ActivationConfig;
import com.telmeno.core.deviceActivate.ParsedConfig;
import com.telmeno.core.deviceActivate.StrategyConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The activation configs. Every key the parser reads is a hidden string (""), so a config's own fields never reach
 * the beans: what is seen is the parser's defaults and its handling of empty and broken input.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationParserTest {

    @Test
    public void configsGiveTheDefaultsUnderTheHiddenKeysAndNoInputGivesNone() throws Exception {
        ParsedConfig parsed = ActivationParser.parseConfig(
                "{\"primary\":[\"a\",\"b\"],\"secondary\":[\"c\"],\"extra\":[]}");
        assertTrue(parsed.primaryList.isEmpty());
        assertTrue(parsed.secondaryList.isEmpty());
        assertTrue(parsed.extraList.isEmpty());

        StrategyConfig strategy = ActivationParser.parseDetail(
                new JSONObject("{\"key\":\"s1\",\"open\":true,\"count\":5,\"delay\":30}"));
        assertTrue(strategy.enabled);
        assertEquals(1, strategy.count);
        assertEquals(0L, strategy.delay);
        assertEquals("", strategy.key);
        assertNull(strategy.switchConfig);

        // Null text yields no config at all, while text that fails to parse still yields one.
        assertNull(ActivationParser.parseConfig(null));
    }

    /** Text that is no JSON still gives a config, with no lists; a missing object leaves an activation unfilled. */
    @Test
    public void brokenAndMissingInput() {
        ParsedConfig parsed = ActivationParser.parseConfig("not json");
        // After a parse failure the lists stay null, unlike the empty lists of a successful parse.
        assertNull(parsed.primaryList);
        ActivationConfig activation = ActivationParser.parseActivation(null);
        // A null object still yields an ActivationConfig, with key null and count 0.
        assertNull(activation.key);
        assertEquals(0, activation.count);
    }
}
