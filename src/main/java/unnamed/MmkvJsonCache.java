/*
 * Reads, deletes and writes string values stored under a prefix plus an id taken from a JSON
 * argument, in an MMKV store obtained from StorageHelper by a fixed store id. All three methods
 * pull the id from the same JSON field and build the key the same way, so a value written by
 * putCachedValue is what getCachedValue and removeCachedValue address. Reads can also fall back to
 * a PrefsHelper entry; writes and removals touch MMKV only.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.StorageHelper;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.vipgift.CipherUtil;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvJsonCache {
    /**
     * Store id shared by all three methods, resolved once when the class loads.
     */
    private static final String cacheStoreId = CipherUtil.decode(new byte[] { }, new byte[] { });

    public static String getCachedValue(JSONObject json) {
        String id = json.optString(CipherUtil.decode(new byte[] { }, new byte[] { }));
        String fallbackValue = json.optString(CipherUtil.decode(new byte[] { }, new byte[] { }), "");
        MMKV mmkv = StorageHelper.getInstance().getMmkv(cacheStoreId);
        String result = "";
        if (mmkv != null) {
            result = mmkv.decodeString(CipherUtil.decode(new byte[] { }, new byte[] { }) + id, fallbackValue);
        }
        // Prefs are read whenever the MMKV result equals the fallback, which covers a missing key
        // and also a stored value equal to the fallback. With no MMKV store, result stays "", so
        // prefs are read only when the fallback is itself "".
        if (fallbackValue.equals(result)) {
            result = PrefsHelper.getInstance(AppContext.getContext()).getString(CipherUtil.decode(new byte[] { }, new byte[] { }) + id, fallbackValue);
        }
        return result;
    }

    /**
     * Only the MMKV entry is removed, so a matching prefs entry can still be returned by
     * getCachedValue afterwards.
     */
    public static void removeCachedValue(JSONObject json) {
        String id = json.optString(CipherUtil.decode(new byte[] { }, new byte[] { }));
        MMKV mmkv = StorageHelper.getInstance().getMmkv(cacheStoreId);
        if (mmkv != null) {
            mmkv.remove(CipherUtil.decode(new byte[] { }, new byte[] { }) + id);
        }
    }

    /**
     * Returns MMKV's own success flag for the write, or false without writing when no store is
     * obtained.
     */
    public static boolean putCachedValue(JSONObject json) {
        String id = json.optString(CipherUtil.decode(new byte[] { }, new byte[] { }));
        String imagePath = json.optString(CipherUtil.decode(new byte[] { }, new byte[] { }));
        MMKV mmkv = StorageHelper.getInstance().getMmkv(cacheStoreId);
        if (mmkv != null) {
            return mmkv.encode(CipherUtil.decode(new byte[] { }, new byte[] { }) + id, imagePath);
        } else {
            return false;
        }
    }
}
