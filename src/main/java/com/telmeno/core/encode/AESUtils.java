/*
 * Symmetric encryption for text exchanged with the server. Each direction builds a fresh AES
 * cipher keyed from a decoded constant. Text is handled as UTF-8 and ciphertext as unwrapped
 * Base64.
 */
package com.telmeno.core.encode;

import android.util.Base64;

import com.syvetor.vipgift.CipherUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the bodies the server exchanges: the text is encrypted with the app's key and carried as Base64.
 */
public final class AESUtils {
    private static final String KEY = CipherUtil.decode(new byte[]{}, new byte[]{});

    private static Cipher cipher(int mode) throws Exception {
        // the key text is hashed to the 128 bits AES takes
        byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
        // No IV is used or sent, so both sides need only the shared key. PKCS5 padding rounds the
        // data up to 16-byte blocks, so 20 bytes of text become 32 bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    /**
     * A new Cipher is built on every call, so concurrent calls share no cipher state.
     */
    public static String encrypt(String text) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Throws on malformed Base64, or when the padding check fails, for example because the text
     * was encrypted under a different key.
     */
    public static String decrypt(String text) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(data, StandardCharsets.UTF_8);
    }
}
