/*
 * Supplies AdvisorLocalDataSource objects through the dagger Factory interface from a Provider of
 * CacheStore. get resolves the provider on each call and passes the store to newInstance.
 */
package app.advisor

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class AdvisorLocalDataSourceFactory(private val dataRepository: Provider<CacheStore>) : Factory<AdvisorLocalDataSource> {

    companion object {
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): AdvisorLocalDataSourceFactory =
            AdvisorLocalDataSourceFactory(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): AdvisorLocalDataSource =
            AdvisorLocalDataSource(dataRepository)
    }

    override fun get(): AdvisorLocalDataSource =
        newInstance(
            dataRepository = this.dataRepository.get()
        )
}
