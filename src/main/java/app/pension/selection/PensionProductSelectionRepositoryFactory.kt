/*
 * Dagger-style factory for PensionProductSelectionRepository: create wraps a
 * PensionSelectionDataSource provider, and get() resolves it on each call and builds a new
 * repository through createRepository.
 */
package app.pension.selection

import javax.inject.Provider
import dagger.internal.Factory

class PensionProductSelectionRepositoryFactory(
    private val pensionProductSelectedPensionProductsDataSource: Provider<PensionSelectionDataSource>
) : Factory<PensionProductSelectionRepository> {

    /**
     * Provider.get runs here rather than at construction, so the data source is obtained only when
     * a repository is requested.
     */
    override fun get(): PensionProductSelectionRepository = createRepository(
        pensionProductSelectedPensionProductsDataSource = pensionProductSelectedPensionProductsDataSource.get()
    )

    companion object {
        @JvmStatic
        fun create(
            pensionProductSelectedPensionProductsDataSource: Provider<PensionSelectionDataSource>
        ): PensionProductSelectionRepositoryFactory = PensionProductSelectionRepositoryFactory(
            pensionProductSelectedPensionProductsDataSource
        )

        // Builds from an already resolved data source; get funnels through here.
        @JvmStatic
        fun createRepository(
            pensionProductSelectedPensionProductsDataSource: PensionSelectionDataSource
        ): PensionProductSelectionRepository = PensionProductSelectionRepository(
            pensionProductSelectedPensionProductsDataSource = pensionProductSelectedPensionProductsDataSource
        )
    }
}
