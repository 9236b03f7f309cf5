/*
 * Static helpers for statistics properties: a shallow JSON merge, an OS label, and screen sizes
 * corrected for rotation.
 */
package com.telmeno.core.sensorsdata;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 统计属性的工具：合并属性，系统与屏幕信息
 */
public final class StatisticsDataAUtils {

    private StatisticsDataAUtils() {
    }

    /**
     * 把 source 的属性并入 dest（同名覆盖）
     */
    public static void mergeJson(JSONObject source, JSONObject dest) {
        // A null source or a null destination makes the merge do nothing.
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are copied by reference, so nested objects end up shared. If a put
                // throws, keys copied earlier stay and the remaining keys are skipped.
                dest.put(key, source.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getOsInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * @return 竖屏时的宽：横屏（转了 90 或 270 度）时为当前的高
     */
    public static int getScreenWidth(int rotation, int width, int height) {
        // For example, ROTATION_90 with width 2340 and height 1080 gives 1080, which is the width
        // in portrait.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    /**
     * @return 竖屏时的高：横屏时为当前的宽
     */
    public static int getScreenHeight(int rotation, int width, int height) {
        // The same example gives 2340, the height in portrait. ROTATION_0 and ROTATION_180 return
        // the sizes unchanged.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }
}
