/*
 * Supplies a UserPrefsStore backed by a CacheStore. get resolves the store from its provider, and
 * provideFileRepository hands it to StorageModule, which wraps it in a FileRepositoryImpl.
 */
package app.di.providers2

import annotations.MethodMarker
import app.cache2.CacheStore
import app.common2.UserPrefsStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class FileRepositoryFactory(
        private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<UserPrefsStore> {
    /**
     * No caching happens here, so each call builds a new FileRepositoryImpl around the provider's
     * current store.
     */
    public override fun get(): UserPrefsStore = provideFileRepository(dataRepositoryProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(dataRepositoryProvider: Provider<CacheStore>): FileRepositoryFactory{
            return FileRepositoryFactory(dataRepositoryProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideFileRepository(dataRepository: CacheStore): UserPrefsStore{
            // A null result throws NullPointerException.
            return Preconditions.checkNotNull(StorageModule.provideFileRepository(dataRepository),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
