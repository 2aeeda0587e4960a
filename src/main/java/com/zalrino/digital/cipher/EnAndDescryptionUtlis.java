/*
 * Holds one process-wide set of keys for server traffic: a 1024-bit RSA pair and a random
 * 8-character DES key, both made once in the private constructor through the lazy getInstance.
 * getEncryptMessageByPublicKey wraps the DES key with the built-in server RSA key and caches the
 * Base64 result. handleEncryptMessage does the reverse for a reply: it unwraps the reply's Key
 * with a given private key and passes Info to DESUtil. The key strings are Base64 of the X.509 and
 * PKCS#8 encodings.
 */
package com.zalrino.digital.cipher;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 公钥加密私钥解密：客户端持有一对 RSA 秘钥（公钥随请求发给服务端）和一个 DES 秘钥；
 * DES 秘钥用服务端公钥加密后放在请求头 Key，服务端返回的 EncryptInfo 用客户端私钥解开。
 */
public class EnAndDescryptionUtlis {
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    /**
     * Holds 62 letters and digits; each DES key character is drawn from here.
     */
    private static final String DES_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    //服务端公钥
    private static final String SERVER_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAksAcjRjSHGeJFNLgkNQPmE2uGgoU6H4UgpRJ++qGZztj0Zfi1knmDXeo245FjlK1p64Su23IRmoHpDfQLOoEOzbB13Z7UIz9jx13KUPsIzZ80PMliOris22+eVMEFSVXqQeO1oKNsRLOl9szC7WY5MS0YNMs1pwjP3bcslKEUurJsPUgD4dH6vyWlmuAkGmrKWJRlJDSNm7+10r0fPQshsi9tIgZRjcQjs2tXjdI6yA0hpQmdGF7GrpoEA+nUNnDhjwHzzh/MSmZ6KXSzXjsqXDtzzEa3NELel0IsCfPw9e9iogFWPImo9gPi+R/njjN5g/O/s7s9ZgEWMD1t6PcTQIDAQAB";

    /**
     * volatile lets the double-checked getInstance see a fully built object.
     */
    private static volatile EnAndDescryptionUtlis instance;

    private final String mPublicKeyString;
    private final String mPrivateKeyString;
    private final String desKey;
    /**
     * Filled on the first successful getEncryptMessageByPublicKey call.
     */
    private String encryptMessageByPublicKey;

    private EnAndDescryptionUtlis() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KeyPair keyPair = generator.generateKeyPair();
            mPublicKeyString = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
            mPrivateKeyString = Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded());
        } catch (Exception e) {
            // Without a key pair there is no usable object, so construction fails.
            throw new IllegalStateException(e);
        }
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        // Eight ASCII characters give exactly the 8 UTF-8 bytes that DESKeySpec needs.
        for (int i = 0; i < 8; i++) {
            key.append(DES_CHARS.charAt(random.nextInt(DES_CHARS.length())));
        }
        desKey = key.toString();
    }

    public static EnAndDescryptionUtlis getInstance() {
        if (instance == null) {
            synchronized (EnAndDescryptionUtlis.class) {
                // Checked again under the lock, so two first calls racing each other build only
                // one instance.
                if (instance == null) {
                    instance = new EnAndDescryptionUtlis();
                }
            }
        }
        return instance;
    }

    public String getmPublicKeyString() {
        return mPublicKeyString;
    }

    public String getmPrivateKeyString() {
        return mPrivateKeyString;
    }

    public String getDesKey() {
        return desKey;
    }

    /**
     * DES 秘钥经服务端公钥 RSA 加密后的 Base64 串（请求头 Key）
     */
    public String getEncryptMessageByPublicKey() {
        // On failure the method returns the empty string and leaves the cache unset, so the next
        // call tries again.
        if (encryptMessageByPublicKey == null) {
            try {
                Cipher cipher = Cipher.getInstance(RSA);
                cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(SERVER_PUBLIC_KEY))));
                encryptMessageByPublicKey = Base64.getEncoder()
                        .encodeToString(cipher.doFinal(desKey.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return encryptMessageByPublicKey;
    }

    /**
     * 用私钥解开 Key 得到 DES 秘钥，再解密 Info；失败返回 null
     */
    public String handleEncryptMessage(EncryptInfo encryptInfo, String privateKey) {
        // Returns null before any crypto work when Key or Info is missing.
        if (encryptInfo == null || encryptInfo.getKey() == null || encryptInfo.getInfo() == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            // The decrypted bytes are read as UTF-8 text and used as the DES key for Info.
            String key = new String(cipher.doFinal(Base64.getDecoder().decode(encryptInfo.getKey())), StandardCharsets.UTF_8);
            return DESUtil.getDecryptMessage(encryptInfo.getInfo(), key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
