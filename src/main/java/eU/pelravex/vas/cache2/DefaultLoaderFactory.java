/*
 * Creates calls that load a value by string name and class from a CacheLoader when they are
 * executed. Each call is an anonymous NoOpCancellable whose execute runs the load on the caller's
 * thread. A writer is held alongside the loader.
 */
package eu.pelravex.vas.cache2;

import eu.pelravex.vas.cache.CacheLoader;
import eu.pelravex.vas.query.NoOpCancellable;

import java.io.IOException;

import eu.pelravex.vas.query.Call2;

public class DefaultLoaderFactory implements LoaderFactory {

    private CacheLoader<? super String> loader;

    private CacheWriter<Object, ? super String> cache;

    public DefaultLoaderFactory(CacheLoader<? super String> loader,
            CacheWriter<Object, ? super String> cache) {
        this.loader = loader;
        this.cache = cache;
    }

    @Override
    public <R> Call2<R> createLoader(final String name, final Class<R> resultClass) {
        return new NoOpCancellable<R>() {
            @Override
            public R execute() throws IOException {
                try {
                    return loader.load(name, resultClass);
                } catch (Exception e) {
                    // Every exception from the loader, checked or unchecked, is rethrown as an
                    // IOException with the original as its cause.
                    throw new IOException(e);
                }
            }
        };
    }
}
