/*
 * Dagger factory for SelectedOperativeAccountRepository: get resolves the data source Provider and
 * hands it to newRepository, which calls the constructor, while provideFactory only stores the
 * Provider for later.
 */
package account.selected

import dagger.internal.Factory
import javax.inject.Provider

internal class SelectedOperativeAccountRepositoryFactory(
    private val selectedOperativeAccountDataSource: Provider<SelectedOperativeAccountDataSource>
) : Factory<SelectedOperativeAccountRepository> {
    /**
     * Each call builds a new repository from whatever instance the Provider returns.
     */
    override fun get() = newRepository(
        selectedOperativeAccountDataSource = selectedOperativeAccountDataSource.get()
    )

    companion object {
        @JvmStatic
        fun provideFactory(
            selectedOperativeAccountDataSource: Provider<SelectedOperativeAccountDataSource>
        ) = SelectedOperativeAccountRepositoryFactory(
            selectedOperativeAccountDataSource = selectedOperativeAccountDataSource
        )

        @JvmStatic
        fun newRepository(
            selectedOperativeAccountDataSource: SelectedOperativeAccountDataSource
        ) = SelectedOperativeAccountRepository(
            selectedOperativeAccountDataSource = selectedOperativeAccountDataSource
        )
    }
}
