/*
 * Sends a protobuf message as an HTTP body through Volley and turns the reply bytes back into a
 * message of a type the caller picks. A caller gets a ProtoRequestBuilder from newBuilder, which
 * binds the app's request queue and a response template, then sets a body and optionally raw mode,
 * and buildRequest yields a ProtoRequest. When the NetRequest machinery asks createRequest for a
 * Volley request, these settings are wrapped in a ProtoVolleyRequest, whose listeners lead back
 * through deliverSuccess and deliverError to the callbacks NetRequest holds. On the wire side,
 * parseNetworkResponse only passes bytes along, and handleResponse either parses them directly or
 * first unwraps a NetProtobuf.Response envelope and checks its code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestQueueFactory;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is both the type the success callback receives and the type of the template used to parse each
 * reply; the request body may be any other Message type.
 */
public class ProtoRequest<T extends Message> extends NetRequest<ProtoRequest<T>, T> {
    /**
     * Used only for newBuilderForType in parseProto, so the template's own field values never
     * reach a result; each reply is merged into a fresh, empty builder of the same type.
     */
    private final T responseTemplate;
    /**
     * May be null, in which case getBody returns null and no body is sent.
     */
    private final Message requestBody;
    /**
     * When true, reply bytes are the message itself; when false, they are a NetProtobuf.Response
     * envelope whose data field holds the message.
     */
    private boolean raw;

    /**
     * The builder's fields are read once here, so changing the builder afterwards does not affect
     * a request already built from it.
     */
    protected ProtoRequest(final ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestBody = builder.requestBody;
        this.responseTemplate = builder.responseTemplate;
        this.raw = builder.raw;
        requestMode = 0;
    }

