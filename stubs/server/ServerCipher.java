// Stands in for the backend's side of the app's request/response encryption (RSA-wrapped DES keys, see contracts.md).
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unwraps and wraps the encrypted request and response bodies: decryptDesKey recovers the client's
 * DES key from the Key header with the fixed RSA private key, desDecrypt reads a Base64 text whose
 * first 8 bytes are the CBC IV, and encrypt picks a fresh 8-character DES key from KEY_CHARS,
 * RSA-encrypts it with the client's public key and DES-encrypts the text with a random IV placed
 * ahead of the ciphertext. aesDecrypt undoes the app's order-number AES and returns null instead
 * of throwing on any failure.
 */
final class ServerCipher {
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String DES = "DES/CBC/PKCS5Padding";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The server's private key; its public half is in com.zalrino.digital.cipher.EnAndDescryptionUtlis. */
    private static final String SERVER_PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCSwByNGNIcZ4kU0uCQ1A+YTa4aChTofyGDdUx70uXoP1ASz+SYKcDBh5yunyQAYnVwvhA2xxxDweqkT0Ul7xJ6QiYPggdSgV1CIVmoY+yfQscX4cYN9sFdrq43HdGERBvvD30Qaf6uTz8A6zUPtKuzkEHu7krGmMQ/dskiPyKA8tuk6XCVs4su/QsCi8KMtrajMfQJlNB6qw1XBpV86BcJvU88lSmGDaXQcu6nT3ohNLICiOD2ANnugxqOB4zO0gOUDRnLFJ6dNHnpneJEaYcmwT8EMXmk9Zi6JLhwH3/Z016VdVXE4mzp0D+D7N+nXG1nJ72+ezq1tLZLbGA7h4eEIkIDMYUAmzVHWRWPxbbArNiqOe7iCD4vUZRcO61CdDuknrkJg6cV5YHhFDG9I0NmbEh8qORVpF+obmDrBJdg0iNFRtMgFWOLc0EdYYW++aeKiu+aJtU7DoP/xX0tT0uI0Hwceh6n7wa5VOU2iUHqNn+bi+It8vyfpZn3jVqa71lQoKdoxH1sauORY+zJlczNR6NU3OE0SF5jsrclplT+lgXsCLtX30ktUs4AgUk1rnkEw1nL9Tnjb9TD0Zrjq6jEDuz0bZ78Z7v6oLrylQUsMlpS1FmB6jHsBemnlOuy8VwWPyYaVVkO1MXI6mATWyAjPJwkt8+vxhfYpRPVecfrs7YDRxBNBMo2UQGAlDPP+EPaAyZg57Rtg2+05z3vtW3R2RMzPVi8IjqhDuUIiM/PCpzOtMEzLF+P5j5SaRBkhskfQqvhFX0wCzeKIHKny/qn5Wv5oRcBy0jZEeB9yXqxIMnUp4pVBH2lI5D5XgH4kv1PwC1KQ9i7fJ5f/SeqpnBfQ1xzbHW3XFf760tepGGQdYUIgOZW4qo+i5CTH0wtGreHRjuVWDQKGpsReFCpPArS+fRsXA+3r4vtge8TyzZMUBcHRzO3Q63uQ52tg/dLA7xoQwAszNCPZTFLOw4CYd+Qlxqj+FKx0Uj26bDyV8qB1LllD21JS+hgCFiXqb1M9tfEzKONQjjp29hrBfkKkAB+WXFPxLSikhdr8hWgO6ZcoOGsUkx+jr6AfZyQ6RGMeujO3KI51lXr5mzTinA7xx0Hb3MTbyszQ6c1DF95eEUoaMNZWgs+1ByX+0MCPc0wk3P5Ismx2vCEEEUB3bNq9krHRf/j49QQcmTi2OeOFF68CghAY/hUf0QPP+RnKnmLpTuJ9ZwdvYBIxHrGSZuKE0nBKgZ6/ZVuEB3+3/m/okhS0/1ot/BD6LYp63dX/CEMHN0lmtI+3JF2c58OO9H+oi/g20awIOS1L+a89mVRLm4Dresgnl2Ys0agLoIHHSOr47ZnCz2mXyGYMtMDqSgy3hrUd94/L3mJr+CjmMynCZPtsqHPNcit3KKHLuTSJ5VewpiyS83WKb1Hg4OIc/dHkk5MSrTYG/tpK1p7pM10EuIYP0yzV3U21z6HJuT2qGMGaloA3M3/L87oQiy5IS5ez79gKxKDKiQ7TdFlEqP17bRJId4jDqHMRu4cJbO53sD2HsjXOtRihvsTFNGPvSE1Y4D6YTUepbaLXtQP+Fo=";
    /** The app's AES key for order numbers (utils/AppConfig.APP_PWD). */
    static final String APP_PWD = "ZalriNoAppPwd016";

    private ServerCipher() {
    }

    /** Header "Key": the client's DES key, RSA-encrypted with the server public key. */
    static String decryptDesKey(String headerKey) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_PRIVATE_KEY))));
        return new String(cipher.doFinal(Base64.getDecoder().decode(headerKey)), StandardCharsets.UTF_8);
    }

    static String desDecrypt(String text, String desKey) throws Exception {
        byte[] in = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.DECRYPT_MODE, desKey(desKey), new IvParameterSpec(in, 0, 8));
        return new String(cipher.doFinal(in, 8, in.length - 8), StandardCharsets.UTF_8);
    }

    static String desEncrypt(String text, String desKey) throws Exception {
        byte[] iv = new byte[8];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.ENCRYPT_MODE, desKey(desKey), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[8 + body.length];
        System.arraycopy(iv, 0, out, 0, 8);
        System.arraycopy(body, 0, out, 8, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** EncryptInfo {Key: RSA(fresh DES key) with the client's public key, Info: DES(text)}. */
    static JsonObject encrypt(String text, String clientPublicKey) throws Exception {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 8; i++) key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(clientPublicKey))));
        JsonObject info = new JsonObject();
        info.addProperty("Key", Base64.getEncoder().encodeToString(cipher.doFinal(key.toString().getBytes(StandardCharsets.UTF_8))));
        info.addProperty("Info", desEncrypt(text, key.toString()));
        return info;
    }

    /** Undoes AESUtil.aesEncrypt(orderNo, APP_PWD) (AES/ECB/PKCS5Padding, Base64); null if it is not such a text. */
    static String aesDecrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APP_PWD.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static javax.crypto.SecretKey desKey(String key) throws Exception {
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
    }
}
