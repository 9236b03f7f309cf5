/*
 * Reports each TestMatchInfo to the server at most once for each owner and test-name pair. send
 * builds a key from both fields and skips keys that MMKV storage already marks as sent. It also
 * skips keys in the in-memory pending list, so overlapping calls do not upload twice. A successful
 * upload records the key as sent in storage and clears it from pending. A failure only clears it
 * from pending, so a later send retries it.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.StorageHelper;
import com.syvetor.vipgift.CipherUtil;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestGate {
    private static final String storageName = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RequestGate instance;
    /**
     * Copy-on-write list, so keys can be added here and removed from the upload callbacks without
     * external locking.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestGate() {
    }

    public static RequestGate getInstance() {
        if (instance == null) {
            synchronized (RequestGate.class) {
                if (instance == null) {
                    instance = new RequestGate();
                }
            }
        }
        return instance;
    }

    public void send(TestMatchInfo testInfo) {
        // Plain concatenation: owner "a" and testName "t1" give the key "at1".
        String key = testInfo.owner + testInfo.testName;
        try {
            MMKV mmkv = StorageHelper.getInstance().getMmkv(storageName);
            // A missing storage instance counts as not sent, so the upload still goes ahead.
            boolean sent = mmkv != null && mmkv.decodeBool(key);
            if (sent) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String log = CipherUtil.decode(new byte[]{}, new byte[]{}) + testInfo.toString() + CipherUtil.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The key stays pending until onSuccess or onError removes it, which blocks repeat
            // uploads in the meantime.
            if (!pendingKeys.contains(key)) {
                pendingKeys.add(key);
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String log = CipherUtil.decode(new byte[]{}, new byte[]{}) + testInfo.toString() + CipherUtil.decode(new byte[]{}, new byte[]{});
                VipGiftApi.getInstance().uploadTestInfo(testInfo, response -> onSuccess(key, testInfo, response), error -> onError(testInfo, key, error)
                );
            } else {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String log = CipherUtil.decode(new byte[]{}, new byte[]{}) + testInfo.toString() + CipherUtil.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            String log = CipherUtil.decode(new byte[]{}, new byte[]{}) + testInfo.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Clears the pending mark so that a failed attempt does not block a later retry.
            pendingKeys.remove(key);
        }
    }

    private void onSuccess(String key, TestMatchInfo testInfo, JSONObject response) {
        MMKV mmkv = StorageHelper.getInstance().getMmkv(storageName);
        if (mmkv != null) {
            // Persisting true makes every later send for this key return early, including after
            // the app restarts, since MMKV keeps the value on disk.
            mmkv.encode(key, true);
        }
        String result = CipherUtil.decode(new byte[]{}, new byte[]{});
        String log = CipherUtil.decode(new byte[]{}, new byte[]{}) + testInfo.toString() + CipherUtil.decode(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    private void onError(TestMatchInfo testInfo, String key, VolleyError error) {
        String result = CipherUtil.decode(new byte[]{}, new byte[]{});
        String log = CipherUtil.decode(new byte[]{}, new byte[]{}) + testInfo.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // Nothing is stored on error, so the next send for this key uploads again.
        pendingKeys.remove(key);
    }
}
