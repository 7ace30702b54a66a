/*
 * A sealed hierarchy of filter chips, whose base class holds the shown text and an optional
 * content description. Each subclass passes its label up as content. Only Date passes its own
 * content description; the others pass null. RemoveAll carries neither.
 */
package ui.summary2

import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter

sealed class FilterChipItem(
    val content: CharSequence? = null,
    val contentDescription: CharSequence? = null,
) {

    data class PendingTransactions(val pendingTransactions: CharSequence) :
        FilterChipItem(pendingTransactions, null)

    data class Concept(val concept: CharSequence) :
        FilterChipItem(concept, null)

    data class Date(
        val date: CharSequence,
        val dateContentDescription: CharSequence? = null,
    ) : FilterChipItem(date, dateContentDescription)

    data class Amount(val amount: CharSequence) :
        FilterChipItem(amount, null)

    data class Transaction(
        val transaction: CharSequence,
        val type: ExpenseIncomeFilter.ExpenseIncome,
    ) : FilterChipItem(transaction, null)

    /**
     * Keeps the type enum so typeTestTag can tell these chips apart.
     */
    data class Type(
        val description: CharSequence,
        val type: AccountTransactionTypeFilter.Type,
    ) : FilterChipItem(description, null)

    data object RemoveAll : FilterChipItem(null, null)
}
