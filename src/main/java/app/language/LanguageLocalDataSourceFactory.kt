/*
 * A Dagger factory that builds a LanguageLocalDataSource from a CacheStore provider. create only
 * wraps the provider. Every get call takes a store from the provider and builds a new data source
 * through newInstance, so any scoping is left to the component that uses this factory.
 */
package app.language

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class LanguageLocalDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<LanguageLocalDataSource> {

    override fun get(): LanguageLocalDataSource = newInstance(
        dataRepository = dataRepositoryProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(dataRepositoryProvider: Provider<CacheStore>): LanguageLocalDataSourceFactory =
            LanguageLocalDataSourceFactory(dataRepositoryProvider)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): LanguageLocalDataSource =
            LanguageLocalDataSource(dataRepository)
    }
}
