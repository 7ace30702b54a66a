/*
 * Dagger factory for OperativeInsuranceSavingDataSource that pulls a CacheStore from its provider
 * and builds a new data source each time get() is called.
 */
package insurance.saving

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class OperativeInsuranceSavingDataSourceFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<OperativeInsuranceSavingDataSource> {
    override fun `get`(): OperativeInsuranceSavingDataSource =
            newInstance(dataRepository.`get`())

    public companion object {
        // Wraps the provider without resolving it; the CacheStore is only fetched when get() runs.
        @JvmStatic
        public fun create(dataRepository: Provider<CacheStore>):
                OperativeInsuranceSavingDataSourceFactory =
                OperativeInsuranceSavingDataSourceFactory(dataRepository)

        @JvmStatic
        public fun newInstance(dataRepository: CacheStore): OperativeInsuranceSavingDataSource =
                OperativeInsuranceSavingDataSource(dataRepository)
    }
}
