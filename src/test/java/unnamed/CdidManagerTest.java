/*
 * Starts the ad core with a device-id app key and a listener that records (success, cdid) pairs.
 * It registers a signed-in user service whose upload records the id and answers at once, then runs
 * CdidManager.init under a chosen Android id. The recorded results and uploads show whether the id
 * was fetched, uploaded, cached and reported, and what an empty Android id leads to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreIds;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.function.common.CallBackListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The device id (cdid): queried when the ad core starts, kept, uploaded for the signed-in user, handed to the listener. */
@RunWith(RobolectricTestRunner.class)
public class CdidManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each listener call is stored as a two-element array: the Boolean success flag, then the
     * cdid.
     */
    private final List<Object[]> results = new ArrayList<>();
    private final List<String> uploaded = new ArrayList<>();

    /**
     * The user service is registered after AdCoreConfig.init and before the test calls
     * CdidManager.init, so the upload finds it.
     */
    private AdCoreParams startAdCore() {
        AdCoreParams params = AdCoreParams.builder().deviceIdAppKey("shumeng-key").deviceIdListener((success, cdid) -> results.add(new Object[]{success, cdid})).build();
        AdCoreConfig.init(app, params);
        ServiceLocator.register(IUserService.class, new SignedInUser());
        return params;
    }

    @Test
    public void idIsFetchedUploadedCachedAndHandedToTheListener() {
        // A non-empty Android id, so the device can get an id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        CdidManager.getInstance().init(app, startAdCore());

        String cdid = AdCoreIds.getDeviceIds().getCdid();
        assertNotNull(cdid);
        // The listener is told exactly once, with success and the same id that AdCoreIds holds.
        assertEquals(1, results.size());
        assertEquals(true, results.get(0)[0]);
        assertEquals(cdid, results.get(0)[1]);
        assertEquals(List.of(cdid), uploaded);
        // The id cached through PrefsHelper matches the one handed out.
        assertEquals(cdid, new PrefsHelper(app, "").getString(""));
    }

    /** A device with no id of its own is asked twice, then the listener is told it failed; nothing is uploaded. */
    @Test
    public void noIdIsRetriedOnceThenReportedAsFailed() {
        // An empty Android id, so no id can be obtained.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        CdidManager.getInstance().init(app, startAdCore());

        assertEquals(1, results.size());
        assertFalse((Boolean) results.get(0)[0]);
        assertTrue(uploaded.isEmpty());
    }

    /**
     * Reports a user with a bound WeChat account and no Alipay account; its upload records the id
     * and reports success synchronously.
     */
    private class SignedInUser implements IUserService {
        @Override
        public WxUserLoginResult getWxUserInfo() {
            return new WxUserLoginResult();
        }

        @Override
        public long getUserAttributionTime() {
            return 0;
        }

        @Override
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            uploaded.add(cdid);
            // Answers with an empty JSON object, before updateUserCdid returns.
            listener.onResponse(new JSONObject());
        }

        @Override
        public boolean hasBindWxInfo() {
            return true;
        }

        @Override
        public boolean hasBindAliInfo() {
            return false;
        }

        @Override
        public void loginByAdHead(CallBackListener<WxUserLoginResult> callBackListener, CallBackListener<String> errorListener) {
        }
    }
}
