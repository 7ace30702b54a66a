/*
 * Dagger factory for SelectedInsuranceSavingRepository: get() resolves the data source provider
 * and wraps the result in a new repository.
 */
package insurance.saving

import dagger.internal.Factory
import javax.inject.Provider

public class SelectedInsuranceSavingRepositoryFactory(
    private val selectedInsuranceSavingDataSource: Provider<SelectedInsuranceSavingDataSource>
) : Factory<SelectedInsuranceSavingRepository> {
    /**
     * Resolves the provider on each call, so each call builds a new repository around whatever
     * data source the provider returns.
     */
    override fun `get`(): SelectedInsuranceSavingRepository =
            newInstance(selectedInsuranceSavingDataSource.`get`())

    public companion object {
        // Stores the provider only; no data source is created until get() runs.
        @JvmStatic
        public fun create(selectedInsuranceSavingDataSource: Provider<SelectedInsuranceSavingDataSource>):
                SelectedInsuranceSavingRepositoryFactory =
                SelectedInsuranceSavingRepositoryFactory(selectedInsuranceSavingDataSource)

        // Builds the repository from a data source the caller already holds.
        @JvmStatic
        public fun newInstance(selectedInsuranceSavingDataSource: SelectedInsuranceSavingDataSource):
                SelectedInsuranceSavingRepository = SelectedInsuranceSavingRepository(selectedInsuranceSavingDataSource)
    }
}
