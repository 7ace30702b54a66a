/*
 * Repository for post calls. Params are cast to PostInfoImpl and wrapped in a PostQuery, and the
 * constructor swaps the load listener for a PostLoadListener. handleResponse brackets the base
 * handling with RepositoryEvents: the response header is reported before the result is processed,
 * and a step is reported after delivery only on success. Callers subscribe per StepResult class
 * through on().
 */
package eu.pelravex.android.finance.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import unnamed.Communicator;
import unnamed.ObjectCacheManager;
import unnamed.PostLoadListener;
import unnamed.PostQuery;
import unnamed.QueryData;
import unnamed.Repository;
import unnamed.RepositoryDescriptor;
import unnamed.RepositoryEvents;
import unnamed.SqlResponse;
import unnamed.StepResult;
import unnamed.QueryRequest;

public abstract class PostRepository<V, K extends PostInfo> extends BaseRepository {
	
	@Override
	protected QueryData createQuery(Object params) {
		// Params that are not PostInfoImpl fail here with ClassCastException.
		return createPostQuery((PostInfoImpl) params);
	}
	
	public PostRepository(Communicator communicator, RepositoryDescriptor repositoryKey, ObjectCacheManager cacheManagerFactory) {
		super(communicator, repositoryKey, cacheManagerFactory);
		// postListener is already initialized here, because field initializers run before the
		// constructor body.
		setListener(postListener);
	}
	
	protected QueryData createPostQuery(PostInfoImpl postInfo) {
		return new PostQuery(postInfo);
	}
	
	Repository.LoadListener postListener = new PostLoadListener(this);

	private final RepositoryEvents events = new RepositoryEvents();

	/**
	 * Where the events of the given class that this repository's responses bring are handled.
	 */
	public RepositoryEvents.Binding on(Class<? extends StepResult> type) {
		return events.on(type);
	}

	/**
	 * An Auth header is reported first; an accepted post is reported as a StepEvent once its
	 * result is delivered.
	 */
	@Override
	public void handleResponse(QueryRequest query, SqlResponse sqlResponse) {
		// The header is reported whether or not the response succeeded, and before any result is
		// delivered.
		events.onResponse(sqlResponse.getResponse().getResponseHeader());
		super.handleResponse(query, sqlResponse);
		if (sqlResponse.isSuccess()) {
			// Runs after super has delivered the result, so step handlers see the repository state
			// already updated.
			events.onStep(sqlResponse.getResponse().getResponseHeader());
		}
	}
}
