/*
 * Dagger-style factory for PensionSelectionDataSource: get() resolves both providers on every call
 * and passes the results to createDataSource, while create only stores the providers.
 */
package app.pension.selection

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class PensionSelectionDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
    private val selectedOperativePensionDataSource: Provider<OperativePensionSelectionCache>
) : Factory<PensionSelectionDataSource> {

    /**
     * Both dependencies are fetched at call time, and named arguments keep the two values on their
     * matching parameters.
     */
    override fun get(): PensionSelectionDataSource = createDataSource(
        dataRepository = dataRepository.get(),
        selectedOperativePensionDataSource = selectedOperativePensionDataSource.get()
    )

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
            selectedOperativePensionDataSource: Provider<OperativePensionSelectionCache>
        ): PensionSelectionDataSourceFactory = PensionSelectionDataSourceFactory(
            dataRepository,
            selectedOperativePensionDataSource
        )

        // Direct construction from resolved dependencies, shared by get and by any caller already
        // holding them.
        @JvmStatic
        fun createDataSource(
            dataRepository: CacheStore,
            selectedOperativePensionDataSource: OperativePensionSelectionCache
        ): PensionSelectionDataSource = PensionSelectionDataSource(
            dataRepository = dataRepository,
            selectedOperativePensionDataSource = selectedOperativePensionDataSource
        )
    }
}
