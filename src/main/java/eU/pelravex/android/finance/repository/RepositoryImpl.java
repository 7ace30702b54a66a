/*
 * Holds the shared plumbing for repositories: the communicator, a cache manager chosen by the
 * repository key, the cache configuration, and a RepositoryState with result, params and loading
 * flag that StateSaver writes to and reads from a Bundle. requestLoad is the gate: it does nothing
 * while loading, re-delivers the held result when one exists and the mode does not force a reload,
 * and otherwise calls the subclass's load. A cache refresh receiver is registered at construction.
 * refreshOnCacheChange drops the result and reloads with the last params. deliverResult stores
 * each result before notifying resultListener.
 */
package eu.pelravex.android.finance.repository;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.utils.annotations.SaveState;

import unnamed.CacheChangeListener;
import unnamed.CacheNotifications;
import unnamed.CacheRefreshReceiver;
import unnamed.CommunicationTypeRequest;
import unnamed.Communicator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.ObjectCache;
import unnamed.ObjectCacheManager;
import unnamed.QueryData;
import unnamed.QueryRequest;
import unnamed.Repository;
import unnamed.RepositoryDescriptor;
import unnamed.RepositoryListener;
import unnamed.RepositoryLoadMode;
import unnamed.RequestCallback;
import unnamed.RequestTracker;
import unnamed.StateSaver;

public abstract class RepositoryImpl<Result, Params> implements ExtendedRepository {
	
	protected Logger logger = LoggerFactory.getLogger("REPOSITORY");
	protected Repository.ResultListener<? super Result> resultListener;
	public Communicator communicator;
	@SaveState(name = STATE_TAG)
	public RepositoryState<Result, Params> repositoryState = new RepositoryState();
	public ObjectCacheManager cacheManager;
	protected CommunicationTypeRequest cacheConfig = new CommunicationTypeRequest();
	public RepositoryDescriptor repositoryKey;
	public RequestTracker requestTracker = new RequestTracker();
	private static final String STATE_TAG = "REPOSITORY_STATE_TAG";
	/**
	 * Never null, because setExecutionMode replaces null with DEFAULT.
	 */
	public RepositoryListener executionMode = RepositoryListener.DEFAULT;
	
	public abstract void load(Params params, RepositoryLoadMode loadMode);
	
	@Override
	public void onRestoreInstanceState(Object bundle) {
		restoreState((Bundle) bundle);
	}
	
	@Override
	public Object onSaveInstanceState() {
		return saveStateToBundle();
	}
	
	public RepositoryImpl(Communicator communicator, RepositoryDescriptor repositoryKey, ObjectCacheManager cacheManagerFactory) {
		this.communicator = communicator;
		this.repositoryKey = repositoryKey;
		// The cache manager is looked up with repositoryKey.toString(), the same string
		// getUniqueKey returns.
		this.cacheManager = cacheManagerFactory.forKey(repositoryKey.toString());
		// cacheReceiver is declared below, but instance initializers run before this body, so it
		// is already built.
		CacheNotifications.register(cacheReceiver);
		if (logger.isDebugEnabled()) {
			logger.debug("create repository: {} with key: {}", getClass().getName(), repositoryKey);
		}
	}
	
	private final BroadcastReceiver cacheReceiver = new CacheRefreshReceiver(this);
	
	@Override
	public ObjectCache getCache(Class cls) {
		return cacheManager.getCache(cls);
	}
	
	@Override
	public void addCacheListener(Class cls, CacheChangeListener listener) {
		cacheManager.addCacheListener(cls, listener);
	}
	
	/**
	 * Clearing the result makes requestLoad call load whatever REFRESH's forceReload is. If a load
	 * is already running, the refresh is dropped and the result stays null.
	 */
	public void refreshOnCacheChange() {
		if (logger.isDebugEnabled()) {
			logger.debug("repositoryKey: {} cache notification refresh", repositoryKey);
		}
		repositoryState.setResult(null);
		requestLoad(repositoryState.getParams(), RepositoryLoadMode.REFRESH);
	}
	
	@Override
	public ObjectCacheManager getCacheManager() {
		return cacheManager;
	}
	
	@Override
	public void setResultListener(Repository.ResultListener resultListener) {
		this.resultListener = resultListener;
	}
	
	/**
	 * For example, with a held result and a mode whose forceReload is false, the listener gets the
	 * held result with no request. With a null result or a forcing mode, load runs. While loading,
	 * nothing happens.
	 */
	@Override
	public void requestLoad(Object params, RepositoryLoadMode loadMode) {
		if (!isLoading()) {
			if (repositoryState.getResult() == null || loadMode.forceReload) {
				load((Params) params, loadMode);
			} else {
				deliverResult(repositoryState.getResult());
			}
		}
	}
	
	public void executeRequest(final QueryRequest<QueryData> request, RequestCallback<QueryRequest<QueryData>, CommunicationResponse> callback, final Object requestOwner) {
		communicator.execute(request, callback, requestOwner);
	}
	
	@Override
	public CommunicationTypeRequest getCacheConfig() {
		return cacheConfig;
	}
	
	@Override
	public void setCacheConfig(CommunicationTypeRequest cacheConfig) {
		this.cacheConfig = cacheConfig;
	}
	
	@Override
	public Bundle saveStateToBundle() {
		Bundle bundle = new Bundle();
		StateSaver.save(this, bundle);
		return bundle;
	}
	
	public void restoreState(Bundle bundle) {
		if (bundle != null) {
			StateSaver.restore(this, bundle);
		}
	}
	
	public Params getParams() {
		return repositoryState.getParams();
	}
	
	@Override
	public void setExecutionMode(RepositoryListener executionMode) {
		this.executionMode = executionMode;
		if (executionMode == null) {
			this.executionMode = RepositoryListener.DEFAULT;
		}
	}
	
	/**
	 * The result is stored even with no listener attached, so a later requestLoad can re-deliver
	 * it.
	 */
	public void deliverResult(Result result) {
		repositoryState.setResult(result);
		if (resultListener != null) {
			resultListener.onResult(result);
		}
	}
	
	@Override
	public void unregisterReceiver() {
		CacheNotifications.unregister(cacheReceiver);
	}
	
	@Override
	public void registerReceiver() {
		CacheNotifications.register(cacheReceiver);
	}
	
	/**
	 * Only the result is cleared; params and the loading flag are kept.
	 */
	@Override
	public void clearState() {
		repositoryState.setResult(null);
	}
	
	/**
	 * dispatch here always returns true, so executionMode is always told the request finished. A
	 * subclass may override dispatch to return false.
	 */
	public boolean handleRequest(Object request) {
		if (dispatch(request)) {
			executionMode.onRequestFinished();
			return true;
		}
		return false;
	}
	
	public boolean dispatch(Object request) {
		communicator.send(request);
		return true;
	}
	
	public boolean isLoading() {
		return repositoryState.getLoading();
	}
	
	public void setLoading(boolean loading) {
		repositoryState.setLoading(loading);
	}
	
	@Override
	public String getUniqueKey() {
		return repositoryKey.toString();
	}
}
