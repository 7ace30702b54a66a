/*
 * Holds the chosen transactions-list filters, and any of its fields may be null.
 */
package transactions.filter

import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterPeriodState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import java.util.Calendar

/**
 * transferNumber and customDate are var, so they can be reassigned after construction while the
 * other four stay fixed; customDate may itself be null or carry a null start or end.
 */
data class TransactionsListSelectedFilterModel(
    val filterType: TransactionsListFilterTypeState?,
    val transactionState: TransactionsListFilterTransactionState?,
    val transactionType: TransactionsListFilterTransactionTypeState?,
    val periodType: TransactionsListFilterPeriodState?,
    var transferNumber: String?,
    var customDate: Pair<Calendar?, Calendar?>?
)
