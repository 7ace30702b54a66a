/*
 * Turns parameters into a query, sends it through the Communicator, and delivers a parsed result.
 * Subclasses supply createQuery and parseResponse. The constructor registers a
 * CachingRequestCallback wrapping this repository with the communicator under the repository key.
 * load records the params, sets the loading flag, builds a QueryRequest with options from
 * cacheConfig, stamps the load mode, notifies executionMode and executes. Responses and errors
 * both clear the flag; only successful responses produce a result, and errors go to the active
 * listener.
 */
package eu.pelravex.android.finance.repository;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;

import unnamed.CachingRequestCallback;
import unnamed.Communicator;
import unnamed.DefaultLoadListener;
import unnamed.ObjectCacheManager;
import unnamed.QueryData;
import unnamed.QueryRequest;
import unnamed.Repository;
import unnamed.RepositoryDescriptor;
import unnamed.RepositoryLoadMode;
import unnamed.RequestCallback;
import unnamed.RequestOptions;
import unnamed.SqlResponse;

/**
 * Base repository implementation.
 * 
 */
public abstract class BaseRepository<Result, Params> extends RepositoryImpl<Result, Params> implements RequestCallback<QueryRequest<QueryData>, SqlResponse> {
	
	protected abstract Result parseResponse(CommunicationResponse response);
	
	/**
	 * Registered with the communicator and used as the callback for every request executed by
	 * load.
	 */
	public RequestCallback loaderCallback;
	
	protected abstract QueryData createQuery(Params params);
	
	/**
	 * Instance field initializers such as defaultListener and listener run after super returns and
	 * before the constructor body, so they are set before the callback is built.
	 */
	public BaseRepository(Communicator communicator, RepositoryDescriptor repositoryKey, ObjectCacheManager cacheManagerFactory) {
		super(communicator, repositoryKey, cacheManagerFactory);
		// cacheManager is assigned by the superclass constructor, so this line must follow super.
		loaderCallback = new CachingRequestCallback(repositoryKey.getModuleName(), cacheManager, this, this);
		communicator.registerCallback(loaderCallback, repositoryKey);
	}
	
	protected RequestOptions createRequestInfo() {
		RequestOptions requestInfo = new RequestOptions();
		requestInfo.setCommunicationType(cacheConfig.getCommunicationType());
		requestInfo.setCacheTime(Integer.valueOf(cacheConfig.getCacheTime()));
		return requestInfo;
	}
	
	@Override
	public void load(Params params, RepositoryLoadMode loadMode) {
		repositoryState.setParams(params);
		// While this flag is set, requestLoad ignores further calls until a response or error
		// clears it.
		setLoading(true);
		QueryRequest query = createRequest(params);
		query.getRequestInfo().setLoadMode(loadMode);
		// In this class only stopLoading reports the matching onRequestFinished.
		executionMode.onRequestStarted();
		executeRequest(query, loaderCallback, repositoryKey);
	}
	
	protected QueryRequest createRequest(Params param) {
		QueryData queryData = createQuery(param);
		RequestOptions requestInfo = createRequestInfo();
		return new QueryRequest<>(queryData, requestInfo);
	}
	
	public void stopLoading() {
		executionMode.onRequestFinished();
	}
	
	@Override
	public void handleResponse(QueryRequest query, SqlResponse sqlResponse) {
		setLoading(false);
		// On an unsuccessful response the flag is cleared, but no result is delivered and no
		// listener is told.
		if (sqlResponse.isSuccess()) {
			updateStateFromResponse(sqlResponse.getResponse());
		}
	}
	
	/**
	 * The parsed result is stored and then handed to deliverResult, which stores it again and
	 * notifies the result listener.
	 */
	protected void updateStateFromResponse(CommunicationResponse communicationResponse) {
		repositoryState.setResult(parseResponse(communicationResponse));
		deliverResult(repositoryState.getResult());
	}
	
	@Override
	public void handleError(QueryRequest query, Exception e) {
		setLoading(false);
		getActiveListener().onLoadError(query, e);
	}
	
	/**
	 * Falls back to defaultListener when setListener was given null.
	 */
	private Repository.LoadListener getActiveListener() {
		return (listener != null ? listener : defaultListener);
	}
	
	/**
	 * Default listener for result of loading data.
	 */
	Repository.LoadListener defaultListener = new DefaultLoadListener(this);
	
	/**
	 * Listener for result of loading data.
	 */
	Repository.LoadListener listener = defaultListener;
	
	@Override
	public void setListener(Repository.LoadListener listener) {
		this.listener = listener;
	}
}
