/*
 * Wraps another SSLSocketFactory and limits each SSL socket it creates to TLS 1.2 and 1.3 on API
 * 29 and later, or to TLS 1.2 alone on older releases. Cipher suite queries pass straight through
 * to the delegate. Each createSocket overload calls the matching delegate method and then passes
 * the result through enforceTls. A socket that is not an SSLSocket is returned unchanged.
 */
package app.protection;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enforceTls(this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enforceTls(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enforceTls(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enforceTls(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enforceTls(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * The version split follows the platform enabling TLS 1.3 from API 29; setEnabledProtocols
     * throws IllegalArgumentException if the socket does not support a listed protocol.
     */
    public static Socket enforceTls(Socket s) {
        if (s != null && (s instanceof SSLSocket)) {
            if (Build.VERSION.SDK_INT >= 29) {
                ((SSLSocket) s).setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.3"});
            } else {
                ((SSLSocket) s).setEnabledProtocols(new String[]{"TLSv1.2"});
            }
        }
        return s;
    }
}
