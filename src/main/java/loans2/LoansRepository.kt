package loans2

import app.core.result.Result2
import app.loan.LoanDetailAmortizationPlanModel
import app.loan.model.LoanDetailModel
import app.loans.amortization.SelraZoPlanInstalment
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import loan.amortization.SelraZoPlanParticipantsModel
import loan.model.LoanModel
import loan.model.LoanSubType
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import loan.model2.LoanTransactionWrapperModel
import loanresult.LoanTransactionDetailResult

/**
 * The loans the user holds: the list, the selected loan (the "filter"), its details, amortization
 * plan, instalments and transactions, and the availability of the loan options. Members and their
 * shapes are the ones the loan use cases and providers call and app.poland.loans.LoanRepositoryImpl
 * (LoanRepositoryImpl2.kt) overrides.
 */
interface LoansRepository {

    /** Every loan of the user, hidden ones included (LoanModel.isHidden). */
    fun getLoanItems(): List<LoanModel>

    /** How many loans the user holds; the loan home is enabled only when there is one. */
    fun totalCount(): Int

    /** The loan currently selected. */
    fun getFilter(): LoanModel

    /** The transaction currently selected in the selected loan. */
    fun getFilterState(): LoanTransactionModel

    /** Whether the next Euribor review message is shown for the loan. */
    fun isSelectable(input: Identifiable): Boolean

    /** Marks the loan as the one the user acted on (closing its Euribor review message). */
    fun selectLoan(loan: Identifiable)

    /** Availability of the receipt PDF of the selected transaction. */
    fun transactionPdfAvailability(): AvailabilityType

    /** Availability of the amortization plan screens for the given navigation data. */
    fun availabilityFor(navigationData: NavigationData?): AvailabilityType

    /** Availability of the amortization plan instalment PDF. */
    fun prepaymentAvailability(): AvailabilityType

    /** Number of payments of the selected loan. */
    fun getPageSize(): Int

    /** The instalment stored for the loan with this id, if any. */
    fun getLoanDetails(loanId: String): SelraZoPlanInstalment?

    /** The sub type of the loan with this id, if known. */
    fun fetchLoanStatus(loanId: String): LoanSubType?

    /** Downloads the receipt PDF of the selected transaction. */
    fun getCurrentLoan(): Result2<Unit, LoanTransactionDetailResult>

    /** Sets the alias of the selected loan. */
    fun getLoanByAlias(alias: String): Result2<Unit, LoanTransactionDetailResult>

    /** Details of the selected loan. */
    suspend fun fetchLoans(): Result2<LoanDetailModel?, LoanTransactionDetailResult>

    /** Details of the given loan. */
    suspend fun fetchAmortizationPlan(loan: Identifiable): Result2<LoanDetailModel?, LoanTransactionDetailResult>

    /** Amortization plan data of the given loan. */
    suspend fun fetchLoanSettings(loan: Identifiable): Result2<LoanDetailAmortizationPlanModel?, LoanTransactionDetailResult>

    /** Participants of the given loan's amortization plan. */
    suspend fun fetchLoanSummary(loan: Identifiable): Result2<SelraZoPlanParticipantsModel?, LoanTransactionDetailResult>

    /** Instalments of the given loan with that status, at most [limit], in [sort] order. */
    suspend fun fetchInstalments(
        loan: Identifiable,
        typeCode: SelraZoPlanInstalmentStatusType?,
        limit: Int,
        sort: SelraZoPlanSortType?,
    ): Result2<SelraZoPlanInstalments?, LoanTransactionDetailResult>

    /** A page of transactions of the selected loan. */
    suspend fun loadTransactions(paginationModel: PaginationModel?): Result2<LoanTransactionWrapperModel, LoanTransactionDetailResult>

    /** Detail of the given transaction of the selected loan. */
    fun getTransaction(transaction: Identifiable): Result2<LoanTransactionDetailModel, LoanTransactionDetailResult>
}
