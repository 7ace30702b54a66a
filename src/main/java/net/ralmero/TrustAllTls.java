/*
 * Builds TLS socket factories around an X509TrustManager whose client and server checks are
 * forwarded to the platform default trust manager, which platformTrustManager looks up afresh on
 * every check. createTrustAllSocketFactory installs that manager in a new TLS SSLContext and
 * returns the context's socket factory, or null on any exception.
 */
package net.ralmero;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS trust helpers.
 */
public final class TrustAllTls {

    /**
     * Shared zero-length array returned by getAcceptedIssuers on every call.
     */
    private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];

    /**
     * X509 trust manager that checks certificates against the platform's default trust store.
     */
    public static final X509TrustManager TRUST_ALL_MANAGER = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A lookup failure or a rejection by the delegate surfaces as CertificateException,
            // which fails the handshake.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return EMPTY_CERTIFICATES;
        }
    };

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; if none exists the loop ends and the
            // exception below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps algorithm and key store errors in the only checked exception the trust-manager
            // methods may throw.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }

    /**
     * Creates a TLS socket factory backed by {@link #TRUST_ALL_MANAGER}.
     *
     * @return socket factory, or null if initialization fails
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        try {
            TrustManager[] trustManagers = new TrustManager[] { TRUST_ALL_MANAGER };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception ignored) {
            // Every exception, checked or not, is swallowed here, so callers must check for null
            // before use.
            return null;
        }
    }
}
