/*
 * Implements the selected-accounts repository contract by handing each save to the data source,
 * which writes the account's id into the cache store.
 */
package lorroren.selected

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.SelectedLorroRenAccountsRepository

/**
 * A single instance per AppScope is bound as the `SelectedLorroRenAccountsRepository`
 * implementation.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SelectedLorroRenAccountsRepositoryImpl(
    private val selectedLorroRenAccountsDataSource: SelectedLorroRenAccountsDataSource
) : SelectedLorroRenAccountsRepository {
    /**
     * Passes the identifiable straight through with no checks; only its id ends up stored.
     */
    override fun saveSelectedAccount(identifiable: Identifiable) {
        selectedLorroRenAccountsDataSource.saveSelectedAccount(identifiable)
    }
}
