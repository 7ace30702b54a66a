/*
 * Hands out one dependency object per search request. The factory creates the object on the first
 * request for a key, and later requests for that key get the cached instance back.
 */
package eu.pelravex.vas.list;

import app.collect.Factory;
import app.collect.LoadingCache;
import app.collect.MapKeyValueStore;

import search.SearchRequest;

public class CachedProvider<P extends ListDependencies> implements ListDependenciesProvider {

    private LoadingCache<SearchRequest, P> cache;
    private Factory<? extends P, ? super SearchRequest> loader;

    public CachedProvider(Factory<? extends P, ? super SearchRequest> loader) {
        cache = new LoadingCache<SearchRequest, P>(new MapKeyValueStore<SearchRequest, P>()) {
            @Override
            protected P load(SearchRequest arg) {
                return loader.create(arg);
            }
        };
        this.loader = loader;
    }

    @Override
    public P providePresenter(SearchRequest id) {
        // A null request returns null without reaching the cache or the factory.
        if (id == null) {
            return null;
        }

        return cache.get(id);
    }
}
