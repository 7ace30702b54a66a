/*
 * Serves loan screens from the Poland session cache and the remote loan service. Most calls start
 * from getLoan, which resolves the selected loan id, and getBraraTec, the current filter; together
 * they pick the cached transaction list, and the selected transaction id picks one operation from
 * it. Details and transactions come from the cache first and are fetched remotely only on a miss,
 * or for transactions on an empty page, and fetched data is saved back before it is mapped. Most
 * remote failures become LoanTransactionDetailResult.ServerError, with the status code as text and
 * the description or an empty string.
 */
package app.poland.loans

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.loan.mapper.PaymentScheduleMapper
import app.loan.repository.LoanRepository
import app.loans.remote.PolandLoanRepository
import app.logging3.Logger2.logError
import app.mapping.resolveName
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import loan.schedule.LoanPaymentScheduleModel as LoanPaymentSchedule
import loan.schedule.LoanPaymentScheduleError
import loan.schedule.LoanSummary
import util.extensions.logTag
import injection.config.AppScope as b_2
import app.access2.AccessTypeStore
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationSummaryDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import app.locale2.LanguageStore
import app.loan.model.LoanDetailModel
import loanresult.LoanTransactionDetailResult
import app.loan.filter.BraraTecDataSource
import loan.filter.LoanFilter as BraraTec
import app.loan.mapper.LoanDetailsMapper
import app.loan.mapper.toLoan
import app.loan.mapper.accountId as toLoanId
import app.loan.mapper.toLoan as toLoanModel
import app.loan.mapper.toOperation
import app.loan.mapper.toOperationItem
import app.loan.mapper.toOperationList
import loan.model.LoanModel
import loans2.LoansRepository
import app.loan.LoanDetailAmortizationPlanModel
import app.document.pdf.PdfLocalDataSource
import app.core.result.Result2 as NetworkResult
import loan.SelectedLoanRepository
import app.loan.selection.SelectedLoanTransactionDataSource
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import loan.model2.LoanTransactionWrapperModel

/**
 * LoanRepository implementation. This repository contains all the required logic for operating
 * with [LoanModel] objects.
 *
 * @property braraTecDataSource The data source responsible for store the current loan filter
 * @property loanLocalDataSource The data source containing the current loan to operate
 * @property loansRemoteDataSource The remote data source
 * @property selectedLoanDataSource The data source containing the current selected loan
 * @property selectedLoanTransactionDataSource The data source containing the current selected loan transaction
 * @property accessTypeRepository Repository that provides the access type of the application at runtime
 */