    @Override
    protected Request<?> createRequest(final String token, final JSONObject param) {
        long methodStartTime = System.currentTimeMillis();
        Response.Listener<T> responseListener = response ->  deliverSuccess(token, response);
        Response.ErrorListener errorListener = error -> deliverError(token, error);
        ProtoVolleyRequest<T> request = new ProtoVolleyRequest<T>(method, url, token, requestBody, responseTemplate, raw, responseListener, errorListener);
        // A policy set on the builder wins. Otherwise Volley's DefaultRetryPolicy gives a 10000 ms
        // first attempt and one retry; with multiplier 1.0 the timeout grows by 10000 * 1.0, so
        // the retry waits 20000 ms, about 30 s at worst.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        // Debug-only trace of the outgoing call: method, url, then either the JSON params kept by
        // NetRequest or, when there are none, the proto body printed as JSON by JsonFormat, and
        // finally the token.
        if(AdLogger.isDebug()){
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + url);
            if (requestJson != null) {
                AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            } else {
                AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? new JsonFormat().printToString(requestBody) : ""));
            }
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + token);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long methodEndTime = System.currentTimeMillis();
        // report methods that ran longer than the threshold
        if ((methodEndTime - methodStartTime) > 1699256368546L) {
            System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Reached through the success listener built in createRequest, after parseProto has built the
     * typed message, so it runs on Volley's delivery thread.
     */
    private void deliverSuccess(final String token, final Message response) {
        long methodStartTime = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? new JsonFormat().printToString(requestBody) : ""));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + token);
            // The reply is printed as JSON unless it is null or its simple class name equals
            // either of two encoded names; in those cases only a fixed line is logged.
            if (response != null && !response.getClass().getSimpleName().equals(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            } else {
                AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // The stored callback is cast to a raw Response.Listener, so T is not checked at this
        // point. With no callback set, the parsed reply is dropped.
        if (successCallback != null) {
            ((Response.Listener) successCallback).onResponse(response);
        }
        long methodEndTime = System.currentTimeMillis();
        if ((methodEndTime - methodStartTime) > 1699256368546L) {
            System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Receives both Volley transport errors and the errors handleResponse raises itself, that is a
     * non-zero envelope code or a protobuf parse failure.
     */
    private void deliverError(final String token, final VolleyError error) {
        long methodStartTime = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? new JsonFormat().printToString(requestBody) : ""));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + token);
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AdLogger.log(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // With no error callback set, the error is only logged, and only in debug builds.
        if (errorCallback != null) {
            errorCallback.onErrorResponse(error);
        }
        long methodEndTime = System.currentTimeMillis();
        if ((methodEndTime - methodStartTime) > 1699256368546L) {
            System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley's parse step keeps only the raw bytes; protobuf decoding happens later in
     * deliverResponse, on the delivery thread, so parse errors are reported through this request's
     * own deliverError.
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * Used only in parseProto, around reading the listener field.
         */
        private final Object lock = new Object();
        private final MessageLite body;
        private final T responseTemplate;
        private final Response.Listener<T> listener;
        private final String token;
        private final boolean raw;
        public static final int NO_FLAGS = 0;
        public ProtoVolleyRequest(int method, String url,
                                  String token, MessageLite body, T responseTemplate, boolean raw,
                                  Response.Listener<T> onSuccess, @Nullable Response.ErrorListener onError) {
            super(method,url,onError);
            this.token = token;
            this.body = body;
            this.listener = onSuccess;
            this.responseTemplate = responseTemplate;
            this.raw = raw;
        }

        /**
         * Volley calls this only for a successful Response; handleResponse may still turn it into
         * an error delivery.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            long methodStartTime = System.currentTimeMillis();
            handleResponse(response);
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Worked case, envelope mode: code 0 means the data bytes are parsed into T and sent to
         * the success listener. Any other code, for example 401, becomes a server error carrying
         * 401 and the envelope's msg, and the success listener is never called.
         */
        protected void handleResponse(byte[] response) {
            long methodStartTime = System.currentTimeMillis();
            try {
                // raw: the body is the message itself, not wrapped in NetProtobuf.Response
                if (raw) {
                    parseProto(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response parsedResponse = NetProtobuf.Response.parseFrom(response);
                    if (AdLogger.isDebug()) {
                        // Integer division by 1000 picks how much to log: 7999 data bytes give 7,
                        // so the whole envelope is printed as JSON; 8000 bytes give 8, so only
                        // that size figure is logged.
                        int length = parsedResponse.getData().size();
                        length = length / 1000;
                        if (length <= 7) {
                            AdLogger.logInfo(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(parsedResponse));
                        } else {
                            AdLogger.logInfo(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + length + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (parsedResponse.getCode() == 0) {
                        parseProto(parsedResponse.getData());
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(parsedResponse.getCode());
                        error.setMessage(parsedResponse.getMsg());
                        // This is Volley's inherited deliverError, which calls the error listener
                        // from createRequest and so reaches the outer deliverError.
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AdLogger.isDebug()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The body is serialized again on every call, so Volley always sends the message's current
         * bytes.
         */
        @Override
        public byte[] getBody() {
            long methodStartTime = System.currentTimeMillis();
            if (body != null) {
                byte[] result = body.toByteArray();
                long methodEndTime = System.currentTimeMillis();
                if ((methodEndTime - methodStartTime) > 1699256368546L) {
                    System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long methodEndTime = System.currentTimeMillis();
                if ((methodEndTime - methodStartTime) > 1699256368546L) {
                    System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        @Override
        public String getBodyContentType() {
            long methodStartTime = System.currentTimeMillis();
            // The content type is a fixed encoded string, not derived from the body.
            String contentType = CipherUtil.decode(new byte[]{}, new byte[]{});
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * If no success listener exists, the data is never parsed, so a malformed payload then
         * produces no ParseError. The cast to T relies on the template's builder producing T.
         */
        private void parseProto(ByteString data) throws InvalidProtocolBufferException {
            long methodStartTime = System.currentTimeMillis();
            if (listener != null) {
                Response.Listener<T> currentListener;
                synchronized (lock) {
                    currentListener = listener;
                }
                currentListener.onResponse((T) responseTemplate.newBuilderForType().mergeFrom(data).build());
            }
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs on Volley's network thread; it keeps the reply bytes and cache metadata from
         * HttpHeaderParser, and any exception there becomes a ParseError instead of escaping.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long methodStartTime = System.currentTimeMillis();
            try {
                Response<byte[]> result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                return result;
            } catch (Exception e) {
                Response<byte[]> result = Response.error(new ParseError(e));
                return result;
            } finally {
                long methodEndTime = System.currentTimeMillis();
                if ((methodEndTime - methodStartTime) > 1699256368546L) {
                    System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        /**
         * With a non-empty token, the result holds that single header only and does not include
         * the base class headers. A null or empty token falls back to Volley's default headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long methodStartTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> result = new HashMap<>();
                result.put(CipherUtil.decode(new byte[]{}, new byte[]{}), token);
                long methodEndTime = System.currentTimeMillis();
                if ((methodEndTime - methodStartTime) > 1699256368546L) {
                    System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                Map<String, String> result = super.getHeaders();
                long methodEndTime = System.currentTimeMillis();
                if ((methodEndTime - methodStartTime) > 1699256368546L) {
                    System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

    }
    /**
     * The only way to get a ProtoRequestBuilder, since its constructor and setResponseTemplate are
     * private; this is what ensures each builder gets the app's shared request queue and a
     * response template.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T responseTemplate) {
        long methodStartTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = new ProtoRequestBuilder<T>(context, RequestQueueFactory.getRequestQueue(context)).setResponseTemplate(responseTemplate);
        long methodEndTime = System.currentTimeMillis();
        if ((methodEndTime - methodStartTime) > 1699256368546L) {
            System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
    /**
     * Adds the proto body, response template and raw flag to the common NetRequest builder
     * settings; buildRequest checks them and copies them into a ProtoRequest.
     */
    public static class ProtoRequestBuilder<T extends Message> extends NetRequest.Builder<T> {
        private Message requestBody;
        private T responseTemplate;

        /**
         * Defaults to envelope mode; enableRaw can switch it on, and no method switches it back.
         */
        private boolean raw = false;
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        private ProtoRequestBuilder<T> setResponseTemplate(T responseTemplate) {
            long methodStartTime = System.currentTimeMillis();
            this.responseTemplate = responseTemplate;
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public NetRequest build() {
            long methodStartTime = System.currentTimeMillis();
            NetRequest demo = buildRequest();
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return demo;
        }

        /**
         * M is independent of T, so a request of one message type can expect a reply of another;
         * passing null leaves the request without a body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestBody(M body) {
            long methodStartTime = System.currentTimeMillis();
            this.requestBody = body;
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * Params are defaulted to an empty JSONObject so later code never sees null, and a missing
         * url fails fast here with IllegalArgumentException instead of later in Volley.
         */
        public ProtoRequest<T> buildRequest() {
            long methodStartTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException error = new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
                long methodEndTime = System.currentTimeMillis();
                if ((methodEndTime - methodStartTime) > 1699256368546L) {
                    System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                throw error;
            }

            ProtoRequest<T> request = new ProtoRequest<T>(this);
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Use this when the server replies with the bare message bytes instead of a
         * NetProtobuf.Response envelope; it returns the builder so calls can be chained.
         */
        public ProtoRequestBuilder<T> enableRaw() {
            long methodStartTime = System.currentTimeMillis();
            this.raw = true;
            long methodEndTime = System.currentTimeMillis();
            if ((methodEndTime - methodStartTime) > 1699256368546L) {
                System.out.println((methodEndTime - methodStartTime)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

}
