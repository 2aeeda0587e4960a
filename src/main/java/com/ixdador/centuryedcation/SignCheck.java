/*
 * Compares the installed package's signing-certificate fingerprint with an expected value given at
 * construction. check() first rejects a null or blank expected value. It then calls
 * getCertificateSHA1Fingerprint, which hashes the first signature with SHA1 and formats it as
 * colon-separated uppercase hex. A missing value or any lookup failure ends in false.
 */
package com.ixdador.centuryedcation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/**
 * Licence check: the installed package's signing certificate (SHA1 fingerprint, "AB:CD:..")
 * must equal the expected one. Unsigned or otherwise signed packages fail.
 */
public class SignCheck {

    private static final String TAG = "SignCheck";
    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * The SHA1 fingerprint of the first signing certificate, or null when there is none.
     */
    public String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed; any further signers play no part in the result.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    hex.append(':');
                }
                // Masking with 0xff turns a negative byte into 0..255 before formatting, so the
                // digest bytes {0x0A, -1} give "0A:FF" rather than a sign-extended value.
                hex.append(String.format("%02X", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every failure, such as an unknown package or an unavailable algorithm, is logged and
            // mapped to null, which check() treats as a mismatch.
            Log.e(TAG, "certificate: " + e.getMessage());
            return null;
        }
    }

    public boolean check() {
        if (realCer == null || realCer.trim().isEmpty()) {
            return false;
        }
        String cer = getCertificateSHA1Fingerprint();
        if (cer == null) {
            return false;
        }
        // Case-insensitive, so a lowercase expected fingerprint still matches the uppercase
        // output.
        return cer.equalsIgnoreCase(realCer.trim());
    }
}
