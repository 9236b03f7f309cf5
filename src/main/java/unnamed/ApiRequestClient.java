/*
 * Provides one shared network controller that builds an encrypted JSON request from three caller
 * values and adds it to the inherited request queue. getInstance lazily creates the single
 * instance with the application context. requestData builds the URL from the service name and the
 * test-mode flag, adds the three values to the base parameter JSON and returns a handle to the
 * queued request. Responses and errors reach the caller only through the two listeners passed in.
 */
package unnamed;

import org.json.JSONObject;

import com.android.volley.Response;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.vipgift.CipherUtil;

public class ApiRequestClient extends BaseNetController {
    /**
     * Volatile so that, with the double check in getInstance, other threads never see a partly
     * constructed instance.
     */
    private static volatile ApiRequestClient instance;

    @Override
    protected String getServiceName() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public static ApiRequestClient getInstance() {
        if (instance == null) {
            synchronized (ApiRequestClient.class) {
                // Checked again under the lock because two threads can both pass the first check
                // before either assigns.
                if (instance == null) {
                    instance = new ApiRequestClient();
                }
            }
        }
        return instance;
    }

    private ApiRequestClient() {
        super(AppContext.getContext());
    }

    public RequestHandle requestData(String textParam, String extraParam, int numberParam, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String baseUrl = NetHelper.buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getServiceName(), AppHelper.isTestMode());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        // JSONObject.put replaces any entry with the same key, so these three values override
        // matching keys from the base parameters.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), textParam);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), extraParam);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), numberParam);
        NetRequest request = new NetRequest(baseUrl, NetHelper.getRequestBody(jsonObject, context), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        // The request is already queued here; the handle only lets the caller refer to it
        // afterwards.
        return RequestHandle.of(request);
    }
}
