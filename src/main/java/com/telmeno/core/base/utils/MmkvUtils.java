/*
 * Opens the MMKV key-value store that has the given id, or returns it if already open.
 */
package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/** The MMKV stores of the ad core, by id. */
public final class MmkvUtils {

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
