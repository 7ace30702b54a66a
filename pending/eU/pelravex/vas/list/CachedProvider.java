package eu.pelravex.vas.list;

import app.collect.Factory;
import app.collect.LoadingCache;
import app.collect.MapKeyValueStore;

import presenters.PresenterKey;

/**
 * Gives one dependencies object per presenter key. The loader creates it on first request, and
 * later requests reuse it.
 */
public class CachedProvider<P extends ListDependencies> implements ListDependenciesProvider {

    private LoadingCache<PresenterKey, P> cache;
    private Factory<? extends P, ? super PresenterKey> loader;

    public CachedProvider(Factory<? extends P, ? super PresenterKey> loader) {
        cache = new LoadingCache<PresenterKey, P>(new MapKeyValueStore<PresenterKey, P>()) {
            @Override
            protected P load(PresenterKey arg) {
                return loader.create(arg);
            }
        };
        this.loader = loader;
    }

    @Override
    public P providePresenter(PresenterKey id) {
        // A null key returns null without calling the cache or the loader.
        if (id == null) {
            return null;
        }

        return cache.get(id);
    }
}
