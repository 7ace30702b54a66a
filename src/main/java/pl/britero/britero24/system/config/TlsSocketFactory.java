/*
 * Every socket is made by a wrapped factory taken from a TLS SSLContext, which is set up with the
 * given trust managers, no key managers and the given random source. Each socket returned is then
 * narrowed twice: its enabled protocols are set first, then its cipher suites are replaced by the
 * wrapped factory's default list after filtering. The suite lists are filtered again on every
 * socket and every query. Nothing is cached except the wrapped factory.
 */
package pl.britero.britero24.system.config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Wrapper nad standardowa fabryka socketow SSL, wymusza TLSv1.1 i TLSv1.2 oraz
 * nie pozwala wybrac szyfru RC4.
 */
public class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * Standardowa biblioteczna fabryka socketow, do ktorej delegowane sa wywolania.
	 */
	private SSLSocketFactory internalSSLSocketFactory;

	private static final String RC4 = "RC4";

	public TlsSocketFactory(TrustManager[] trustManagers, SecureRandom secureRandom) throws KeyManagementException, NoSuchAlgorithmException {
		// "TLS" only selects the context type; the protocol versions a socket may use are narrowed
		// per socket afterwards.
		SSLContext context = SSLContext.getInstance("TLS");
		// Passing null key managers means this context has no client certificate to present, so
		// server trust is decided solely by the supplied trust managers.
		context.init(null, trustManagers, secureRandom);
		internalSSLSocketFactory = context.getSocketFactory();
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return getDefaultCipherSuitesSafe();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return getSupportedCipherSuitesSafe();
	}

	@Override
	public Socket createSocket(Socket rawSocket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already open socket, and autoClose decides whether closing the SSL
		// socket also closes rawSocket. The cast expects the wrapped factory to return an
		// SSLSocket.
		SSLSocket socket = (SSLSocket) enableTLSOnSocket(internalSSLSocketFactory.createSocket(rawSocket, host, port, autoClose));
		// Suites come from the filtered default list, not the supported list, so a suite that is
		// supported but not a default stays disabled.
		socket.setEnabledCipherSuites(getDefaultCipherSuitesSafe());
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		SSLSocket socket = (SSLSocket) enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
		socket.setEnabledCipherSuites(getDefaultCipherSuitesSafe());
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		SSLSocket socket = (SSLSocket) enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
		socket.setEnabledCipherSuites(getDefaultCipherSuitesSafe());
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		SSLSocket socket = (SSLSocket) enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
		socket.setEnabledCipherSuites(getDefaultCipherSuitesSafe());
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		SSLSocket socket = (SSLSocket) enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
		socket.setEnabledCipherSuites(getDefaultCipherSuitesSafe());
		return socket;
	}

	private Socket enableTLSOnSocket(Socket socket) {
		// A null or non-SSL socket is returned as is, and only SSLSocket instances get their
		// protocols restricted.
		if (socket != null && socket instanceof SSLSocket) {
			((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.1", "TLSv1.2" });
		}
		return socket;
	}

	/**
	 * Pobiera bezpieczne szyfrowanie - bez RC4.
	 */
	private String[] getDefaultCipherSuitesSafe() {
		String[] defaultCipherSuites = internalSSLSocketFactory.getDefaultCipherSuites();
		List<String> defaultCipherSuitesList = new ArrayList<String>();
		for (String string : defaultCipherSuites) {
			// Case-insensitive substring test. For example, "TLS_ECDHE_RSA_WITH_RC4_128_SHA" is
			// dropped, while "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256" is kept.
			if (!string.toLowerCase().contains(RC4.toLowerCase())) {
				defaultCipherSuitesList.add(string);
			}
		}
		// Order of the remaining suites is preserved. If every default suite matched, the result
		// is an empty array.
		return defaultCipherSuitesList.toArray(new String[defaultCipherSuitesList.size()]);
	}

	/**
	 * Pobiera bezpieczne szyfrowanie - bez RC4.
	 */
	private String[] getSupportedCipherSuitesSafe() {
		// Same filter applied to the supported list. It is only returned from
		// getSupportedCipherSuites and is never set on a socket.
		String[] supportedCipherSuites = internalSSLSocketFactory.getSupportedCipherSuites();
		List<String> supportedCipherSuitesList = new ArrayList<String>();
		for (String string : supportedCipherSuites) {
			if (!string.toLowerCase().contains(RC4.toLowerCase())) {
				supportedCipherSuitesList.add(string);
			}
		}
		return supportedCipherSuitesList.toArray(new String[supportedCipherSuitesList.size()]);
	}

}
