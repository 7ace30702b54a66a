/*
 * Implements SelectedAccountRepository by passing each call straight to SelectedAccountStore,
 * keeping no state of its own.
 */
package app.selectedaccount

import model.contract.SelectedAccountRepository
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class SelectedAccountRepositoryImpl @Inject constructor(
    private val selectedAccountStore: SelectedAccountStore
) : SelectedAccountRepository {

    override fun add(account: Identifiable) {

        selectedAccountStore.save(account)
    }

    /**
     * Returns the store's cached id, which is null when none is held.
     */
    override fun getId(): String? {

        return selectedAccountStore.getAccountId()
    }

    override fun remove() {

        selectedAccountStore.clear()
    }
}
