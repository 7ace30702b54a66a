/*
 * Serves transfer packages from the send-money API. fetchPackages requests the transaction list up
 * to the day after the requested date, drops the excluded types, and maps each remaining
 * transaction together with the user's session accounts. fetchPackageSummary sends a
 * cancel-scheduled-transaction request for one transfer. API errors in both paths go through one
 * shared mapper to become DomainError.
 */
package app.sendmoney.repository

import kotlin.Unit as EmptyResult
import app.core.result.Result2
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success
import injection.config.AppScope
import app.domain.transactions.Transaction
import app.errors4.ApiError
import app.pl.accounts.AccountMapper
import app.pl.model.DomainError
import BG.PolandMelmeRen
import BG.PolandMelmeRenAccount
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import com.calnono.one.domain.common.extension.plusDays
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionTypeDTO
import com.calnono.one.pl.data.remote.transaction.CancelScheduledTransactionRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import transfer.packages.repository.PackageSummaryRequest
import transfer.packages.repository.PackagesRepository
import transfer.packages.repository.PackagesRequest

@AppScope
@ContributesBinding(AppScope::class)
class SendMoneyRepositoryImpl @Inject constructor(
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val sessionLocalDataSource: PolandSessionState,
    private val timeManager: TimeManager
) : PackagesRepository {

    override fun fetchPackages(request: PackagesRequest): Result2<List<Transaction>, DomainError> {
        // Accounts are read once per call and are nullable here; a null list makes every source
        // and destination lookup return null.
        val accounts = getGlobalPositionAccounts().getOrNull()
        // toDate is one day past the requested date, so a request for date D sends D+1 in YYYYMMDD
        // form.
        val endDate = request.date.plusDays(1)
        val transactionListBody =
            TransactionListRequestDTO(
                consultType = "ALL_NOT_CANCELED",
                maxResult = -1000,
                mcomOrOrigin = 1,
                toDate = timeManager.fromDateToString(endDate, TimeManager.TimeFormat.YYYYMMDD),
                debitAndCredit = 1,
                orderField = "VALUE_DATE"
            )
        // On success the API order is kept, transactions whose type is in
        // SUPPORTED_TRANSACTION_TYPES are removed, and each remaining one is mapped one to one.
        return when (val result = sendMoneyRemoteDataSource.getTransactionList(transactionListBody)) {
            is Result2.Success -> success(
                result.data.filter { it.type !in SUPPORTED_TRANSACTION_TYPES }.map {
                    AccountMapper.mapMelmeRen(
                        transaction = it,
                        sourceAccount = findAccountByNumber(accounts, it.debitAccountData.accountNo),
                        destinationAccount = findAccountByNumber(accounts, it.creditAccountData.accountNo),
                        timeManager = timeManager
                    )
                }
            )
            is Result2.Failure -> {
                // TransferNotFound counts as an empty list rather than an error; any other API
                // error becomes a failure.
                when (result.error) {
                    is ApiError.TransferNotFound -> success(emptyList())
                    else -> failure(result.error.toErrorDto())
                }
            }
        }
    }

    override fun fetchPackageSummary(request: PackageSummaryRequest): Result2<EmptyResult, DomainError> {
        // Only the id and date components of the transfer key are sent. The cast throws if the
        // transfer is not a PolandMelmeRen.
        val (transactionId, _, _, _, _, _, transactionDate) = (request.transfer as PolandMelmeRen).transferKey
        val transactionKeyDTO =
            CancelScheduledTransactionRequestDTO.TransactionKeyDTO(id = transactionId, date = transactionDate)
        val requestBody = CancelScheduledTransactionRequestDTO(transactionKeyDTO)
        // On success the response data is passed through unchanged; errors are mapped the same way
        // as in fetchPackages.
        return when (val result = sendMoneyRemoteDataSource.cancelScheduledTransaction(requestBody)) {
            is Result2.Success -> Result2.Success(result.data)
            is Result2.Failure -> Result2.Failure(result.error.toErrorDto())
        }
    }

    /**
     * Always returns success, rebuilt from the session's global position on each call.
     */
    fun getGlobalPositionAccounts():
        Result2<List<PolandMelmeRenAccount>, DomainError> {
        val globalPositionEntity =
            sessionLocalDataSource.dorsaVikData.globalPosition
        return success(AccountMapper.toAccountModels(globalPositionEntity))
    }

    /**
     * Strips every non-digit from the account number and returns the first account whose
     * unformatted IBAN contains those digits. For example, "12 3456-78" becomes "12345678" and
     * matches any unformatted IBAN containing 12345678. An account with a null unformatted IBAN
     * never matches.
     */
    private fun findAccountByNumber(
        accounts: List<PolandMelmeRenAccount>?,
        accountNumber: String,
    ): PolandMelmeRenAccount? = accounts?.firstOrNull {
        it.iban.noFormattedIban?.contains(accountNumber.filter { char ->
            char.isDigit()
        }) == true
    }

    /**
     * Keeps only the error code, as text, and the description, with a null description becoming an
     * empty string.
     */
    private fun ApiError.toErrorDto(): DomainError = DomainError(
        errorCode = errorCode.toString(),
        description = description.orEmpty()
    )

    companion object {
        /** Transaction types left out of the fetched list. */
        private val SUPPORTED_TRANSACTION_TYPES = listOf(
            TransactionTypeDTO.VALSAREX_TRANSACTION,
            TransactionTypeDTO.ONEAPP_VALSAREX_TRANSACTION,
            TransactionTypeDTO.PIS_TRANSACTION
        )
    }
}
