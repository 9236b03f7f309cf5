package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Opens the MMKV store of an id.
 */
public final class MmkvCache {

    private MmkvCache() {
    }

    public static MMKV openMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
