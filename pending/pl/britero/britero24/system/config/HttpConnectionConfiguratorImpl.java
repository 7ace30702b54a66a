/*
 * Prepares outgoing connections. An HTTPS connection gets a TlsSocketFactory built around a
 * CertificateTrustManager that receives the injected ApplicationWindowHelper, while a plain HTTP
 * connection is left unchanged. A new trust manager and factory are made on every call.
 */
package pl.britero.britero24.system.config;

import com.google.inject.Inject;

import java.net.HttpURLConnection;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

import unnamed.ApplicationWindowHelper;
import unnamed.CertificateTrustManager;
import unnamed.HttpConnectionConfigurator;

public class HttpConnectionConfiguratorImpl implements HttpConnectionConfigurator {
	@Inject
	private ApplicationWindowHelper applicationWindowHelper;

	@Override
	public void prepareConnection(HttpURLConnection connection) throws Exception {
		if (connection instanceof HttpsURLConnection) {
			HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
			TrustManager[] trustManagers = new TrustManager[] { getTrustManager() };

			// A failure to set up the TLS context in the factory constructor propagates out
			// through prepareConnection's throws clause.
			TlsSocketFactory sslSocketFactory = new TlsSocketFactory(trustManagers, new SecureRandom());
			httpsURLConnection.setSSLSocketFactory(sslSocketFactory);
		}
	}

	private TrustManager getTrustManager() {
		return new CertificateTrustManager(applicationWindowHelper);
	}
}
