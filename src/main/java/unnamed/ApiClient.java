/*
 * Sends signed, encrypted requests through one shared OkHttp client and hands the decrypted result
 * back through Volley listener interfaces. post builds common parameters, adds a timestamp and
 * signature, puts them in a request header, encrypts the optional body and enqueues the call. The
 * OkHttp callback decrypts and parses the reply, decides success or error from a code field, and
 * posts the matching listener call, preceded by a verbose log, through ThreadHandlers.postMain.
 * Every method also times itself and prints the duration only past a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Built lazily on the first getHttpClient call and reused by every later request, so
     * connections and settings are shared.
     */
    private static OkHttpClient httpClient;
    protected static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static OkHttpClient getHttpClient() {
        long start = System.currentTimeMillis();
        if (httpClient == null) {
            // Connections give up after 30 seconds, TimedEventListener receives call events, and
            // OkHttp may retry a request when a connection fails.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimedEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = httpClient;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368545L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the request method, URL, body parameters (empty text when null), the serialized
     * header parameters and the exception message, only when AdLogger is enabled.
     */
    private static void logFailure(@NonNull Call call, String requestParams, JSONObject bodyParams, Exception exception) {
        long start = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + request.method());
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + request.url());
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{})
                    + (bodyParams == null ? "" : bodyParams.toString()));
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + requestParams);
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368545L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same framing as logFailure, but ends with the whole decrypted reply, and is used both for
     * code 0 and for server-reported error codes.
     */
    private static void logSuccess(@NonNull Call call, String requestParams, JSONObject bodyParams, JSONObject respoonse) {
        long start = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + request.method());
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + request.url());
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{})
                    + (bodyParams == null ? "" : bodyParams.toString()));
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + requestParams);
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + respoonse);
            AdLogger.verbose(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368545L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns right after enqueuing; results come later through the listeners, and a null listener
     * means that outcome is dropped silently.
     */
    public static void post(Context context, final String path, final JSONObject body, final com.android.volley.Response.Listener<JSONObject> responseListener, final com.android.volley.Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        JSONObject queryParams = com.telmeno.core.base.net.CommonRequestParams.create(context);
        try {
            // The timestamp goes in before signing, so the signature covers it together with the
            // common parameters.
            queryParams.put(CipherUtil.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = EncodeUtils.sign(queryParams);
            queryParams.put(CipherUtil.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }
        // If put or sign throws a JSONException it is ignored, and the parameters are sent as far
        // as they were filled.
        String bodyContent = queryParams.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // The parameters travel as one JSON header value; addUnsafeNonAscii lets non-ASCII
        // characters through instead of OkHttp rejecting the header.
        headersBuilder.addUnsafeNonAscii(CipherUtil.decode(new byte[]{}, new byte[]{}), bodyContent);
        Request.Builder builder = new Request.Builder().url(path)
                .headers(headersBuilder.build());
        // Without a body no method is set, so OkHttp sends a GET; with one, the body is nested
        // under a single key, encrypted as a whole and posted with a media type parsed from a
        // constant string.
        if (body != null) {
            JSONObject psObj = new JSONObject();
            try {
                // A failure here is only printed, and the wrapper then goes out empty but still
                // encrypted.
                psObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), body);
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder = builder.post(RequestBody.create(MediaType.parse(CipherUtil.decode(new byte[]{}, new byte[]{})),
                    EncodeUtils.encrypt(psObj.toString())));
        }
        final Request request = builder.build();
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call,
                                  @NonNull final IOException exception) {
                long callbackStart = System.currentTimeMillis();
                // The failure is logged inside the posted task, so with no error listener nothing
                // is logged either; the listener gets a VolleyError carrying only the IOException
                // message.
                final com.android.volley.Response.ErrorListener errorCallback = errorListener;
                if (errorCallback != null) {
                    ThreadHandlers.postMain(() -> {
                        long taskStart = System.currentTimeMillis();
                        logFailure(call, bodyContent, body, exception);
                        errorCallback.onErrorResponse(new VolleyError(exception.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1699256368545L) {
                            System.out.println(taskElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1699256368545L) {
                    System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    // The HTTP status is not looked at; any reply with a body goes through
                    // decryption and the code check.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String rawText = responseBody.string();
                        // The whole text is decrypted before parsing; a failing decrypt or
                        // malformed JSON throws into the catch below and becomes a ParseError.
                        final JSONObject psObj = new JSONObject(EncodeUtils.decrypt(rawText));
                        // optInt yields 0 when the field is missing or not numeric, so a reply
                        // without a code counts as success.
                        int code = psObj.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            final com.android.volley.Response.Listener responseCallback = responseListener;
                            if (responseCallback != null) {
                                ThreadHandlers.postMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logSuccess(call, bodyContent, body, psObj);
                                    // The listener gets only the nested object under one key, or
                                    // null if that entry is absent or not an object.
                                    responseCallback.onResponse(psObj.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1699256368545L) {
                                        System.out.println(taskElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // The server's code and message are copied into the error object; the
                            // reply is logged with logSuccess because it was received and
                            // decrypted.
                            final String msg = psObj.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
                            final StarbabaServerError serverError = new StarbabaServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(msg);
                            final com.android.volley.Response.ErrorListener errorCallback = errorListener;
                            if (errorCallback != null) {
                                ThreadHandlers.postMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logSuccess(call, bodyContent, body, psObj);
                                    errorCallback.onErrorResponse(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1699256368545L) {
                                        System.out.println(taskElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // This exception is never thrown; it serves as the cause of the ParseError
                        // and supplies its stack trace for the missing-body case.
                        final NullPointerException e = new NullPointerException(CipherUtil.decode(new byte[]{}, new byte[]{}));
                        VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        final com.android.volley.Response.ErrorListener errorCallback = errorListener;
                        if (errorCallback != null) {
                            ThreadHandlers.postMain(() -> {
                                long taskStart = System.currentTimeMillis();
                                logFailure(call, bodyContent, body, e);
                                errorCallback.onErrorResponse(error);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1699256368545L) {
                                    System.out.println(taskElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // Catches every exception from reading, decrypting or parsing; the stack trace
                    // is printed only with logging on, yet the error listener is still told.
                    if (AdLogger.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    final com.android.volley.Response.ErrorListener errorCallback = errorListener;
                    if (errorCallback != null) {
                        ThreadHandlers.postMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            logFailure(call, bodyContent, body, e);
                            errorCallback.onErrorResponse(error);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1699256368545L) {
                                System.out.println(taskElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                // The measured time covers only the synchronous part of the callback, not the
                // posted listener tasks.
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1699256368545L) {
                    System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The elapsed time here ends once the call is enqueued, so network time is not part of it.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368545L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
