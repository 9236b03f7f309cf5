/*
 * A lazily created singleton network controller that sends a TestMatchInfo to the server as an
 * encrypted request. It adds the request to the inherited request queue and passes the caller's
 * Volley listeners through to receive the result.
 */
package unnamed;

import org.json.JSONObject;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.vipgift.CipherUtil;

public class VipGiftApi extends BaseNetController {

    private static volatile VipGiftApi instance;

    protected VipGiftApi() {
        super(AppContext.getContext());
    }

    /**
     * Double-checked locking on a volatile field creates the instance only once, even when several
     * threads make the first call at the same time.
     */
    public static VipGiftApi getInstance() {
        if (instance == null) {
            synchronized (VipGiftApi.class) {
                if (instance == null) {
                    instance = new VipGiftApi();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Declares Exception because the JSONObject.put calls below can throw JSONException.
     */
    public RequestHandle uploadTestInfo(TestMatchInfo info, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
//        内测匹配数据统计接口
        String mUrl = NetHelper.buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getServiceName(), AppHelper.isDebug());
        // Starts from the shared parameter object NetHelper builds for this context, then adds the
        // match flag, owner and test name.
        JSONObject obj = NetHelper.getParamJson(context);
        obj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), info.match);

        obj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), info.owner);

        obj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), info.testName);
        NetRequest request = new NetRequest(mUrl, NetHelper.getRequestBody(obj, context), listener, errorListener);
        // The request is marked as encrypted before it is queued; the queue sends it
        // asynchronously, and the returned handle wraps the same request.
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
