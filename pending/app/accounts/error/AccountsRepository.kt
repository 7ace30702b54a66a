/*
 * Serves account data to the account home and detail features, bound in the app scope as both
 * AccountHomeSource and DetailMarker. List, balance, selection and availability reads come from
 * the local ordering data source. The selected account is resolved by looking up the id held in
 * SelectedAccountStore. Withholding offers and settings call remote sources and turn a failure
 * into DomainError, with the status code as text and the description or an empty string. Each call
 * returns a Result2 synchronously, and the class keeps no state beyond its injected collaborators.
 */
package app.accounts.error

import account.home.AccountHomeSource
import account.local.AccountOrderingDataSource
import account.remote.AccountsRemoteDataSource
import account.repository.AccountDetailRepository
import app.account2.AccountBalanceInfo
import app.account2.AccountModel
import app.account2.AccountWithHoldingBalanceModel
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import injection.config.AppScope
import app.history.contract.DetailMarker
import app.mapper.AmountMapper
import app.pl.model.DomainError
import app.poland.dto.PolandAccountDTO
import app.poland.session.PolandSessionState
import app.selectedaccount.SelectedAccountStore
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import com.calnono.one.publicfiles.app.config.AppConfigRepository
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import pl.norrivio.mapper.toAccountDetail
import pl.norrivio.mapper.toAccountModel
import pl.norrivio.mapper.toHistoryModel
import withholding.WithholdingListModel

@AppScope
@ContributesBinding.Container(
    value = [
        ContributesBinding(
            scope = AppScope::class,
            boundType = AccountHomeSource::class,
        ),
        ContributesBinding(
            scope = AppScope::class,
            boundType = DetailMarker::class,
        )
    ]
)
class AccountsRepository @Inject constructor(
    private val accountLocalDataSource: AccountOrderingDataSource,
    private val accountsRemoteDataSource: AccountsRemoteDataSource,
    private val accountSelectionDataSource: SelectedAccountStore,
    private val accountDetailDataSource: AccountDetailRepository,
    private val appConfigRepository: AppConfigRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val timeManager: TimeManager,
) : AccountHomeSource, DetailMarker {

    /**
     * Visible accounts are fetched with the argument true and mapped one by one. Each isHidden is
     * then overwritten from isAccountVisible for that same account, so the flag reflects the
     * visibility check, not the mapper. Always returns success.
     */
    override fun fetchAccountList(): Result2<List<AccountModel>, DomainError> {
        val accountList = accountLocalDataSource.getVisibleAccounts(true).map { account ->
            account.toAccountModel().copy(
                isHidden = !accountLocalDataSource.isAccountVisible(account)
            )
        }
        return accountList.success()
    }


    /**
     * The withholding balance comes from the locally stored account with the caller's id and is
     * converted by AmountMapper. The returned model reuses that id, and no Failure branch exists
     * here.
     */
    override fun fetchAccountBalance(account: Identifiable): Result2<AccountWithHoldingBalanceModel, DomainError> {
        val amount = AmountMapper.toAmountModel(accountLocalDataSource.findAccountById(account.id).withholdingBalance)
        return AccountWithHoldingBalanceModel(
            id2 = account.id,
            balance = AccountBalanceInfo(amount),
        ).success()
    }

    /**
     * Runs only when the app config has the "enableWithholdingList" node. Without it the result is
     * a DomainError with empty code and description, and no remote call is made.
     */
    override fun fetchAccountOffers(): Result2<WithholdingListModel, DomainError> {
        return if (appConfigRepository.hasNode("enableWithholdingList")) {
            val selectedAccount = getSelectedAccount2()
            // Spaces are removed from the account number before it is sent, so "12 3456" becomes
            // "123456". The request holds only this one number.
            val body = AccountHistorySearchRequest(listOf(selectedAccount.accountNumber.replace(" ", ""))
            )

            // On Success the history is mapped using the selected account's balance currency code
            // and the time manager. On Failure the numeric statusCode becomes the error code
            // string, and a null description becomes an empty string.
            when(val fetchAccount = accountsRemoteDataSource.searchAccountHistory(body)) {
                is Result2.Success -> {
                    val account = fetchAccount.data.toHistoryModel(selectedAccount.balance.currencyCode, timeManager)
                    account.success()
                }

                is Result2.Failure -> (DomainError(
                    fetchAccount.error.statusCode.toString(), fetchAccount.error.description.orEmpty()
                )).failure()
            }
        } else {
            DomainError("", "").failure()
        }
    }

    /**
     * Fetches the account detail remotely and maps it together with the selected account and the
     * session customer. Success requires a non-null amount; a null amount yields a DomainError
     * with empty fields.
     */
    override fun fetchAccountSettings(): Result2<AccountBalanceInfo, DomainError> {
        // The customer is read from the session before the remote call, so its value is taken even
        // when the call then fails.
        val customer = sessionLocalDataSource.dorsaVikData.customer
        return when (val api = accountDetailDataSource.fetchAccountDetail()) {
            is Result2.Success -> {
                val entity = api.data
                val account = getSelectedAccount2()

                val accountBalance = entity.toAccountDetail(account, customer).amount
                if (accountBalance != null) {
                    AccountBalanceInfo(accountBalance).success()
                } else {
                    DomainError("", "").failure()
                }
            }

            is Result2.Failure -> {
                DomainError(
                    api.error.statusCode.toString(), api.error.description.orEmpty()
                ).failure()
            }
        }
    }

    override fun getSelectedAccount(): AccountModel {
        val selected = accountLocalDataSource.findAccountById(accountSelectionDataSource.accountId)
        return selected.toAccountModel()
    }

    /**
     * With an id, checks whether any visible account has that id. With a null id, checks only that
     * at least one visible account exists. The boolean goes through toAvailability with
     * NOT_AVAILABLE_HIDDEN as its argument. Example: id "B2" with visible ids "A1" and "B2" gives
     * true; a null id with no visible accounts gives false.
     */
    override fun getAccountAvailability(id: String?): AvailabilityType {
        val availability = accountLocalDataSource.getVisibleAccounts(true)

        return if (id != null) {
            if (availability.isNotEmpty()) {
                availability.any { it.accountId.id == id }.toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN)
            } else {
                false.toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN)
            }
        } else {
            availability.isNotEmpty().toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN)
        }
    }

    /**
     * Returns the stored DTO rather than AccountModel, because fetchAccountOffers needs its raw
     * accountNumber and balance currency code, and toAccountDetail takes the DTO.
     */
    private fun getSelectedAccount2(): PolandAccountDTO =
        accountLocalDataSource.findAccountById(accountSelectionDataSource.accountId)
}
