/*
 * Dagger factory for ValsarexSecureStorage that wraps a CacheStore provider. Both get() and direct
 * callers go through createStorage, which makes the constructor call.
 */
package app.secure.storage

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SecureStorageFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<ValsarexSecureStorage> {
    companion object {
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
        ) = SecureStorageFactory(
            dataRepositoryProvider,
        )

        /**
         * Takes a CacheStore that has already been resolved, so it skips the provider entirely.
         */
        @JvmStatic
        fun createStorage(
            dataRepository: CacheStore,
        ) = ValsarexSecureStorage(
            dataRepository,
        )
    }

    /**
     * Builds a new ValsarexSecureStorage on every get(); this factory does no caching of its own.
     */
    override fun get(): ValsarexSecureStorage = createStorage(
        dataRepositoryProvider.get(),
    )
}
