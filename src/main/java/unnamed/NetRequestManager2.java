package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.HashUtils;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;

import org.json.JSONObject;

/**
 * 类描述 : 请求工具
 */
public class NetRequestManager2 extends BaseNetController {

    /**
     * Shared lazily created instance; volatile so that the double-checked locking in getInstance
     * hands other threads a fully constructed object.
     */
    private static volatile NetRequestManager2 instance;

    /**
     * Private so callers go through getInstance; the application context handed to the base
     * controller is what the request methods later use through context and requestQueue.
     */
    private NetRequestManager2() {
        super(AppContext.getContext());
    }

    public static NetRequestManager2 getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (NetRequestManager2.class) {
                if (instance == null) {
                    instance = new NetRequestManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Each request method passes this service name to NetHelper.buildUrl, together with a decoded
     * path and the current request mode; it is decoded again on every call.
     */
    @Override
    protected String getServiceName() {
        byte[] data = {};
        byte[] key = {};
        return CipherUtil.decode(data, key);
    }


    /**
     * Sends the common parameters plus the app version and the given page number, each under a
     * decoded key. Exceptions from decoding, URL building or the JSON puts go to the caller and
     * nothing is queued.
     */
    public RequestHandle requestPage(final int page, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String version = AppContext.getVersion();
        byte[] data = {};
        byte[] key = {};
        String url = NetHelper.buildUrl(CipherUtil.decode(data, key), getServiceName(), AppHelper.getRequestMode());
        JSONObject params = NetHelper.getParamJson(context);
        byte[] data1 = {};
        byte[] key1 = {};
        params.put(CipherUtil.decode(data1,key1), version);
        byte[] data2 = {};
        byte[] key2 = {};
        params.put(CipherUtil.decode(data2,key2), page);
        // The request is marked as encrypted before it is queued. The returned handle wraps this
        // same request, so the caller can still refer to it afterwards.
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(params, context), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Adds device and attribution fields to the common parameters. Any exception while gathering
     * them is caught and printed, so the request is still sent with whatever fields were added
     * before the failure.
     */
    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        byte[] data = {};
        byte[] key = {};
        String url = NetHelper.buildUrl(CipherUtil.decode(data, key), getServiceName(), AppHelper.getRequestMode());
        JSONObject params = NetHelper.getParamJson(context);

        try {
            String deviceId = DeviceInfo.getDeviceIdentifier(context);
            // The device identifier is hashed and Base64-encoded without line wraps. When it is
            // null or empty, the field is left out entirely rather than sent blank.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] md5 = HashUtils.digest(deviceId.getBytes(), 3);
                byte[] data1 = {};
                byte[] key1 = {};
                params.put(CipherUtil.decode(data1, key1),new String(Base64.encode(md5,Base64.NO_WRAP),CipherUtil.decode(new byte[]{},new byte[]{})));
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            // The session id is put under its decoded key as returned; with org.json, putting a
            // null value removes that key instead of storing it.
            String byteDanceSessionId = companion.getInstance().getSessionProvider().getSessionId();
            byte[] data2 = {};
            byte[] key2 = {};
            params.put(CipherUtil.decode(data2, key2),byteDanceSessionId);
            byte[] data3 = {};
            byte[] key3 = {};
            // The user tag, channel, source and campaign are read from the shared SpUtils store in
            // that order. An exception on one skips all the later ones.
            params.put(CipherUtil.decode(data3, key3),SpUtils.getInstance().getUserTag());
            companion.getInstance().getUserProvider().getBuId();
            byte[] data4 = {};
            byte[] key4 = {};
            params.put(CipherUtil.decode(data4, key4),SpUtils.getInstance().getChannel());
            byte[] data5 = {};
            byte[] key5 = {};
            params.put(CipherUtil.decode(data5, key5),SpUtils.getInstance().getSource());
            byte[] data6 = {};
            byte[] key6 = {};
            params.put(CipherUtil.decode(data6, key6),SpUtils.getInstance().getCampaign());

        } catch (Exception e) {
            e.printStackTrace();
        }
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(params, context), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    /**
     * Sends no request body. The URL is built from a decoded prefix, a path part that NetHelper
     * derives from the context and a decoded suffix, joined before buildUrl.
     */
    public RequestHandle requestWithAppendedPath(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        byte[] data = {};
        byte[] key = {};
        String url = NetHelper.buildUrl(CipherUtil.decode(data, key) +
                NetHelper.getPathPart(AppContext.getContext()) +
                CipherUtil.decode(new byte[]{},new byte[]{}), getServiceName(), AppHelper.getRequestMode());
        NetRequest request = new NetRequest(url, null, listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Adds nothing to the parameters from NetHelper.getParamJson before building the body, unlike
     * the other body-carrying methods.
     */
    public RequestHandle requestPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        byte[] data = {};
        byte[] key = {};
        String url = NetHelper.buildUrl(CipherUtil.decode(data, key), getServiceName(), AppHelper.getRequestMode());
        JSONObject params = NetHelper.getParamJson(context);
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(params, context), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    /**
     * The caller's key argument is sent as a parameter value under a decoded name. The local
     * cipher key is named cipherKey so that it does not clash with that argument.
     */
    public RequestHandle requestWithParam(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        byte[] data = {};
        byte[] cipherKey = {};
        String url = NetHelper.buildUrl(CipherUtil.decode(data, cipherKey), getServiceName(), AppHelper.getRequestMode());
        JSONObject params = NetHelper.getParamJson(context);
        byte[] data2 = {};
        byte[] key2 = {};
        params.put(CipherUtil.decode(data2,key2), key);
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(params, context), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}
