package unnamed;

import java.net.HttpURLConnection;

/**
 * Prepares each connection to the server before it is used (TLS socket factory, pinning).
 */
public interface HttpConnectionConfigurator {

	void prepareConnection(HttpURLConnection connection) throws Exception;
}
