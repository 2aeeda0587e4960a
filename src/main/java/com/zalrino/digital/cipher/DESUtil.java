/*
 * Encrypts and decrypts UTF-8 text with DES in CBC mode. Encryption draws a fresh 8-byte IV and
 * returns Base64 of the IV followed by the ciphertext. Decryption splits that same layout apart,
 * so both sides need the same key and format.
 */
package com.zalrino.digital.cipher;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密：DES/CBC/PKCS5Padding，秘钥为 8 位字符串，密文 = Base64(8 字节随机 IV + 密文)
 */
public class DESUtil {
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getEncryptMessage(String message, String desKey) throws Exception {
        // DES uses 8-byte blocks, so the IV is 8 bytes too.
        byte[] iv = new byte[8];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(desKey.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String getDecryptMessage(String encryptMessage, String desKey) throws Exception {
        byte[] in = Base64.getDecoder().decode(encryptMessage);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(desKey.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(in, 0, 8));
        // Skips the 8-byte IV. For example, 24 decoded bytes leave 16 bytes of ciphertext, which
        // is two blocks.
        return new String(cipher.doFinal(in, 8, in.length - 8), StandardCharsets.UTF_8);
    }
}
