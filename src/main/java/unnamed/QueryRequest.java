package unnamed;

/**
 * One request a repository sends: its query and how it is to be sent.
 */
public class QueryRequest<Q> {

	private final Q queryData;
	private final RequestOptions requestInfo;

	public QueryRequest(Q queryData, RequestOptions requestInfo) {
		this.queryData = queryData;
		this.requestInfo = requestInfo;
	}

	public Q getQueryData() {
		return queryData;
	}

	public RequestOptions getRequestInfo() {
		return requestInfo;
	}
}
