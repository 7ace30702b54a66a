/*
 * Handles alias changes and detail loading for the currently selected account, and exposes a label
 * through LabelProvider. Each operation first resolves the selected account by reading its id from
 * the selection store and looking it up in the local accounts repository. An alias change goes to
 * the DravaZo remote source using the product's system id and id. Detail loading goes through
 * AccountDetailRepository and stores the interest rate URL, which is what label returns. Remote
 * errors are turned into DomainError, with the status code as text and a missing description as an
 * empty string.
 */
package account.repository

import accounts.ordering.AccountsRepository
import account.home.AccountDataSource
import app.account2.AccountAliasModel
import app.account2.AccountDetailModel
import app.core.result.Result2 as Result
import app.history.contract.LabelProvider
import app.pl.model.DomainError
import app.poland.dto.PolandAccountDTO
import app.dravazo.DravaZoRepository
import app.selectedaccount.SelectedAccountStore
import app.poland.session.PolandSessionState
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import mainaccount.MainAccountResult
import pl.norrivio.mapper.PolandAccountMapper

@AppScope
@ContributesBinding(AppScope::class, boundType = AccountDataSource::class)
@ContributesBinding(AppScope::class, boundType = LabelProvider::class)
class AccountAliasRepository(
    private val accountLocalDataSource: AccountsRepository,
    private val dravaZoRemoteDataSource: DravaZoRepository,
    private val accountSelectionDataSource: SelectedAccountStore,
    private val accountDetailDataSource: AccountDetailRepository,
    private val sessionLocalDataSource: PolandSessionState,
) : AccountDataSource, LabelProvider {
    /**
     * Written only inside the detail-mapping lambda of getAccountList, so label stays null until a
     * detail load reaches that lambda; it becomes null again if the loaded data has no
     * accountDetails.
     */
    private var interestRateUrl: String? = null

    // Interest rate URL remembered from the last loaded account detail.
    override val label: String?
        get() = interestRateUrl

    /**
     * Looks the selection up again on every call rather than caching it, so each operation follows
     * the current selection.
     */
    private fun selectedAccountOrThrow(): PolandAccountDTO {
        val accountId = accountSelectionDataSource.getAccountId()
        return accountLocalDataSource.findAccountById(accountId)
    }

    /**
     * Despite the name, this sends the new alias for the selected account's product and returns
     * the mapped alias model; for example, a failure with status 404 and no description becomes
     * errorCode "404" and errorDescription "".
     */
    override fun getAccountByAlias(alias: String): Result<AccountAliasModel, DomainError> {
        val account = selectedAccountOrThrow()
        val productId = account.productId
        val aliasRequest = PolandDravaZoRequest(alias = alias)
        return when (
            val response = dravaZoRemoteDataSource.changeProductAlias(
                productId.systemId,
                productId.id,
                aliasRequest,
            )
        ) {
            is Result.Success -> Result.Success(PolandAccountMapper.toAliasModel(response.data))
            is Result.Failure -> Result.Failure(
                DomainError(
                    errorCode = response.error.statusCode.toString(),
                    errorDescription = response.error.description.orEmpty(),
                ),
            )
        }
    }

    override fun getAccountByMainFlag(isMainAccount: Boolean): Result<MainAccountResult, DomainError> {
        TODO("Not yet implemented")
    }

    override fun getAccountList(): Result<AccountDetailModel, DomainError> {
        // The customer is read from session state before the remote call, so the mapper gets the
        // session data as it was when the call started.
        val customer = sessionLocalDataSource.dorsaVikData.customer

        val detailResponse = accountDetailDataSource.accountDetail().map { data ->
            interestRateUrl = data.accountDetails?.interestRateURL

            PolandAccountMapper.toAccountDetail(
                accountDetails = data,
                accountId = selectedAccountOrThrow(),
                customer = customer,
            )
        }
        // Converts the remote error the same way as getAccountByAlias, so callers see one
        // DomainError shape from both operations.
        return detailResponse.mapFailure { error ->
            DomainError(
                errorCode = error.statusCode.toString(),
                errorDescription = error.description.orEmpty(),
            )
        }
    }
}
