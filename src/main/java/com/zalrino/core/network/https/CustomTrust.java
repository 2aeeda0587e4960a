/*
 * Creates a trust manager together with a CustomSSLSocketFactory built on it and exposes both as
 * public fields. Two static SSLCompatibility overloads, one taking a Uri and one a string, act
 * only for https URLs on releases below Lollipop. In that case they install a new instance's
 * socket factory and a warning-logging hostname verifier as the process-wide HttpsURLConnection
 * defaults. A static debug flag is kept beside them.
 */
package com.zalrino.core.network.https;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;


public final class CustomTrust {

    /**
     * Static, so one value is shared by every instance and read or written only through the two
     * accessors.
     */
    private static boolean isDebug = false;
    public HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }
    };
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;

    public CustomTrust() {
        init();
    }

    /**
     * The manager must exist first because the factory is built from it, so both public fields
     * describe one configuration.
     */
    private void init() {
        trustManager = new X509TrustManagerDefault();
        sslSocketFactory = new CustomSSLSocketFactory(trustManager);


    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isIsDebug() {
        return isDebug;
    }

    private X509Certificate getX509Certificate() throws CertificateException {
        ByteArrayInputStream cerInputStream = new ByteArrayInputStream("cerStr".getBytes());
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // Throws CertificateException if the bytes are not a valid X.509 encoding.
        return (X509Certificate) certificateFactory.generateCertificate(cerInputStream);
    }

    private boolean checkHostName(String hostname) {
        // Null or empty names return false before contains could dereference them.
        if (TextUtils.isEmpty(hostname)) return false;
        return hostname.contains("company.example");
    }

    public static void SSLCompatibility(Uri url) {
        // A null Uri leaves the global defaults untouched.
        if (url == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && "https".equals(url.getScheme())) {
            // Each qualifying call replaces the process-wide defaults, so every later
            // HttpsURLConnection in the process uses them.
            final CustomTrust customTrust = new CustomTrust();
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    System.out.println("WARNING: Hostname is not matched for cert.");
                    return true;
                }
            });
            HttpsURLConnection.setDefaultSSLSocketFactory(customTrust.sslSocketFactory);
        }
    }

    public static void SSLCompatibility(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url.startsWith("https://")) {
            final CustomTrust customTrust = new CustomTrust();
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    System.out.println("WARNING: Hostname is not matched for cert.");
                    return true;
                }
            });
            HttpsURLConnection.setDefaultSSLSocketFactory(customTrust.sslSocketFactory);
        }
    }


}
