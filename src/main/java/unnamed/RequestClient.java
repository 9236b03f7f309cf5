/*
 * Singleton network client that wraps a caller's JSON in an encoded payload and queues it as an
 * encrypted NetRequest on the inherited requestQueue. buildPayload adds the app name, device id
 * and current time to the caller's object, runs the bytes through ByteCodec.encode with 3, and
 * Base64-encodes the result without line breaks. sendRequest and sendRequestWithUid put that
 * string under a decoded key in NetHelper's base parameters and build the request body from it.
 * The caller's JSONObject is changed in place, and each send returns a RequestHandle for the
 * queued request.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestClient extends BaseNetController {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RequestClient instance;

    private RequestClient(){
        super(AppContext.getContext());
    }

    private String buildPayload(JSONObject jo){
        try{
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), AppConfig.APP_NAME);
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), NetHelper.getDeviceId(context));
            jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] newData = ByteCodec.encode(jo.toString().getBytes(), 3);
            // Base64 output is plain ASCII, so decoding it as UTF-8 below gives back exactly the
            // same characters.
            byte[] data = Base64.encode(newData, Base64.NO_WRAP);
            return new String(data, StandardCharsets.UTF_8);
        }catch (Exception e){
            e.printStackTrace();
            return jo.toString();
        }
    }

    public static RequestClient getInstance(){
        if (instance == null){
            synchronized (RequestClient.class){
                if (instance == null){
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }


    public RequestHandle sendRequest(JSONObject jo, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener) throws Exception {
        String url = NetHelper.buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}),  getServiceName(), AppHelper.isDebug());
        JSONObject baseJo = NetHelper.getParamJson(context);
        baseJo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), buildPayload(jo));
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(baseJo, context),listener, errorlistener);
        request.setEncrypted(true);
        // 5,000 ms timeout, zero retries and a backoff multiplier of 0, so a request that times
        // out goes straight to errorlistener.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 0.0f));
        requestQueue.add(request);
        return  RequestHandle.of(request);
    }

    /**
     * Works like sendRequest but first adds the stored uid to the caller's object; no retry policy
     * is set here, so the request keeps whatever policy NetRequest starts with.
     */
    public RequestHandle sendRequestWithUid(JSONObject jo, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener) throws Exception {
        String url = NetHelper.buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}),  getServiceName(), AppHelper.isDebug());
        JSONObject baseJo = NetHelper.getParamJson(context);
        int uid = SpUtils.getInstance().getUid();
        jo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), uid);
        baseJo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), buildPayload(jo));
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(baseJo, context),listener, errorlistener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return  RequestHandle.of(request);
    }
}
