package unnamed;

/**
 * A source of one kind of result loaded from the server with PARAMS: requestLoad loads it (or
 * redelivers the stored result), ResultListener receives results and LoadListener load errors.
 * The repository's packages are kept in its ObjectCacheManager.
 */
public interface Repository<RESULT, PARAMS> {

	void requestLoad(PARAMS params, RepositoryLoadMode loadMode);

	void setResultListener(ResultListener<? super RESULT> resultListener);

	void setListener(LoadListener listener);

	/**
	 * Forgets the stored result, so the next requestLoad loads again.
	 */
	void clearState();

	ObjectCache getCache(Class cls);

	void addCacheListener(Class cls, CacheChangeListener listener);

	ObjectCacheManager getCacheManager();

	interface ResultListener<RESULT> {
		void onResult(RESULT result);
	}

	interface LoadListener {
		void onLoadError(QueryRequest query, Exception e);
	}
}
