/*
 * Sends statistics and related calls to a server as JSON POST requests, each addressed by passing
 * a path string from CipherUtil.decode to the inherited buildUrl. The encrypted senders build an
 * inner params object from their arguments plus a value from nextNonce, serialize it, encrypt it
 * with AESUtils.encrypt and put the ciphertext under one key of an outer body sent through
 * RequestBuilder2. The plain senders put their arguments straight into the body and send it
 * through the inherited requestBuilder(). Every encrypted call changes the shared nonceSeed field.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class StatReportClient extends BaseNetRequest {

    /**
     * Starts from wall-clock milliseconds plus a random UUID's hash, so two instances created in
     * the same millisecond still tend to start from different seeds. Each nextNonce call adds to
     * it, and long overflow wraps silently.
     */
    private long nonceSeed = System.currentTimeMillis() + ((long) UUID.randomUUID().hashCode());

    /**
     * Protected, so only subclasses or classes in this package can create one. The context is
     * handed to BaseNetRequest, and the encrypted senders read it back through this.context.
     */
    protected StatReportClient(Context context) {
        super(context);
    }

    // Advances the seed by the current nano time and returns the new value.
    private long nextNonce() {
        long currentTimeMillis = System.currentTimeMillis();
        this.nonceSeed += System.nanoTime();
        // The seed only grows by nanoTime between calls, so consecutive nonces from one instance
        // differ even when they come in the same millisecond.
        long j = this.nonceSeed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    @Override // com.telmeno.core.base.net.BaseNetRequest
    protected String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = CipherUtil.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Posts an encrypted event made of the int, an optional decimal, the string and a fresh nonce.
     * If building the body throws, the exception is printed and no request is made, so neither
     * listener is called from here.
     */
    public void sendEncryptedEvent(String str, int i, Double d, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), i);
            // A null d leaves its key out of the params entirely rather than sending a null. A NaN
            // or infinite value makes new BigDecimal throw, and the catch below then drops the
            // whole request.
            if (d != null) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), formatDecimal(d.doubleValue()).toString());
            }
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            // The nonce goes in last, before serialization, so every encrypted payload differs
            // even when the other fields repeat.
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), nextNonce());
            // Logs the params before they are encrypted.
            Logger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Serializes after all puts, so anything added to params after this line would not be
            // sent.
            String encrypt = AESUtils.encrypt(params.toString());
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), encrypt);
            RequestBuilder2.builder(this.context).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same encrypted flow with nine data fields. The keys of d and d2 are only present when
     * those values are non-null.
     */
    public void sendDetailedEvent(String str, int i, Double d, String str2, Double d2, String str3, String str4, String str5, String str6, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), i);
            if (d != null) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), formatDecimal(d.doubleValue()).toString());
            }
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str2);
            if (d2 != null) {
                // Unlike d, d2 is stored as a raw double without rounding to three places.
                // org.json rejects NaN and infinite values here with an exception, which the catch
                // absorbs.
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), d2.doubleValue());
            }
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str5);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str3);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str6);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str4);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), nextNonce());
            Logger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + params.toString());
            String encrypt = AESUtils.encrypt(params.toString());
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), encrypt);
            RequestBuilder2.builder(this.context).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the int and string unencrypted, directly in the body, through the inherited
     * requestBuilder() rather than RequestBuilder2, and without a nonce.
     */
    public void sendPlainEvent(String str, int i, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), i);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts one string field unencrypted through requestBuilder().
     */
    public void sendKeyedRequest(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object, so the server gets only the URL and whatever the builder adds.
     */
    public void fetchDefaults(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            requestBuilder().url(url).json(new JSONObject()).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as sendKeyedRequest, with one unencrypted string field sent through
     * requestBuilder().
     */
    public void sendSingleField(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same single-field body as sendKeyedRequest, but sent through
     * RequestBuilder2.builder(this.context) like the encrypted senders.
     */
    public void sendKeyedRequestAsync(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            RequestBuilder2.builder(this.context).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rounds to exactly three decimal places, and callers send the result with toString. For
     * example, 1.0625 becomes "1.063", and 2.0 becomes "2.000".
     */
    public BigDecimal formatDecimal(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        // Rounding mode 4 is BigDecimal's ROUND_HALF_UP. new BigDecimal(double) keeps the exact
        // binary value, so 0.1 rounds from 0.1000000000000000055 to 0.100.
        BigDecimal scale = new BigDecimal(d).setScale(3, 4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return scale;
    }

    /**
     * Builds the same params as sendEncryptedEvent but does not log them before encryption.
     */
    public void sendEncryptedBasic(String str, int i, Double d, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), i);
            if (d != null) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), formatDecimal(d.doubleValue()).toString());
            }
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), nextNonce());
            String encrypt = AESUtils.encrypt(params.toString());
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), encrypt);
            RequestBuilder2.builder(this.context).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
