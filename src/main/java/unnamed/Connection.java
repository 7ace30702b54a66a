/*
 * Each send call makes one blocking HTTP POST over a new connection to the fixed address. The
 * optional configurator adjusts the connection first, then the method, timeouts and headers are
 * set, the UTF-8 body is streamed, and the whole answer is returned as UTF-8 text. The connection
 * is dropped in the finally block, so calls share no state.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The HTTP exchange of one request: the XML query is POSTed to the controller address and the XML
 * answer read back. An answer other than 200 is an IOException carrying the HTTP code.
 */
public class Connection {

	public static final String CONTENT_TYPE = "text/xml; charset=UTF-8";
	/**
	 * Used for both the connect and the read timeout, so each phase may take up to 60 seconds.
	 */
	private static final int TIMEOUT_MS = 60000;

	private final String address;
	private final HttpConnectionConfigurator configurator;
	private final UserAgent userAgent;

	public Connection(String address, HttpConnectionConfigurator configurator, UserAgent userAgent) {
		this.address = address;
		this.configurator = configurator;
		this.userAgent = userAgent;
	}

	public String getAddress() {
		return address;
	}

	public String send(String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			// The configurator runs before the settings below, so any method, timeout, content
			// type or user agent it sets is overwritten.
			if (configurator != null) {
				configurator.prepareConnection(connection);
			}
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setRequestProperty("Content-Type", CONTENT_TYPE);
			if (userAgent != null) {
				connection.setRequestProperty("User-Agent", userAgent.getValue());
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, not the character count, because non-ASCII
			// characters take more than one byte; the body is streamed unbuffered with that
			// Content-Length.
			connection.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			int code = connection.getResponseCode();
			// Any other code, including other 2xx codes, fails the call without reading the answer
			// body.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("Server answered HTTP " + code + " for " + address);
			}
			return readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// The bytes are collected in 8 KB chunks and decoded only at the end, so a multibyte
			// character split between chunks still decodes correctly.
			byte[] chunk = new byte[8192];
			int read;
			while ((read = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, read);
			}
			return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
