/*
 * Dagger factory for the data source: each get() pulls a CacheStore from the provider and builds a
 * new data source through newInstance.
 */
package loans.amortization.selection

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelectedSelraZoPlanInstalmentDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<SelectedSelraZoPlanInstalmentDataSource> {

    override fun get(): SelectedSelraZoPlanInstalmentDataSource =
        newInstance(dataRepositoryProvider.get())

    companion object {
        // create only wraps the provider; no CacheStore is requested until get() runs.
        @JvmStatic
        fun create(dataRepositoryProvider: Provider<CacheStore>) =
            SelectedSelraZoPlanInstalmentDataSourceFactory(dataRepositoryProvider)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore) =
            SelectedSelraZoPlanInstalmentDataSource(dataRepository)
    }
}
