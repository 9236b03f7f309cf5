/*
 * Gets a device id from the cn.shuzilm.core Main SDK, checks it and passes it on to the user
 * service. init seeds AdCoreIds with an id cached in preferences, configures the SDK and starts an
 * asynchronous query. The callback checks the result, retries once on failure, then reports to the
 * DeviceIdListener. A new valid id is uploaded at once if getWxUserInfo returns a user; otherwise
 * it is held in pendingCdid until retryPendingCdid is called. A successful upload writes the id to
 * preferences, and the next init reads it back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreIds;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.syvetor.basis.utils.ToastUtils;

import org.json.JSONObject;

public class CdidManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CdidManager instance;

    private Context context;
    /**
     * Counts failed queries for the life of the singleton; with the check in onQueryIdReceived
     * this allows at most one retry.
     */
    private int retryCount = 0;
    /**
     * An id already applied to AdCoreIds but not yet uploaded because no user was present.
     */
    private String pendingCdid;

    public static CdidManager getInstance() {
        if (instance == null) {
            synchronized (CdidManager.class) {
                if (instance == null) instance = new CdidManager();
            }
        }
        return instance;
    }

    /**
     * Without an app key the listener is told of failure with a null id and nothing else is set
     * up, so context stays null.
     */
    public void init(Application application, AdCoreParams adParams) {
        String adId = adParams.getDeviceIdAppKey();
        if (TextUtils.isEmpty(adId)) {
            DeviceIdListener listener = adParams.getDeviceIdListener();
            if (listener != null) listener.onResult(false, null);
            Logger.warn(null, CipherUtil.decode(new byte[] {}, new byte[] {}));
            return;
        }
        this.context = application;
        String cached = new PrefsHelper(application, CipherUtil.decode(new byte[] {}, new byte[] {}))
                .getString(CipherUtil.decode(new byte[] {}, new byte[] {}));
        // Seeding from the cache lets getCdid return the last uploaded id before the query
        // answers, and lets saveCdid skip a query that returns the same id.
        if (!TextUtils.isEmpty(cached)) AdCoreIds.setCdid(cached);
        Main.init(application, adId);
        Main.setConfig(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}));
        Main.setConfig(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}));
        requestQueryId();
    }

    private void requestQueryId() {
        // Asynchronous: the result arrives later in onQueryIdReceived.
        Main.getQueryID(context, AdCoreIds.getChannel(), null, 1, this::onQueryIdReceived);
    }

    private void onQueryIdReceived(String queryId) {
        // An id made up only of zeros counts as invalid
        boolean validId = false;
        if (!TextUtils.isEmpty(queryId)) {
            // Example: "000" stays invalid, " 0a " becomes valid at 'a', and "  " trims to nothing
            // and stays invalid.
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    validId = true;
                    break;
                }
            }
        }
        Logger.info(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}) + queryId);
        if (validId) {
            Logger.info(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}));
            saveCdid(queryId);
        } else {
            String errorMsg = CipherUtil.decode(new byte[] {}, new byte[] {});
            Logger.error(CipherUtil.decode(new byte[] {}, new byte[] {}), errorMsg);
            // The toast is shown only when debug mode is on and the network is connected.
            if (AdCoreConfig.isDebug() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils.show(context, errorMsg, true);
            }
            // Retry the query once before reporting the failure
            if (++retryCount <= 1) {
                requestQueryId();
                return;
            }
        }
        // Reached on success or once the retry is used up. The listener gets whatever AdCoreIds
        // holds, which after a failure is the cached id or null.
        DeviceIdListener listener = AdCoreConfig.getParams().getDeviceIdListener();
        if (listener != null) listener.onResult(validId, AdCoreIds.getDeviceIds().getCdid());
    }

    private void saveCdid(String cdid) {
        // An id equal to the current one is not uploaded again. With no cache, any valid id
        // differs and goes on.
        if (!cdid.equals(AdCoreIds.getDeviceIds().getCdid())) {
            // Set locally before the upload, so the new id is in use even if the upload waits or
            // fails.
            AdCoreIds.setCdid(cdid);
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService.getWxUserInfo() == null) {
                // No user yet: keep the id until retryPendingCdid() is called
                pendingCdid = cdid;
                Logger.warn(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}));
                return;
            }
            uploadCdid(cdid);
        } else {
            Logger.warn(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void uploadCdid(String cdid) {
        // Only the success path stores the id in preferences. An error is just logged, so the next
        // init finds no cached copy and uploads again after its query.
        ServiceLocator.getService(IUserService.class).updateUserCdid(cdid,
                response -> onCdidUpdated(cdid, response),
                error -> Logger.info(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}) + error.networkResponse));
    }

    private void onCdidUpdated(String cdid, JSONObject response) {
        new PrefsHelper(context, CipherUtil.decode(new byte[] {}, new byte[] {}))
                .putString(CipherUtil.decode(new byte[] {}, new byte[] {}), cdid);
        Logger.info(CipherUtil.decode(new byte[] {}, new byte[] {}), CipherUtil.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Clears pendingCdid as soon as the upload starts, so a second call does nothing even if that
     * upload fails.
     */
    public void retryPendingCdid() {
        if (!TextUtils.isEmpty(pendingCdid)) {
            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
    }
}
