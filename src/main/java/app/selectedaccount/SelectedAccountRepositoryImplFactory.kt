/*
 * Builds SelectedAccountRepositoryImpl from a provider of SelectedAccountStore, resolving it only
 * when get() runs.
 */
package app.selectedaccount

import javax.inject.Provider
import dagger.internal.Factory

class SelectedAccountRepositoryImplFactory(
    private val selectedAccountStoreProvider: Provider<SelectedAccountStore>
) : Factory<SelectedAccountRepositoryImpl> {
    override fun get(): SelectedAccountRepositoryImpl {
        // Each call resolves the store and returns a new repository object.
        return newInstance(selectedAccountStoreProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(selectedAccountStoreProvider: Provider<SelectedAccountStore>): SelectedAccountRepositoryImplFactory {
            // Stores the provider unchanged.
            return SelectedAccountRepositoryImplFactory(selectedAccountStoreProvider)
        }

        @JvmStatic
        fun newInstance(selectedAccountStore: SelectedAccountStore): SelectedAccountRepositoryImpl {
            return SelectedAccountRepositoryImpl(selectedAccountStore)
        }
    }
}
