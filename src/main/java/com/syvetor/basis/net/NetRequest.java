/*
 * Sends a JSON body by POST through Volley and parses the JSON answer. When setEncrypted(true) is
 * called, getBody encrypts the serialized body with EncodeUtils, and parseNetworkResponse decrypts
 * the reply text before it parses it. Both legs read the same flag, so it must be set before the
 * request is queued, and the server's answer must come back in the same form as the body.
 */
package com.syvetor.basis.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telmeno.core.encode.EncodeUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** A POST of a JSON body with a JSON answer; when encrypted, both travel AES-encrypted. */
public class NetRequest extends JsonObjectRequest {
    private boolean encrypted;

    public NetRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public byte[] getBody() {
        // The superclass serializes the JSON body; a null body (no JSON given) goes out as it is,
        // never encrypted.
        byte[] body = super.getBody();
        if (!encrypted || body == null) {
            return body;
        }
        return EncodeUtils.encrypt(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, and falls back to
            // Volley's protocol charset when none is named.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            if (encrypted) {
                text = EncodeUtils.decrypt(text);
            }
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
