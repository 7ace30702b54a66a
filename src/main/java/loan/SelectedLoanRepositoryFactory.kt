/*
 * Dagger factory for SelectedLoanRepository that resolves both dependencies from their providers
 * and constructs the repository through the static newRepository helper.
 */
package loan

import app.cache2.CacheStore
import app.ixsavex.IxsaVexSelectionCache
import dagger.internal.Factory

class SelectedLoanRepositoryFactory(
    private val dataRepositoryProvider: javax.inject.Provider<CacheStore>,
    private val selectedIxsaVexDataSourceProvider: javax.inject.Provider<IxsaVexSelectionCache>
) : Factory<SelectedLoanRepository> {
    /**
     * Calls both providers and builds a new repository on every call; this factory does not cache
     * the result itself.
     */
    override fun get(): SelectedLoanRepository {
        return newRepository(dataRepositoryProvider.get(), selectedIxsaVexDataSourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dataRepositoryProvider: javax.inject.Provider<CacheStore>, selectedIxsaVexDataSourceProvider: javax.inject.Provider<IxsaVexSelectionCache>): SelectedLoanRepositoryFactory {
            return SelectedLoanRepositoryFactory(dataRepositoryProvider, selectedIxsaVexDataSourceProvider)
        }

        @JvmStatic
        fun newRepository(dataRepository: CacheStore, selectedIxsaVexDataSource: IxsaVexSelectionCache): SelectedLoanRepository {
            return SelectedLoanRepository(dataRepository, selectedIxsaVexDataSource)
        }
    }
}
