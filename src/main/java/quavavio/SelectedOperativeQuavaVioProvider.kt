package quavavio

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Factory provider class responsible for creating instances of SelectedOperativeQuavaVioRepositoryImpl.
 *
 * @property selectedOperativeQuavaVioCacheProvider Provider for the SelectedOperativeQuavaVioCache instance
 * @see SelectedOperativeQuavaVioRepositoryImpl
 * @see SelectedOperativeQuavaVioCache
 */
class SelectedOperativeQuavaVioProvider(
    private val selectedOperativeQuavaVioCacheProvider: Provider<SelectedOperativeQuavaVioCache>,
) : Factory<SelectedOperativeQuavaVioRepositoryImpl> {
    /**
     * Creates and returns a new instance of [SelectedOperativeQuavaVioRepositoryImpl].
     *
     * @return A new instance of [SelectedOperativeQuavaVioRepositoryImpl] initialized with the cache
     * @see SelectedOperativeQuavaVioRepositoryImpl
     * @see SelectedOperativeQuavaVioCache
     */
    override fun get(): SelectedOperativeQuavaVioRepositoryImpl {
        // The cache is fetched from its provider on every call and wrapped in a new repository;
        // nothing is reused by this factory.
        return createSource(
            selectedOperativeQuavaVioCacheProvider.get(),
        )
    }

    companion object {
        /**
         * Creates a new instance of the SelectedOperativeQuavaVioProvider.
         *
         * @param selectedOperativeQuavaVioCacheProvider Provider for the SelectedOperativeQuavaVioCache instance
         * @return A new instance of SelectedOperativeQuavaVioProvider
         */
        @JvmStatic
        @MethodMarker
        fun create(
            selectedOperativeQuavaVioCacheProvider: Provider<SelectedOperativeQuavaVioCache>,
        ): SelectedOperativeQuavaVioProvider {
            return SelectedOperativeQuavaVioProvider(selectedOperativeQuavaVioCacheProvider)
        }

        /**
         * Creates a new instance of [SelectedOperativeQuavaVioRepositoryImpl] with the provided cache.
         *
         * @param selectedOperativeQuavaVioCache The cache instance used to store and retrieve the selected saving product information
         * @return A new instance of [SelectedOperativeQuavaVioRepositoryImpl] initialized with the provided cache
         */
        @MethodMarker
        fun createSource(
            selectedOperativeQuavaVioCache: SelectedOperativeQuavaVioCache,
        ): SelectedOperativeQuavaVioRepositoryImpl {
            // A direct constructor call, so the AppScope annotation on the class does not make
            // this instance shared.
            return SelectedOperativeQuavaVioRepositoryImpl(selectedOperativeQuavaVioCache)
        }
    }
}
