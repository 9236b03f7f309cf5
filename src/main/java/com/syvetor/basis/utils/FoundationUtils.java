/*
 * Passes whole-number dp and pixel values straight to DensityUtils, which does the conversion.
 */
package com.syvetor.basis.utils;

import unnamed.DensityUtils;

/** Conversions between dp and pixels for the Kotlin views, which hand in whole numbers. */
public final class FoundationUtils {

    public static int dp2px(int dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int px2dp(int px) {
        return DensityUtils.pxToDp(px);
    }
}
