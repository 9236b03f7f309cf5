/*
 * Decrypts configuration sent by the server with an RSA private key. The key and the ciphertext
 * both arrive as Base64. The ciphertext is cut into modulus-sized blocks, each block is decrypted
 * with PKCS#1 padding, and the pieces are joined as UTF-8 text.
 */
package com.telmeno.core.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the configuration the server sends encrypted with the app's public key.
 */
public final class RSAUtils {

    /** Decrypts Base64 text with a Base64 PKCS#8 private key; null when it can't be decrypted. */
    public static String decryptByPrivate(String text, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            // the cipher text is a run of blocks of the key's size
            int block = (((java.security.interfaces.RSAKey) key).getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                // Math.min keeps the last read inside the array. A ciphertext length that is not a
                // whole number of blocks makes doFinal throw, which ends in null.
                out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure returns null, whether from bad Base64, a bad key or bad padding, so
            // callers must check for it.
            return null;
        }
    }
}
