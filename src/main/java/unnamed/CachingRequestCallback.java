package unnamed;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.android.finance.repository.BaseRepository;
import eu.pelravex.model.data.BankingPackage;

/**
 * Puts the packages of a successful answer into the repository's cache, then hands the answer (or
 * the error) to the repository and tells its owner that the request is over (its progress hides).
 */
public class CachingRequestCallback implements RequestCallback<QueryRequest<QueryData>, CommunicationResponse> {

	private final ObjectCacheManager cacheManager;
	private final RequestCallback<QueryRequest<QueryData>, SqlResponse> target;
	private final BaseRepository owner;

	public CachingRequestCallback(String moduleName, ObjectCacheManager cacheManager,
			RequestCallback<QueryRequest<QueryData>, SqlResponse> target, BaseRepository owner) {
		this.cacheManager = cacheManager;
		this.target = target;
		this.owner = owner;
	}

	@Override
	public void handleResponse(QueryRequest<QueryData> query, CommunicationResponse response) {
		SqlResponse sqlResponse = new SqlResponse(response);
		if (sqlResponse.isSuccess() && response.getPackageMap() != null) {
			for (BankingPackage bankingPackage : response.getPackageMap().getPackages()) {
				cacheManager.put(bankingPackage);
			}
		}
		target.handleResponse(query, sqlResponse);
		owner.stopLoading();
	}

	@Override
	public void handleError(QueryRequest<QueryData> query, Exception e) {
		target.handleError(query, e);
		owner.stopLoading();
	}
}
