/*
 * Fulfils AccountFilterStore by handing each call straight to AccountFilterDataSource, with no
 * logic of its own; Anvil's ContributesBinding binds it as the AccountFilterStore for AppScope.
 */
package account.filter

import account.home.AccountFilterStore
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class AccountFilterRepositoryImpl(
    private val dataSource: AccountFilterDataSource
) : AccountFilterStore {

    override fun setFilter(filter: AccountTransactionFilterModel) {
        dataSource.saveFilter(filter)
    }

    override fun get() = dataSource.getFilter()

    override fun remove() {
        dataSource.removeFilter()
    }
}
