/*
 * Dagger factory for the repository: each call to get() asks the provider for a data source and
 * wraps it in a new repository through newInstance.
 */
package loans.amortization.selection

import javax.inject.Provider
import dagger.internal.Factory

class SelectedSelraZoPlanInstalmentRepositoryFactory(
    private val dataSourceProvider: Provider<SelectedSelraZoPlanInstalmentDataSource>
) : Factory<SelectedSelraZoPlanInstalmentRepository> {

    override fun get(): SelectedSelraZoPlanInstalmentRepository =
        newInstance(dataSourceProvider.get())

    companion object {
        // create stores the provider only; no data source is obtained until get() is called.
        @JvmStatic
        fun create(dataSourceProvider: Provider<SelectedSelraZoPlanInstalmentDataSource>) =
            SelectedSelraZoPlanInstalmentRepositoryFactory(dataSourceProvider)

        @JvmStatic
        fun newInstance(dataSource: SelectedSelraZoPlanInstalmentDataSource) =
            SelectedSelraZoPlanInstalmentRepository(dataSource)
    }
}
