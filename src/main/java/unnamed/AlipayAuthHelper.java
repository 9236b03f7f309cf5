/*
 * Runs an Alipay account authorization and reports how it ended to the caller's
 * AlipayAuthCallback. It asks the account API for a payload, decodes it into the auth-info string
 * that the Alipay SDK's AuthTask expects, and runs authV2. The result map is wrapped in
 * TrackingParams and sorted into success, cancel or error. Every report goes through the notify
 * helpers, which ignore a null callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.vipgift.CipherUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    /**
     * Each key and code is decoded once, when the class loads; the result codes are compared below
     * with values read from TrackingParams.
     */
    private static final String keyAuthInfo = CipherUtil.decode(new byte[]{},
            new byte[]{});

    private static final String resultCodeSuccess = CipherUtil.decode(new byte[]{},
            new byte[]{});
    private static final String resultCodeCancel = CipherUtil.decode(new byte[]{},
            new byte[]{});
    private static final String resultCodeFailed = CipherUtil.decode(new byte[]{},
            new byte[]{});
    private static final String resultCodeUnknown = CipherUtil.decode(new byte[]{},
            new byte[]{});
    private static final String memoStatusOk = CipherUtil.decode(new byte[]{},
            new byte[]{});

    private static final String resultCodeRepeat = CipherUtil.decode(new byte[]{},
            new byte[]{});

    private static final String keyAuthSign = CipherUtil.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns before the outcome is known; the result reaches the caller later through the
     * callback from the Volley listeners, and the activity is handed to AuthTask.
     */
    public static void startAlipayAuth(Activity activity, final AlipayAuthCallback callback) {
        try {
            AccountApi.getInstance().postPlain(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject(CipherUtil.decode(new byte[]{},
                            new byte[]{}));
                    // Without the data object the flow stops with an error before the SDK is
                    // touched.
                    if (data == null) {
                        notifyError(callback, CipherUtil.decode(new byte[]{},
                                new byte[]{}));
                        return;
                    }

                    final String authInfocode = data.optString(CipherUtil.decode(new byte[]{},
                            new byte[]{}));
                    data.optString(CipherUtil.decode(new byte[]{},
                            new byte[]{}));
                    // optString yields an empty string for an absent key, so a missing auth string
                    // and an empty one both end here as an error.
                    if (TextUtils.isEmpty(authInfocode)) {
                        notifyError(callback, CipherUtil.decode(new byte[]{},
                                new byte[]{}));
                        return;
                    }

                    // The payload is Base64 text; its bytes go through ByteCodec.decode and are
                    // then read as UTF-8, and that string is passed to authV2 unchanged.
                    byte[] base64Decode = Base64.decode(authInfocode, Base64.DEFAULT);
                    byte[] decodeU = ByteCodec.decode(base64Decode);
                    String authInfo = new String(decodeU, StandardCharsets.UTF_8);
                    AuthTask alipay = new AuthTask(activity);
                    // authV2 returns its result map only after the authorization finishes, so this
                    // call blocks the thread running onResponse.
                    Map<String, String> alipayResultMap = alipay.authV2(authInfo, true);

                    // getToken is used as the result code and getScheme as a status checked
                    // against memoStatusOk and resultCodeRepeat.
                    TrackingParams trackingParams = new TrackingParams(alipayResultMap, true);
                    String resultCode = trackingParams.getToken();
                    // Success needs both the success code and the ok status; a success code with
                    // any other status falls through to the later branches.
                    if (TextUtils.equals(resultCode, resultCodeSuccess) &&
                            TextUtils.equals(trackingParams.getScheme(), memoStatusOk)) {
                        // Even a successful result is reported as an error unless host and path
                        // are both non-empty, since the bean is built from those two values.
                        if (TextUtils.isEmpty(trackingParams.getHost())
                                || TextUtils.isEmpty(trackingParams.getPath())) {
                            CipherUtil.decode(new byte[]{},
                                    new byte[]{});
                            notifyError(callback, CipherUtil.decode(new byte[]{},
                                    new byte[]{}));
                            return;
                        }
                        notifySuccess(callback, new AlipayAuthBean(trackingParams.getHost(), trackingParams.getPath()));
                    } else if (TextUtils.equals(resultCode, resultCodeCancel)) {
                        notifyCancel(callback);
                    } else if (TextUtils.equals(resultCode, resultCodeFailed)) {
                        notifyError(callback, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    } else if (TextUtils.equals(trackingParams.getScheme(), resultCodeRepeat)) {
                        notifyError(callback, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    } else {
                        notifyError(callback, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Volley's message is passed through unchanged and may be null.
                    notifyError(callback, volleyError.getMessage());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being issued land here; they are
            // reported as a generic error.
            e.printStackTrace();
            notifyError(callback, CipherUtil.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * All three notify helpers drop the event when no callback was given.
     */
    private static void notifyCancel(final AlipayAuthCallback callback) {
        if (null != callback)
            callback.onCancel();
    }

    private static void notifySuccess(final AlipayAuthCallback callback, AlipayAuthBean alipayAuthBean) {
        if (null != callback)
            callback.onSuccess(alipayAuthBean);
    }

    private static void notifyError(final AlipayAuthCallback callback, String msg) {
        if (null != callback)
            callback.onError(msg);
    }
}
