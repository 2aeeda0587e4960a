package com.zalrino.core.media;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Decrypts protected media: data = 8-byte IV + DES/CBC/PKCS5Padding ciphertext, key = the UTF-8 bytes of
 * the secret key (the scheme of the cipher classes' DESUtil, on raw bytes).
 */
public class ObedienceEncryTools {

    public static byte[] desDecrypt(String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(data, 0, 8));
            return cipher.doFinal(data, 8, data.length - 8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalArgumentException("cannot decrypt media: " + e.getMessage(), e);
        }
    }
}
