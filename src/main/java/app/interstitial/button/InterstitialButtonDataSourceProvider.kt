/*
 * Dagger-style factory for InterstitialButtonDataSource: create wraps a CacheStore provider, and
 * get resolves it and hands the store to newDataSource.
 */
package app.interstitial.button

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class InterstitialButtonDataSourceProvider(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<InterstitialButtonDataSource> {
    /**
     * Each call asks the provider again and builds a new data source, so this factory keeps no
     * instance of its own.
     */
    override fun get(): InterstitialButtonDataSource = newDataSource(dataRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>
        ): InterstitialButtonDataSourceProvider = InterstitialButtonDataSourceProvider(dataRepositoryProvider)

        @JvmStatic
        fun newDataSource(
            dataRepository: CacheStore
        ): InterstitialButtonDataSource = InterstitialButtonDataSource(dataRepository)
    }
}
