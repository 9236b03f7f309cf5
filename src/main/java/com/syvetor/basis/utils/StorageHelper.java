/*
 * A singleton that opens MMKV stores by id. MMKV.initialize must have run before the first call,
 * and opening the same id again gives a store backed by the same file.
 */
package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/** The app's MMKV key-value stores, each opened by its id. */
public final class StorageHelper {
    private static final StorageHelper INSTANCE = new StorageHelper();

    private StorageHelper() {
    }

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
