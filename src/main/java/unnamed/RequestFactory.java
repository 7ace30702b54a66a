package unnamed;

/**
 * Builds the request that sends a query.
 */
public interface RequestFactory {

	Request2 create(QueryData queryData, RequestOptions options);
}
