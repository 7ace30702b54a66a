/*
 * Dagger-style factory that builds a SelectedDepositDataSource from a provider of CacheStore.
 */
package deposit.selection

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class SelectedDepositDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
) : Factory<SelectedDepositDataSource> {
    /**
     * The provider is read on every get call, and each call yields a new data source wrapping
     * whatever CacheStore the provider returns.
     */
    override fun get(): SelectedDepositDataSource = createDataSource(dataRepository.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(dataRepository: Provider<CacheStore>): SelectedDepositDataSourceFactory = SelectedDepositDataSourceFactory(dataRepository)

        @MethodMarker
        fun createDataSource(dataRepository: CacheStore): SelectedDepositDataSource = SelectedDepositDataSource(dataRepository)
    }
}
