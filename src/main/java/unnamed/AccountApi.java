/*
 * Singleton client that sends account-related POST requests through the Volley queue inherited
 * from BaseNetController. Each request method starts from the common parameters returned by
 * NetHelper.getParamJson, adds its own fields under keys decoded by CipherUtil, marks the
 * NetRequest encrypted, queues it and returns a RequestHandle for it. URLs come in two forms:
 * NetHelper.getUrlWithHost with the base URL and getServiceName, or NetHelper.getUrl with
 * getEndpoint. Results reach callers only through the Volley listeners. A failure while building
 * the parameters or the body is thrown to the caller before anything is queued.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理网络请求
 */
public class AccountApi extends BaseNetController {
    /**
     * The shared instance, created lazily on the first getInstance call.
     */
    private static AccountApi instance;


    /**
     * Protected rather than private, so a subclass can still create its own instance outside
     * getInstance.
     */
    protected AccountApi() {
        super(AppContext.getApplication());
    }

    /**
     * Synchronized so that concurrent first calls from several threads create only one instance.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /**
     * Service path used by the three getUrlWithHost-based methods: postSignedRequest,
     * postWithIndex and postBasic.
     */
    @Override
    protected String getServiceName() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads the base URL once into result, so the same value that built the URL is later attached
     * to the response. The user id is added only when positive and the channel only when
     * non-empty, but the token is always put.
     */
    public RequestHandle postSignedRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        final String result = NetHelper.getBaseUrl(AppHelper.getContext());
        String url = NetHelper.getUrlWithHost(result, CipherUtil.decode(new byte[]{}, new byte[]{}), getServiceName(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        int uid = SpUtils.getInstance().getUserId();
        // A stored user id of 0 or below is treated as absent, and its key is left out of the
        // body.
        if (uid > 0) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), uid);

        }
        String channel = ComponentManager.Companion.getInstance().getAccountProvider().getChannel();
        // TextUtils.isEmpty is true for both null and "", so neither is sent as a channel.
        if (!TextUtils.isEmpty(channel)) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), channel);
        }
        // With org.json, putting a null token removes the key instead of storing it. A user with
        // no saved token therefore sends no token field at all.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), SpUtils.getInstance().getToken());
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()),
                response -> {
                    try {
                        // The response object is changed in place before the caller's listener
                        // sees it, so the listener can read which base URL the request went to.
                        response.put(CipherUtil.decode(new byte[]{}, new byte[]{}), result);
                    } catch (JSONException e) {
                        // the response is delivered even if the host could not be attached
                    }
                    // Runs on every successful response, including when attaching the base URL
                    // failed.
                    listener.onResponse(response);
                }, errorListener);
        // Marks the body for NetRequest's encryption handling; every request method here does the
        // same.
        request.setEncrypted(true);
        // The request is only sent once it is added to the queue; until then the returned handle
        // refers to nothing in flight.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    /**
     * The index is put exactly as given, with no range check. The response goes to the listener
     * unchanged.
     */
    public RequestHandle postWithIndex(int index, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetHelper.getUrlWithHost(NetHelper.getBaseUrl(AppHelper.getContext()), CipherUtil.decode(new byte[]{}, new byte[]{}), getServiceName(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), index);


        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Builds its URL from getEndpoint rather than the base URL and service name. The body holds
     * only the common parameters.
     */
    public RequestHandle postPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        final String url = NetHelper.getUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getEndpoint(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Protected, so a subclass overriding it changes the URL of every getUrl-based method at once.
     */
    protected String getEndpoint() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Uses the same URL style as postSignedRequest, but adds no user fields and passes the
     * response through untouched.
     */
    public RequestHandle postBasic(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        final String result = NetHelper.getBaseUrl(AppHelper.getContext());
        final String url = NetHelper.getUrlWithHost(result, CipherUtil.decode(new byte[]{}, new byte[]{}), getServiceName(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postSimple(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        // Builds its request the same way as postPlain: the common parameters only and the
        // getEndpoint-based URL.
        final String url = NetHelper.getUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getEndpoint(), AppHelper.getContext());

        JSONObject jsonObject = NetHelper.getParamJson(context);
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * 上报设备 cdid
     */
    public RequestHandle postUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        final String url = NetHelper.getUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getEndpoint(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        // A null cdid is dropped by org.json's put, so the request is still sent without that
        // field.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), cdid);
        NetRequest request = new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * 支付宝认证
     */
    public RequestHandle postAlipayAuth(AlipayAuthBean alipayAuthBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        final String url = NetHelper.getUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getEndpoint(), AppHelper.getContext());

        JSONObject jsonObject = NetHelper.getParamJson(context);
        // Reads the bean's fields directly, so a null alipayAuthBean throws NullPointerException
        // before any request is queued.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);
        NetRequest request =
                new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    public RequestHandle postUserInfo(AdResult adResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        final String url = NetHelper.getUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getEndpoint(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);

        // Copies seven AdResult fields, each under its own key. Any field that is null is omitted
        // from the body rather than sent as null.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.sourceId);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.sourceType);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.price);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.recordId);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.status);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.count);
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.extra);

        NetRequest request =
                new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }



    public RequestHandle postUserStatus(AdResult adResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        final String url = NetHelper.getUrl(CipherUtil.decode(new byte[]{}, new byte[]{}), getEndpoint(), AppHelper.getContext());
        JSONObject jsonObject = NetHelper.getParamJson(context);
        // Only recordId is sent here, whereas postUserInfo sends the whole AdResult.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adResult.recordId);
        NetRequest request =
                new NetRequest(url, NetHelper.getRequestBody(jsonObject, AppHelper.getContext()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}
