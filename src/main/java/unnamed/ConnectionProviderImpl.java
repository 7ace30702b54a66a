package unnamed;

import com.google.inject.Inject;

import eu.pelravex.android.finance.app.config.ServerAddress;

/**
 * A new HTTP connection to the configured server address for every request.
 */
public class ConnectionProviderImpl implements ConnectionProvider {

	@Inject
	private ServerAddress serverAddress;

	@Inject
	private HttpConnectionConfigurator configurator;

	@Inject
	private UserAgent userAgent;

	@Override
	public Connection getConnection(RequestOptions options) {
		return new Connection(serverAddress.getServerAddress(), configurator, userAgent);
	}
}
