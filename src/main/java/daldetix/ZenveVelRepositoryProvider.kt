package daldetix

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Provider class for creating instances of ZenveVelRepositoryImpl.
 * Implements the Factory interface to provide ZenveVelRepositoryImpl instances.
 *
 * @property dataRepositoryProvider Provider for CacheStore instances used by the repository implementation
 * @see ZenveVelRepositoryImpl
 * @see CacheStore
 */
class ZenveVelRepositoryProvider(
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<ZenveVelRepositoryImpl> {
    /**
     * Creates and returns a new instance of [ZenveVelRepositoryImpl].
     *
     * @return A new instance of [ZenveVelRepositoryImpl] initialized with the data repository from [dataRepositoryProvider].
     * @see ZenveVelRepositoryImpl
     */
    override fun get(): ZenveVelRepositoryImpl {
        // The store is resolved from the provider on each call and a fresh repository is built;
        // this factory never reuses an instance.
        return createRepository(
            dataRepositoryProvider.get(),
        )
    }

    companion object {
        /**
         * Creates a new instance of ZenveVelRepositoryProvider.
         *
         * @param dataRepositoryProvider Provider that supplies the CacheStore instance needed by the repository
         * @return A new instance of ZenveVelRepositoryProvider configured with the provided dependencies
         */
        @JvmStatic
        @MethodMarker
        fun create(dataRepositoryProvider: Provider<CacheStore>): ZenveVelRepositoryProvider {
            return ZenveVelRepositoryProvider(dataRepositoryProvider)
        }

        /**
         * Creates a new instance of [ZenveVelRepositoryImpl] with the provided data repository.
         * This method is responsible for instantiating the pull offers repository implementation
         * using the given cache store.
         *
         * @param dataRepository The cache store instance used by the repository for data operations
         * @return A new instance of [ZenveVelRepositoryImpl] configured with the provided data repository
         * @see ZenveVelRepositoryImpl
         * @see CacheStore
         */
        @MethodMarker
        fun createRepository(dataRepository: CacheStore): ZenveVelRepositoryImpl {
            // A direct constructor call; the AppScope annotation on the class does not make this
            // call return a shared instance.
            return ZenveVelRepositoryImpl(dataRepository)
        }
    }
}
