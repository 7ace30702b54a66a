/*
 * Keeps the storage client, holder, cache provider and serializer given to its constructor in
 * private final fields; no method exposes any of them.
 */
package app.core4;

import app.ui.annotation.Serializer;

import app.image.CacheProvider;

import keystore2.StorageClient;

public final class StorageFactory implements MarkerInterfaceA {

    private final StorageClient client;
    private final EmptyHolderA2 store;
    private final CacheProvider cache;
    private final Serializer logger;

    public StorageFactory(StorageClient client, EmptyHolderA2 store, CacheProvider cache, Serializer logger) {
        this.client = client;
        this.store = store;
        this.cache = cache;
        this.logger = logger;
    }
}
