/*
 * Supplies a list of accounts; both the default body and the bound implementation return an empty
 * list.
 */
package account.home

import injection.config.AppScope
import app.account2.AccountModel
import com.squareup.anvil.annotations.ContributesBinding

interface AccountListSource {

    fun getAccountList(): List<AccountModel> = emptyList()

    /**
     * Anvil binds this class as AccountListSource in AppScope; it overrides nothing, so
     * getAccountList returns emptyList().
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class AccountListSourceImpl : AccountListSource

}
