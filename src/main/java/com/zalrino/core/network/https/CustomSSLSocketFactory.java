/*
 * Wraps a TLS socket factory so that, on Android releases below API 21, each socket it hands out
 * has only the non-SSL protocols enabled. The constructor builds the wrapped factory from a TLS
 * SSLContext using the given trust manager. It then takes the protocol list from a short-lived
 * default socket. Every createSocket overload forwards to that factory and passes the result
 * through patch, which applies the list. Cipher-suite queries go straight to the wrapped factory.
 */
package com.zalrino.core.network.https;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CustomSSLSocketFactory extends SSLSocketFactory {
    /**
     * Set before any IOException can occur in the constructor, so it is non-null whenever
     * construction returns normally.
     */
    SSLSocketFactory delegate;
    /**
     * Stays null if the probe socket is null or its creation throws an IOException.
     */
    private String[] protocols;

    public CustomSSLSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null array makes SSLContext.init fall back to the installed default trust
            // managers, so a null argument means default trust.
            TrustManager[] trustManagers = null;
            if (trustManager != null) {
                trustManagers = new TrustManager[]{trustManager};
            }
            sslContext.init(null, trustManagers, new SecureRandom());
            delegate = sslContext.getSocketFactory();

            // Collect every supported protocol except the SSL ones
            final SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> sslList = new LinkedList<String>();
                String[] supportedProtocols = socket.getSupportedProtocols();
                for (String mSupportedProtocol : supportedProtocols) {
                    // For example "SSLv3" upper-cases to "SSLV3" and is dropped, while "TLSv1.2"
                    // is kept.
                    if (!mSupportedProtocol.toUpperCase().contains("SSL")) {
                        sslList.add(mSupportedProtocol);
                    }
                }
                protocols = sslList.toArray(new String[sslList.size()]);
                socket.close();
            }
        } catch (GeneralSecurityException e) {
            // Only getInstance or init can raise this, so the context could not be set up at all.
            throw new AssertionError(); // The system has no TLS. Just give up.
        } catch (IOException e) {
            // Reached only from creating or closing the probe socket, after delegate is assigned,
            // so the factory still works but protocols may be unset.
            e.printStackTrace();
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return patch(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    // Below API 21, enable only the non-SSL protocols
    private Socket patch(Socket s) {
        // Non-SSL sockets are returned unchanged.
        if (s instanceof SSLSocket) {
            // From API 21 on, the platform's own enabled protocols are left as they are.
            if (Build.VERSION.SDK_INT < 21) {
                ((SSLSocket) s).setEnabledProtocols(protocols);
            }
        }
        return s;
    }
}
