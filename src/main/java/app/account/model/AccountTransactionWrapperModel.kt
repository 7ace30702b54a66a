/*
 * Carries a page of account transactions with its filter, which may be null, the pagination data
 * and a requestSca flag.
 */
package app.account.model

import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.domain.model.pagination.PaginationModel

data class AccountTransactionWrapperModel(
    val accountTransactions: List<AccountTransactionModel>,
    val filter: AccountTransactionFilterModel?,
    val paginationModel: PaginationModel,
    val requestSca: Boolean
)
