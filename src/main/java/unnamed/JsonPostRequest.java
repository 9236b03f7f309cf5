/*
 * Sends JSON POST requests through BaseNetRequest's builder. requestWithParams packs the request
 * type, a path setting, the app name, a user token and a params string into one JSON body under
 * decoded keys. It then hands the body to postJson, which posts it to a URL built from a decoded
 * path, with the given success and error listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetRequest;
import com.syvetor.vipgift.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * body中使用json格式
 *
 */
public class JsonPostRequest extends BaseNetRequest {

    private final String endpoint = CipherUtil.decode(new byte[]{}, new byte[]{});

    protected JsonPostRequest(Context context) {
        super(context);
    }


    @Override
    protected String getBaseUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }


    protected void requestWithParams(int requestType, String pathConfig, String appName, String userToken, String  params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // A JSONException here is only printed, and the request is still sent with whatever keys
        // were added before it.
        try {
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), requestType);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), pathConfig);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), appName);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), userToken);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson(body, listener, errorListener);
    }

    protected void postJson(@NonNull JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));

        // Results come back only through the passed listeners; the method returns nothing.
        requestBuilder()
                .url(url)
                .json(params)
                .success(listener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .build()
                .request();
    }

}
