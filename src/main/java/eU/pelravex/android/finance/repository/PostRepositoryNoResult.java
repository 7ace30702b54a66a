/*
 * Post repository for calls with no payload to keep. Parsing always yields null, so a successful
 * post delivers a null result, and requestLoad will always reload instead of re-delivering a held
 * result.
 */
package eu.pelravex.android.finance.repository;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;

import unnamed.Communicator;
import unnamed.ObjectCacheManager;
import unnamed.RepositoryDescriptor;

public class PostRepositoryNoResult extends PostRepository {
	
	public PostRepositoryNoResult(Communicator communicator, RepositoryDescriptor repositoryKey, ObjectCacheManager cacheManagerFactory) {
		super(communicator, repositoryKey, cacheManagerFactory);
	}
	
	@Override
	protected Object parseResponse(CommunicationResponse communicationResponse) {
		return parseNoResult(communicationResponse);
	}
	
	protected Void parseNoResult(CommunicationResponse communicationResponse) {
		return null;
	}
}