@ContributesBinding(scope = Singleton::class)
@Singleton
@b_2
@ContributesBinding(b_2::class)
class LoanRepositoryImpl(
    private val loanLocalDataSource: LoanLocalDataSource,
    private val braraTecDataSource: BraraTecDataSource,
    private val loansRemoteDataSource: PolandLoanRepository,
    private val selectedLoanDataSource: SelectedLoanRepository,
    private val selectedLoanTransactionDataSource: SelectedLoanTransactionDataSource,
    private val accessTypeRepository: AccessTypeStore,
    private val loanDetailMapper: LoanDetailsMapper,
    private val languageRepository: LanguageStore,
    private val pdfDataSource: PdfLocalDataSource,
    private val timeManager: TimeManager,
    private val loansMapper: PaymentScheduleMapper,
) : LoanRepository, LoansRepository {


    /**
     * Always returns success, built from selectedLoan, which applies no visibility filter.
     */
    override fun getLoanList(): Result<LoanSummary, Any> {
        return loanLocalDataSource.selectedLoan.run {
            success(
                LoanSummary(
                    loanName = name.resolveName(),
                    loanNumber = number,
                )
            )
        }
    }

    override fun getLoanAccountDetails(
        loanAccount: String
    ): Result<List<LoanPaymentSchedule>?, Any> {
        // The payment schedule comes straight from the remote service; the session cache is
        // neither read nor written.
        return when (val loanResult = loansRemoteDataSource.getLoanPaymentSchedule(loanAccount)) {
            is Result.Success -> {
                try {
                    // Null data yields success(null) without calling the mapper.
                    val loan = loanResult.data?.let { loansMapper.toPaymentSchedule(it) }
                    success(loan)
                } catch (e: IllegalArgumentException) {
                    logError(logTag(), e)
                    failure(LoanPaymentScheduleError.InvalidMapping)
                }
            }

            is Result.Failure -> {
                val error = loanResult.error
                // Every remote failure maps to the single LoanRepositoryError, whatever the error
                // holds.
                failure(LoanPaymentScheduleError.LoanRepositoryError)
            }
        }
    }



    /**
     * With enableHiddenLoans on, hidden loans are included after the visible ones, so each item
     * carries its hidden flag from isLoanVisible.
     */
    override fun getLoanItems(): List<LoanModel> = loanLocalDataSource.filterLoans(true, true)
        .map { loan -> loan.toLoan(!loanLocalDataSource.isLoanVisible(loan)) }

    /**
     * AVAILABLE only when a selected operation exists and has a non-empty receiptId; otherwise
     * NOT_ENABLED.
     */
    override fun transactionPdfAvailability(): AvailabilityType = when (getOperation()?.receiptId
        .isNullOrEmpty()) {
        false -> AvailabilityType.AVAILABLE
        else -> AvailabilityType.NOT_ENABLED
    }

    override fun isSelectable(input: Identifiable): Boolean = false

    /**
     * Returns the selected loan mapped with toLoanModel, not the BraraTec held by
     * braraTecDataSource.
     */
    override fun getFilter(): LoanModel {
        return getLoan().toLoanModel()
    }

    /**
     * Downloads the receipt PDF of the selected operation and stores it locally. The language is
     * upper-cased, so "en" is sent as "EN"; a missing language or receipt id is sent as an empty
     * string.
     */
    override fun getCurrentLoan(): NetworkResult<Unit, LoanTransactionDetailResult> {
        val saved = when (val result =
            loansRemoteDataSource.getReceiptPdf(getOperation()?.receiptId.orEmpty(),
                languageRepository.appLanguage?.language.orEmpty().uppercase())) {
            is NetworkResult.Success -> {
                // The PDF is saved under a fixed name, and the caller gets only Unit back, not the
                // bytes.
                pdfDataSource.savePdf(result.data, "documento.pdf")
                NetworkResult.Success(Unit)
            }
            is NetworkResult.Failure -> NetworkResult.Failure(result.error)
        }
        // Second step converts the network error; for example, status 500 with a null description
        // becomes statusCode "500" and description "".
        return when (saved) {
            is NetworkResult.Success -> NetworkResult.Success(saved.data)
            is NetworkResult.Failure -> NetworkResult.Failure(
                LoanTransactionDetailResult.ServerError(
                    statusCode = saved.error.statusCode.toString(), description = saved.error.description.orEmpty()
                )
            )
        }
    }

    /**
     * Returns success(null) without any request or cache access; every parameter is ignored.
     */
    override suspend fun fetchInstalments(
        loan: Identifiable,
        typeCode: SelraZoPlanInstalmentStatusType?,
        limit: Int,
        sort: SelraZoPlanSortType?,
    ): NetworkResult<SelraZoPlanInstalments?, LoanTransactionDetailResult> {
        return success(null)
    }

    /**
     * Like fetchInstalments: success(null), no request.
     */
    override suspend fun fetchLoanSettings(loan: Identifiable): NetworkResult<LoanDetailAmortizationPlanModel?, LoanTransactionDetailResult> {
        return success(null)
    }

    /**
     * Takes the id from the selected loan through toLoanId; fetchLoanDetails then looks the loan
     * up again by productId.
     */
    override suspend fun fetchLoans(): NetworkResult<LoanDetailModel?, LoanTransactionDetailResult> {
        return fetchLoanDetails(getLoan().toLoanId())
    }

    /**
     * Uses the given Identifiable's id, independent of the current selection.
     */
    override suspend fun fetchAmortizationPlan(loan: Identifiable): NetworkResult<LoanDetailModel?, LoanTransactionDetailResult> {
        return fetchLoanDetails(loan.id)
    }

    private fun fetchLoanDetails(loanId: String): NetworkResult<LoanDetailModel?, LoanTransactionDetailResult.ServerError> {
        // No visibility filter, so an id that matches no productId falls back to the first loan
        // and its details.
        val loan = loanLocalDataSource.findLoan(loanId)
        val loanDetailsDTOLocal = loanLocalDataSource.loanDetails(loan)
        // A cached entry is returned with no network call and no freshness check.
        if (loanDetailsDTOLocal != null) {
            return NetworkResult.Success(loanDetailMapper.toLoanDetails(loanDetailsDTOLocal))
        }
        // The request uses the loan's number and systemId as text, not the id passed in.
        val mapped = when (val response = loansRemoteDataSource.getLoanDetails(
            loan.number, loan.accountId.systemId.toString())) {
            is NetworkResult.Success -> {
                // Cached before mapping, so the next call for this loan hits the cache even if
                // mapping throws.
                loanLocalDataSource.saveLoanDetail(loan, response.data)
                NetworkResult.Success(loanDetailMapper.toLoanDetails(response.data))
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }
        return when (mapped) {
            is NetworkResult.Success -> NetworkResult.Success(mapped.data)
            is NetworkResult.Failure -> NetworkResult.Failure(
                LoanTransactionDetailResult.ServerError(statusCode = mapped.error.statusCode.toString(), description = mapped.error.description.orEmpty())
            )
        }
    }

    /**
     * Throws IllegalStateException when there is no cached operation or when toOperationItem
     * returns null.
     */
    override fun getFilterState(): LoanTransactionModel {
        val operation = getOperation() ?: throw IllegalStateException()
        return operation.toOperationItem(getLoan().name.userDefined, timeManager) ?: throw IllegalStateException()
    }

    /**
     * May be null; a null filter still forms a cache key, with "null" appended.
     */
    private fun getBraraTec(): BraraTec? {
        return braraTecDataSource.filter
    }

    /**
     * Uses visible = true, so with enableHiddenLoans off a hidden selected loan resolves to the
     * first visible loan; re-evaluated on every call, including each call inside loadTransactions.
     */
    private fun getLoan(): PolandLoanDTO {
        return loanLocalDataSource.findLoan(selectedLoanDataSource.getSelectedLoanId(), true)
    }

    /**
     * Falls back to the first cached operation when the selected id is not in the list; null when
     * nothing is cached for the loan and filter.
     */
    private fun getOperation(): PolandLoanOperationDTO? {
        return loanLocalDataSource.findOperation(getLoan(), selectedLoanTransactionDataSource.getSelectedLoanTransactionId(), getBraraTec())
    }

    override suspend fun loadTransactions(
        paginationModel: PaginationModel?,
    ): NetworkResult<LoanTransactionWrapperModel, LoanTransactionDetailResult> {
        val cachedTransactions = loanLocalDataSource.loanTransactions(getLoan(), getBraraTec())
        // A null paginationModel or null page makes the check below pass, so the cache is used.
        val pageNumberOffset = (paginationModel?.page)
        // The cached list is reused unless an empty page is requested
        if (cachedTransactions != null && pageNumberOffset?.isEmpty() != true) {
            return success(cachedTransactions.toOperationList(getLoan().name.userDefined, paginationModel, getBraraTec(), timeManager))
        }
        // Filter values are read with safe calls, so a null filter passes nulls for the dates and
        // amounts; the dates are formatted as YYYYMMDD.
        return when (val data = loansRemoteDataSource.getLoanOperations(getLoan().accountId.systemId.toString(), getLoan().number, timeManager.fromDateToString(getBraraTec()?.dateFilter?.from?.time,
            TimeManager.TimeFormat.YYYYMMDD), timeManager.fromDateToString(getBraraTec()?.dateFilter?.to?.time, TimeManager.TimeFormat.YYYYMMDD),
            getBraraTec()?.amountFilter?.from, getBraraTec()?.amountFilter?.to
        )) {
            is NetworkResult.Success -> {
                // New operations are added after the cached ones, so successive pages grow a
                // single list per loan and filter.
                val result = mergeOperations(cachedTransactions = cachedTransactions, responseDTOData = data.data)
                // Saved under the key read at the top, so later calls that do not ask for an empty
                // page are served from the merged list.
                loanLocalDataSource.saveLoanTransaction(getLoan(), getBraraTec(), result)
                success(result.toOperationList(getLoan().name.userDefined, paginationModel, getBraraTec(), timeManager))
            }
            is NetworkResult.Failure -> failure(
                LoanTransactionDetailResult.ServerError(statusCode = data.error.statusCode.toString(), description = data.error.description.orEmpty())
            )
        }
    }

    /**
     * Since findOperation falls back to the first cached operation, DoesNotExist is returned only
     * when nothing is cached for the loan and filter.
     */
    override fun getTransaction(transaction: Identifiable): NetworkResult<LoanTransactionDetailModel, LoanTransactionDetailResult> {
        val operation = loanLocalDataSource.findOperation(getLoan(), transaction.id, getBraraTec())
        operation?.let {
            return success(it.toOperation(getLoan(), timeManager))
        } ?: return failure(LoanTransactionDetailResult.DoesNotExist(getLoan().toLoanModel()))
    }
    private fun mergeOperations(cachedTransactions: PolandLoanOperationListDTO?,responseDTOData: PolandLoanOperationListDTO): PolandLoanOperationListDTO {
        // Cached operations come first, then the response's, in their received order.
        val operationList = cachedTransactions?.operationList?.toMutableList() ?: mutableListOf()
        operationList.addAll(responseDTOData.operationList.orEmpty())

        // Each total is the cached value plus the new one when a cached value exists, else the
        // response value, else zero; cached debit 100 and new 25 give 125. The currency is taken
        // from the selected loan.
        val summary = PolandLoanOperationSummaryDTO(
            cachedTransactions?.operationLoanSummary?.revenuesDebit?.plus(responseDTOData.operationLoanSummary.revenuesDebit)
                ?: responseDTOData.operationLoanSummary?.revenuesDebit ?: 0.toBigDecimal(),
            cachedTransactions?.operationLoanSummary?.revenuesCredit?.plus(responseDTOData.operationLoanSummary.revenuesCredit)
                ?: responseDTOData.operationLoanSummary?.revenuesCredit ?: 0.toBigDecimal(),
            getLoan().currencyCode
        )
        return PolandLoanOperationListDTO(operationList = operationList, operationLoanSummary = summary)
    }
}
