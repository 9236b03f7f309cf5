/*
 * Prepares the security values for requests. sign builds a deterministic SHA-256 hex signature
 * over a JSON object's parameters. encrypt and decrypt wrap AESUtils, and encrypt turns AESUtils'
 * checked exception into an IllegalStateException.
 */
package com.telmeno.core.encode;

import com.syvetor.vipgift.CipherUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Signs the common parameters of a request and encrypts its body ({@link AESUtils}).
 */
public final class EncodeUtils {
    private static final String SIGN_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});

    /** The signature of the parameters: SHA-256 of their values in key order, then the sign key. */
    public static String sign(JSONObject params) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // Keys are sorted so the signature does not depend on the order in which the JSON was
        // built.
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            // Each key is followed by the string form of its value. For example, {b:2, a:1} hashes
            // "a1b2" followed by the sign key.
            text.append(key).append(params.opt(key));
        }
        text.append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform is required to support SHA-256, so this path is only reached
            // through an unchecked failure.
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts a request body. */
    public static String encrypt(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a response body. */
    public static String decrypt(String body) throws Exception {
        // Unlike encrypt, this passes the exception on, so the caller must handle a bad response
        // body.
        return AESUtils.decrypt(body);
    }
}
