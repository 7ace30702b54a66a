/*
 * Builds NotificationTokenStore instances for dependency injection from a CacheStore provider.
 */
package app.notification.token

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class NotificationTokenStoreFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<NotificationTokenStore> {
    /**
     * Resolves the cache on each call and returns a new store.
     */
    override fun get(): NotificationTokenStore = newStore(dataRepositoryProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            dataRepositoryProvider: Provider<CacheStore>
        ) = NotificationTokenStoreFactory(dataRepositoryProvider)

        // Builds a store directly from a resolved cache.
        @MethodMarker
        fun newStore(
            dataRepository: CacheStore
        ) = NotificationTokenStore(dataRepository)
    }
}
