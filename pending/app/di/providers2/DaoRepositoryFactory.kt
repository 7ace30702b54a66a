/*
 * Supplies a KeyValueStore backed by a CacheStore. get resolves the store from its provider, and
 * provideDaoRepository passes it to StorageModule, which wraps it in a DaoRepositoryImpl.
 */
package app.di.providers2

import annotations.MethodMarker
import app.cache2.CacheStore
import app.common2.KeyValueStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class DaoRepositoryFactory(
        private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<KeyValueStore> {
    /**
     * Nothing is cached here, so each call builds a new repository over whatever store the
     * provider returns.
     */
    public override fun get(): KeyValueStore = provideDaoRepository(dataRepositoryProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(dataRepositoryProvider: Provider<CacheStore>): DaoRepositoryFactory{
            return DaoRepositoryFactory(dataRepositoryProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideDaoRepository(dataRepository: CacheStore): KeyValueStore{
            return Preconditions.checkNotNull(StorageModule.provideDaoRepository(dataRepository),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
