/*
 * Implements LoansRepository for tests around one fixed loan: the filter, the loan list and the
 * total count all come from it. Transaction pages and instalments come from the supplied lambdas,
 * whose defaults throw. Each of those calls records what was asked only after the answer is
 * computed, so a call whose answer throws leaves no record. Every other member either returns a
 * fixed value (false, Unit, 0 or null) or throws "not used".
 */
package loans2

import app.core.result.Result2
import app.loans.amortization.SelraZoPlanInstalments
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanSortType
import loan.model.LoanModel
import loan.model2.LoanTransactionWrapperModel
import loanresult.LoanTransactionDetailResult

/**
 * Test double: the selected loan is [loan]; transactions and instalments come from the given
 * answers. Members the tests do not reach fail.
 */
class FakeLoansRepository(
    private val loan: LoanModel,
    private val transactions: () -> Result2<LoanTransactionWrapperModel, LoanTransactionDetailResult> = { error("not used") },
    private val instalments: (SelraZoPlanInstalmentStatusType?) -> Result2<SelraZoPlanInstalments?, LoanTransactionDetailResult> = { error("not used") },
) : LoansRepository {
    // The use cases combine flows that call in from several threads at once.
    val askedPages: MutableList<PaginationModel?> = java.util.Collections.synchronizedList(mutableListOf())
    // Each fetchInstalments call adds its status type, limit and sort; the loan argument is not
    // recorded.
    val askedInstalments: MutableList<Triple<SelraZoPlanInstalmentStatusType?, Int, SelraZoPlanSortType?>> =
        java.util.Collections.synchronizedList(mutableListOf())

    override fun getFilter() = loan
    // A null page argument is recorded as null, so the list can hold nulls.
    override suspend fun loadTransactions(paginationModel: PaginationModel?) = transactions().also { askedPages += paginationModel }
    // Only the status type reaches the instalments lambda. The limit and sort can be seen only
    // through askedInstalments.
    override suspend fun fetchInstalments(loan: Identifiable, typeCode: SelraZoPlanInstalmentStatusType?, limit: Int, sort: SelraZoPlanSortType?) =
        instalments(typeCode).also { askedInstalments += Triple(typeCode, limit, sort) }
    // Always exactly the one loan, which matches the count of 1 below.
    override fun getLoanItems() = listOf(loan)
    override fun totalCount() = 1
    override fun getFilterState() = error("not used")
    // No input is selectable and selectLoan ignores its argument, so the filter stays the loan
    // given at construction.
    override fun isSelectable(input: Identifiable) = false
    override fun selectLoan(loan: Identifiable) = Unit
    override fun transactionPdfAvailability() = error("not used")
    override fun availabilityFor(navigationData: NavigationData?) = error("not used")
    override fun prepaymentAvailability() = error("not used")
    // Page size, loan details and loan status all report nothing: 0 or null.
    override fun getPageSize() = 0
    override fun getLoanDetails(loanId: String) = null
    override fun fetchLoanStatus(loanId: String) = null
    override fun getCurrentLoan() = error("not used")
    override fun getLoanByAlias(alias: String) = error("not used")
    override suspend fun fetchLoans() = error("not used")
    override suspend fun fetchAmortizationPlan(loan: Identifiable) = error("not used")
    override suspend fun fetchLoanSettings(loan: Identifiable) = error("not used")
    override suspend fun fetchLoanSummary(loan: Identifiable) = error("not used")
    override fun getTransaction(transaction: Identifiable) = error("not used")
}
