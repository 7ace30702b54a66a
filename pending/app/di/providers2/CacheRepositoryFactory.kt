/*
 * Supplies an EmptyMarker by wrapping a CacheStore. get fetches the store from its provider, and
 * provideCacheRepository passes it to StorageModule, which returns a DataRepositoryHolder around
 * it.
 */
package app.di.providers2

import annotations.MethodMarker
import app.cache2.CacheStore
import app.common2.EmptyMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CacheRepositoryFactory(
        private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<EmptyMarker> {
    /**
     * This factory caches nothing, so each get builds a new holder.
     */
    public override fun get(): EmptyMarker = provideCacheRepository(dataRepositoryProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(dataRepositoryProvider: Provider<CacheStore>): CacheRepositoryFactory{
            return CacheRepositoryFactory(dataRepositoryProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideCacheRepository(dataRepository: CacheStore): EmptyMarker{
            // A null result throws NullPointerException.
            return Preconditions.checkNotNull(StorageModule.provideCacheRepository(dataRepository),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
