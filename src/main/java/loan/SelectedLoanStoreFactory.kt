/*
 * Dagger factory for SelectedLoanStore whose get() resolves the repository provider on each call
 * and wraps the result in a new store, without caching.
 */
package loan

import dagger.internal.Factory

class SelectedLoanStoreFactory(private val selectedLoanProvider: javax.inject.Provider<SelectedLoanRepository>) : Factory<SelectedLoanStore> {

    override fun get(): SelectedLoanStore {
        return newInstance(selectedLoanProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(selectedLoanProvider: javax.inject.Provider<SelectedLoanRepository>) = SelectedLoanStoreFactory(selectedLoanProvider)

        @JvmStatic
        fun newInstance(selectedLoanDataSource: SelectedLoanRepository) = SelectedLoanStore(selectedLoanDataSource)
    }
}
