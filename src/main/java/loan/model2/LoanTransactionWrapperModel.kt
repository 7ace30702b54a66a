/*
 * Bundles a list of loan transactions with optional pagination and filter; the defaults are an
 * empty list and nulls.
 */
package loan.model2

import com.calnono.one.domain.model.pagination.PaginationModel
import loan.filter.LoanFilter

data class LoanTransactionWrapperModel(
    val loanTransactions: List<LoanTransactionModel> = emptyList(),
    val paginationModel: PaginationModel? = null,
    val filter: LoanFilter? = null
)
