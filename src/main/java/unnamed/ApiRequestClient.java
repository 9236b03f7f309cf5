package unnamed;

import org.json.JSONObject;

import com.android.volley.Response;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.RequestCall;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.vipgift.CipherUtil;

public class ApiRequestClient extends BaseNetController {
    private static volatile ApiRequestClient instance;

    @Override
    protected String getServiceName() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public static ApiRequestClient getInstance() {
        if (instance == null) {
            synchronized (ApiRequestClient.class) {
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

    public RequestCall requestData(String textParam, String extraParam, int numberParam, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String baseUrl = NetHelper.buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getHost(), AppHelper.isTestMode());
        JSONObject jsonObject = NetHelper.buildParams(context);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), textParam);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), extraParam);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), numberParam);
        ApiRequest request = new ApiRequest(baseUrl, NetHelper.buildBody(jsonObject, AppHelper.isTestMode()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestCall.from(request);
    }
}
