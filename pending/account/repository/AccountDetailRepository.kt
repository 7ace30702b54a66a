/*
 * Fetches remote account details for whichever account is currently selected. It finds that
 * account through the selection store and the local accounts repository. It then passes the
 * account number and the account id's system id, as text, to the remote data source, and returns
 * that source's result unchanged.
 */
package account.repository

import accounts.ordering.AccountsRepository
import accounts.remote.AccountsRemoteDataSource
import app.core.result.Result2 as Result
import app.network.result.PolandError
import app.poland.dto.PolandAccountDTO
import app.selectedaccount.SelectedAccountStore
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import injection.config.AppScope
@AppScope
class AccountDetailRepository(
    private val accountLocalDataSource: AccountsRepository,
    private val accountsRemoteDataSource: AccountsRemoteDataSource,
    private val accountSelectionDataSource: SelectedAccountStore
) {
    private fun selectedAccountOrThrow(): PolandAccountDTO {
        val accountId = accountSelectionDataSource.getAccountId()
        return accountLocalDataSource.findAccountById(accountId)
    }

    fun accountDetail(): Result<PolandAccountDetailDTO, PolandError> {
        val account = selectedAccountOrThrow()
        return accountsRemoteDataSource.getAccountDetails(
            account.accountNumber,
            account.accountId.systemId.toString(),
        )
    }
}
