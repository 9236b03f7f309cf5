/*
 * Maps Build.MANUFACTURER onto a small number from a fixed list of five maker names, and tells
 * whether the platform leaves small notification icons in colour.
 */
package com.syvetor.basis.utils;

import android.os.Build;

import com.syvetor.vipgift.CipherUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The device's maker, as the notifications need it. */
public final class DeviceIdUtils {
    private static final List<String> MAKERS = Arrays.asList(CipherUtil.decode(new byte[]{}, new byte[]{}),
            CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}),
            CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));

    /** The device's maker as a number: 1 to 5 for the makers above (their names hidden as the code hides its strings), 0 for any other. */
    public static int getDeviceCategory() {
        // Lower-casing with Locale.ROOT keeps the match independent of the device language.
        // indexOf gives -1 for no match, which the +1 turns into 0; the first list entry gives 1.
        return MAKERS.indexOf(Build.MANUFACTURER.toLowerCase(Locale.ROOT)) + 1;
    }

    /** A small notification icon may keep its colours only before Android 5, which draws it as it is. */
    public static boolean useColoredSmallIcon() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
