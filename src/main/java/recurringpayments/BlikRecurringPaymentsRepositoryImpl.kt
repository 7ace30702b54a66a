/*
 * Serves BLIK recurring payment data by joining a local onboarding status with a remote source.
 * Every remote call returns a Result2: a success is turned into domain models through the injected
 * mappers, and any failure is collapsed into one generic error, so callers never see the remote
 * failure details. Alias and history operations report RecurringPaymentResult, while the
 * transaction and type listings report RecurringPaymentError.
 */
package recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.blik.mappers.RecurringPaymentAliasMapper
import app.blik.mappers.RecurringPaymentHistoryMapper
import app.blik.mappers.toChangeAliasNameRequestDto
import app.blik.mappers.toGetHistoryRequestDto
import app.blik.mappers.toUnregisterAliasRequestDto
import blik.onboarding2.BlikOnboardingStatus
import app.blik.recurring.BlikRecurringPaymentsModel
import app.blik.recurring.ChangeRecurringPaymentAliasNameRequestModel
import app.blik.recurring.GetRecurringPaymentHistoryRequestModel
import app.blik.recurring.RecurringPaymentError
import app.blik.recurring.RecurringPaymentHistoryTransactionModel
import app.blik.recurring.RecurringPaymentResult
import app.blik.recurring.UnregisterRecurringPaymentAliasRequestModel
import app.blik6.BlikRecurringPaymentsRepository
import app.blik.mapper.BlikTransactionMapper
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import app.core.result.Result2

@Singleton
@ContributesBinding(
    scope = Singleton::class,
)
class BlikRecurringPaymentsRepositoryImpl @Inject constructor(
    private val blikRecurringPaymentsLocalDataSource: BlikOnboardingStatus,
    private val blikRecurringPaymentsRemoteDataSource: BlikRecurringPaymentsRepository,
    private val transactionToConfirmMapper: BlikTransactionMapper,
    private val aliasMapper: RecurringPaymentAliasMapper,
    private val historyMapper: RecurringPaymentHistoryMapper,
) : BlikRecurringTransactionsGateway {

    /**
     * Availability is read straight from the local onboarding flag, with no remote call.
     */
    override fun isAvailable() = blikRecurringPaymentsLocalDataSource.isOnboardingCompleted()

    /**
     * Only marks onboarding as completed on the local source; no remote data is touched.
     */
    override fun reset() {
        blikRecurringPaymentsLocalDataSource.markOnboardingCompleted()
    }

    /**
     * Sends an unregister-alias request built from the model. The response is not bound, so only
     * success or failure decides the result, and a success yields Unit.
     */
    override fun fetchRecurringDetails(model: UnregisterRecurringPaymentAliasRequestModel): Result2<Unit, RecurringPaymentResult> =
        when (blikRecurringPaymentsRemoteDataSource.unregisterRecurringPaymentAlias(model.toUnregisterAliasRequestDto())) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> {
                Result2.Failure(RecurringPaymentResult.GenericError)
            }
        }

    /**
     * Maps each history entry and orders the entries by time, newest first. Times 10, 30 and 20
     * come out as 30, 20, 10; equal times keep their mapped order because the sort is stable, and
     * an empty response gives an empty success.
     */
    override fun fetchRecurringList(model: GetRecurringPaymentHistoryRequestModel): Result2<List<RecurringPaymentHistoryTransactionModel>, RecurringPaymentResult> =
        when (val response = blikRecurringPaymentsRemoteDataSource.getRecurringPaymentHistory(model.toGetHistoryRequestDto())) {
            is Result2.Success -> Result2.Success(
                response.data
                    .map { historyMapper.mapHistory(it) }
                    // newest first
                    .sortedByDescending { it.time }
            )

            is Result2.Failure -> {
                Result2.Failure(RecurringPaymentResult.GenericError)
            }
        }

    /**
     * Sends a rename request for the alias. As with unregistering, the payload is ignored and a
     * success yields Unit.
     */
    override fun updateRecurring(model: ChangeRecurringPaymentAliasNameRequestModel): Result2<Unit, RecurringPaymentResult> =
        when (blikRecurringPaymentsRemoteDataSource.changeRecurringPaymentAliasName(model.toChangeAliasNameRequestDto())) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> {
                Result2.Failure(RecurringPaymentResult.GenericError)
            }
        }

    /**
     * Every fetched transaction goes through the shared mapper, and then only
     * BlikRecurringTransactionModel results are kept. If three come back and one maps to that
     * type, the list holds one.
     */
    override fun fetchRecurringTransactions(): Result2<List<BlikRecurringTransactionModel>, RecurringPaymentError> =
        when (val response = blikRecurringPaymentsRemoteDataSource.getBlikTransactions()) {
            is Result2.Success -> Result2.Success(
                response.data.map { transactionToConfirmMapper.toModel(it) }.filterIsInstance<BlikRecurringTransactionModel>()
            )

            is Result2.Failure -> Result2.Failure(RecurringPaymentError.GenericError)
        }

    /**
     * The whole alias payload goes to the mapper in a single call, which builds the aggregate
     * model.
     */
    override fun fetchRecurringTypes(): Result2<BlikRecurringPaymentsModel, RecurringPaymentError> =
        when (val response = blikRecurringPaymentsRemoteDataSource.getRecurringPaymentAliases()) {
            is Result2.Success -> Result2.Success(
                aliasMapper.mapAliases(response.data)
            )

            is Result2.Failure -> Result2.Failure(RecurringPaymentError.GenericError)
        }
}
