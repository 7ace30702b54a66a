/*
 * Dagger factory for SelectedInsuranceSavingDataSource: each get() resolves both providers and
 * passes the CacheStore and the operative data source to the constructor.
 */
package insurance.saving

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class SelectedInsuranceSavingDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
    private val selectedOperativeInsuranceSavingDataSource: Provider<OperativeInsuranceSavingDataSource>
) : Factory<SelectedInsuranceSavingDataSource> {
    /**
     * Both providers are resolved on every call, and whether they return shared instances depends
     * on how they were bound.
     */
    override fun `get`(): SelectedInsuranceSavingDataSource =
            newInstance(dataRepository.`get`(), selectedOperativeInsuranceSavingDataSource.`get`())

    public companion object {
        // Only stores the two providers; neither dependency is created until get() runs.
        @JvmStatic
        public fun create(dataRepository: Provider<CacheStore>,
                          selectedOperativeInsuranceSavingDataSource: Provider<OperativeInsuranceSavingDataSource>):
                          SelectedInsuranceSavingDataSourceFactory = SelectedInsuranceSavingDataSourceFactory(dataRepository, selectedOperativeInsuranceSavingDataSource)

        // Builds the data source directly from ready instances, with the same argument order as
        // the constructor.
        @JvmStatic
        public fun newInstance(dataRepository: CacheStore,
                               selectedOperativeInsuranceSavingDataSource: OperativeInsuranceSavingDataSource):
                               SelectedInsuranceSavingDataSource = SelectedInsuranceSavingDataSource(dataRepository, selectedOperativeInsuranceSavingDataSource)
    }
}
