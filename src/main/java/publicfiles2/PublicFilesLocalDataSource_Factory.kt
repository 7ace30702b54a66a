/*
 * Dagger Factory for PublicFilesLocalDataSource, wrapping providers for the cache store and the
 * host provider. The argument order must match the constructor's two parameters.
 */
package publicfiles2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.cache2.CacheStore

/**
 * Both dependencies stay unresolved until get is called.
 */
class PublicFilesLocalDataSource_Factory(
        private val dataRepositoryProvider: Provider<CacheStore>,
        private val publicFilesHostProvider: Provider<PublicFilesHostProvider>
) : Factory<PublicFilesLocalDataSource> {


    /**
     * Resolves both providers and builds a new data source on every call.
     */
    override fun `get`(): PublicFilesLocalDataSource =
            newInstance(dataRepositoryProvider.`get`(), publicFilesHostProvider.`get`())

    public companion object {
        @JvmStatic
        @MethodMarker
        fun create(
                dataRepositoryProvider: Provider<CacheStore>,
                publicFilesHostProvider: Provider<PublicFilesHostProvider>
        ): PublicFilesLocalDataSource_Factory =
                PublicFilesLocalDataSource_Factory(dataRepositoryProvider, publicFilesHostProvider)

        // Constructs directly from resolved instances; get delegates here.
        @MethodMarker
        fun newInstance(
                dataRepository: CacheStore,
                publicFilesHostProvider: PublicFilesHostProvider
        ): PublicFilesLocalDataSource = PublicFilesLocalDataSource(dataRepository, publicFilesHostProvider)
    }
}
