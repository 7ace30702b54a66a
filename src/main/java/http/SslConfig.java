/*
 * Builds a TLS socket factory and trust manager that trust only the two certificates bundled as
 * assets, and puts them on an OkHttp builder. The pair is built on the first applyTo call and kept
 * in a static field for later builders. If building throws, nothing is cached, and the next call
 * tries again.
 */
package http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;

import okhttp3.OkHttpClient;

final class SslConfig {
    /**
     * Null until buildTrust finishes without an exception.
     */
    private static Pair<SSLSocketFactory, X509TrustManager> cachedTrust;

    private static InputStream openAsset(Context context, final String certAsset)
            throws IOException {
        return context.getAssets().open(certAsset);
    }

    private static Pair<SSLSocketFactory, X509TrustManager> buildTrust(Context context)
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException,
            KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty keystore; the keystore must be loaded before entries
        // can be added.
        keyStore.load(null, null);
        // Each certificate needs its own alias, because reusing an alias would overwrite the
        // earlier entry.
        loadCertificate(context, certificateFactory, keyStore, "vas_root.cer", "root");
        loadCertificate(context, certificateFactory, keyStore, "vas_intermediate.cer",
                "intermediate");
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // OkHttp's sslSocketFactory needs the X509TrustManager passed explicitly, so exactly one
        // of them is required.
        if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; a null SecureRandom uses the
            // default source.
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            return new Pair<>(sslContext.getSocketFactory(), x509TrustManager);
        }
        throw new IOException(
                "Unexpected default trust managers:" + Arrays.toString(trustManagers));
    }

    private static void loadCertificate(Context context, CertificateFactory certificateFactory,
            KeyStore keyStore, String assetName, String alias)
            throws IOException, CertificateException, KeyStoreException {
        InputStream stream = openAsset(context, assetName);
        Certificate certificate;
        try {
            certificate = certificateFactory.generateCertificate(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        // The entry is added only after the certificate has parsed without error.
        keyStore.setCertificateEntry(alias, certificate);
    }

    static void applyTo(Context context, OkHttpClient.Builder builder)
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException,
            KeyManagementException {
        ensureTrust(context);
        builder.sslSocketFactory(cachedTrust.getFirst(), cachedTrust.getSecond());
    }

    private static void ensureTrust(Context context)
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException,
            KeyManagementException {
        if (cachedTrust == null) {
            cachedTrust = buildTrust(context);
        }
    }
}
