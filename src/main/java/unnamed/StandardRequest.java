package unnamed;

import eu.pelravex.android.finance.communication.parser.QueryResponseImpl;
import eu.pelravex.android.finance.communication.query.serializer.request.QueryImpl;
import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.model.data.BankingPackage;

import java.io.StringWriter;

import org.simpleframework.xml.core.Persister;

/**
 * Sends a query as the protocol's XML: the query's elements become its body (GET packages or one
 * POST), the XML goes over the connection, and the answer is parsed (BaseQueryResponseConverter,
 * bound in the Persister) into its header and packages. Each received package is also kept in the
 * package provider.
 */
public class StandardRequest implements Request2 {

	protected final QueryImpl query;
	protected final Connection connection;
	protected final RequestOptions options;
	protected final ActionPackageProvider cacheManager;
	protected final Persister persister;

	public StandardRequest(QueryImpl query, Connection connection, RequestOptions options,
			ActionPackageProvider cacheManager, Persister persister) {
		this.query = query;
		this.connection = connection;
		this.options = options;
		this.cacheManager = cacheManager;
		this.persister = persister;
	}

	@Override
	public CommunicationResponse execute() throws Exception {
		query.setRequestBody(query.getQueryElements());
		StringWriter body = new StringWriter();
		persister.write(query, body);
		String answer = connection.send(body.toString());
		QueryResponseImpl response = persister.read(QueryResponseImpl.class, answer);
		PackageContainer packages = new PackageContainer();
		for (BankingPackage bankingPackage : response.getPackages()) {
			packages.put(bankingPackage);
			if (cacheManager != null) {
				cacheManager.put(bankingPackage);
			}
		}
		return new CommunicationResponse(response.getHeader(), packages);
	}

	public RequestOptions getOptions() {
		return options;
	}
}
