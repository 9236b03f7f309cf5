/*
 * Turns activation settings from JSON into config objects. parseConfig reads a whole JSON string
 * into a ParsedConfig of three string lists. parseDetail and parseActivation take an already
 * parsed JSONObject. Both run fillActivation for the shared ActivationConfig fields, and
 * parseDetail then adds the StrategyConfig-only fields, since StrategyConfig is a subtype of
 * ActivationConfig. Nested arrays go through parseStringList, and the nested switch object goes
 * through parseSwitch. In debug mode each public method logs its result serialized with fastjson
 * before returning it.
 */
package com.telmeno.core.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.deviceActivate.ActivationConfig;
import com.telmeno.core.deviceActivate.ParsedConfig;
import com.telmeno.core.deviceActivate.StrategyConfig;
import com.telmeno.core.deviceActivate.SwitchConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;

public class ActivationParser {

    /**
     * Returns null only for null or empty input; any other input yields a ParsedConfig, even when
     * the text is not valid JSON.
     */
    public static ParsedConfig parseConfig(String config) {
        long id = System.currentTimeMillis();
        if (TextUtils.isEmpty(config)) {
            long timeSpent = System.currentTimeMillis() - id;
            if (timeSpent > 1699256368086L) {
                System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ParsedConfig parsedConfig = new ParsedConfig();
        try {
            // If the constructor throws, none of the three lists is assigned and the object keeps
            // whatever defaults ParsedConfig declares.
            JSONObject json = new JSONObject(config);
            // A missing or non-array key makes optJSONArray return null, which parseStringList
            // turns into an empty list rather than null.
            parsedConfig.primaryList = parseStringList(json.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})));
            parsedConfig.secondaryList = parseStringList(json.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})));
            parsedConfig.extraList = parseStringList(json.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // The error is only printed; fields assigned before the failing step stay set and the
            // object is still returned.
            e.printStackTrace();
        }
        if (AdCoreConfig.isDebugMode()) {
            Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(parsedConfig));
        }
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368086L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return parsedConfig;
    }

    /**
     * Never returns null: a null json yields a StrategyConfig holding only its declared defaults,
     * and the debug log still runs.
     */
    public static StrategyConfig parseDetail(JSONObject json) {
        long id = System.currentTimeMillis();
        StrategyConfig config = new StrategyConfig();
        if (json != null) {
            // Shared activation fields are filled first on the same object, so the
            // strategy-specific reads below add to them and do not replace them.
            fillActivation(config, json);
            // Missing booleans fall back to false; missing strings come back from org.json's
            // optString as an empty string, not null.
            config.open = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
            config.text = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            config.detail = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            config.extra = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            config.note = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            config.checked = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
            config.visible = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
            // Only overwrite the default when the key is present
            if (json.has(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                // The 0L fallback is never used here, because has() has already confirmed the key
                // exists; a non-numeric value still reads as 0.
                config.delay = json.optLong(CipherUtil.decode(new byte[]{}, new byte[]{}), 0L);
            }
            config.limited = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
            config.label = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            config.tag = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // Empty entries are dropped, so the list may be shorter than the JSON array.
            config.values = parseStringList(json.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})));
            config.description = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            config.remark = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        if (AdCoreConfig.isDebugMode()) {
            Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368086L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Always returns a new mutable list, never null. For example, ["a", "", "b"] gives [a, b], and
     * a number element such as 5 is kept as the string "5".
     */
    private static List<String> parseStringList(JSONArray array) {
        long id = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        // A null or empty array skips the loop and yields an empty list.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368086L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Unlike parseDetail this reads only the shared fields. With a null json the result keeps the
     * ActivationConfig defaults.
     */
    public static ActivationConfig parseActivation(JSONObject json) {
        long id = System.currentTimeMillis();
        ActivationConfig activationConfig = new ActivationConfig();
        fillActivation(activationConfig, json);
        if (AdCoreConfig.isDebugMode()) {
            Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(activationConfig));
        }
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368086L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return activationConfig;
    }

    /**
     * Writes into the caller's object in place. A null json returns early and leaves every field
     * as it was.
     */
    private static void fillActivation(ActivationConfig activationConfig, JSONObject json) {
        long id = System.currentTimeMillis();
        if (json == null) {
            long timeSpent = System.currentTimeMillis() - id;
            if (timeSpent > 1699256368086L) {
                System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        activationConfig.key = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Unlike the other booleans, enabled defaults to true, so a config with no such key counts
        // as enabled.
        activationConfig.enabled = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true);
        activationConfig.type = json.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
        // count defaults to 1 and type to 0 when their keys are absent or not numeric.
        activationConfig.count = json.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}), 1);
        // When the nested object is absent, switchConfig becomes null, not an empty SwitchConfig,
        // so readers must check for null.
        activationConfig.switchConfig = parseSwitch(json.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{})));
        activationConfig.flag = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
        activationConfig.value = json.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        activationConfig.active = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
        // Like the other lists, items is never null: a missing array gives an empty list.
        activationConfig.items = parseStringList(json.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})));
        activationConfig.time = json.optLong(CipherUtil.decode(new byte[]{}, new byte[]{}), 0L);
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368086L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null json, which fillActivation stores as-is.
     */
    private static SwitchConfig parseSwitch(JSONObject json) {
        long id = System.currentTimeMillis();
        if (json == null) {
            long timeSpent = System.currentTimeMillis() - id;
            if (timeSpent > 1699256368086L) {
                System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        SwitchConfig switchConfig = new SwitchConfig();
        // Both fields fall back to off and zero. For example, {} gives enabled false and interval
        // 0.
        switchConfig.enabled = json.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
        switchConfig.interval = json.optLong(CipherUtil.decode(new byte[]{}, new byte[]{}), 0L);
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368086L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return switchConfig;
    }
}
