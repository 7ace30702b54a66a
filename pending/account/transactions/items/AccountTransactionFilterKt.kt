/*
 * Turns an account transaction filter model into the localized filter entries shown for it. The
 * entries come in a fixed order: text, date range, amount range, expense/income, then type. Each
 * one is nullable, and listOfNotNull drops the ones that have nothing to show. The two label
 * helpers map an enum choice to a string resource, and an "all" choice maps to null.
 */
package account.transactions.items

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.CurrencyModel
import filteritems.FilterEntry
import filteritems.FilterLabel
import formatting.formatAmountRange
import formatting.formatDateRange

/**
 * Example: if only the text is set, as "rent", and both enum filters are ALL, the result is a
 * single Concept entry.
 */
fun AccountTransactionFilterModel.buildFilterItems(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    currency: CurrencyModel,
): List<FilterEntry> = listOfNotNull(
    textFilter.text?.let { FilterLabel.Concept(it) },
    String.formatDateRange(
        dateFilter.from,
        dateFilter.to,
        timeManager,
        stringLoader
    )
        ?.let { FilterLabel.Date(it) },
    String.formatAmountRange(
        amountFilter.from?.toString()?.takeIf { it.isNotBlank() },
        amountFilter.to?.toString()?.takeIf { it.isNotBlank() },
        stringLoader,
        currency
    )
        ?.let { FilterLabel.Amount(it) },
    expenseIncomeFilter.expenseIncome.label(stringLoader)
        ?.let { FilterLabel.Transaction(it) },
    accountTransactionTypeFilter.type.let {
        // Any type other than WITHHOLDINGS goes through label, where ALL yields null, so no Type
        // entry is added.
        when (it) {
            // Withholdings get their own pending-transactions label instead of a type label
            AccountTransactionTypeFilter.Type.WITHHOLDINGS -> FilterLabel.PendingTransactions(stringLoader.getString(ResourceIds.resourceIdWithholdings))
            else -> it.label(stringLoader)?.let { label ->
                FilterLabel.Type(label)
            }
        }
    },
)

/**
 * The when has no else, so it must cover every value and returns null for ALL.
 */
private fun ExpenseIncomeFilter.ExpenseIncome.label(stringLoader: LocalizedStrings): CharSequence? = when (this) {
    ExpenseIncomeFilter.ExpenseIncome.ALL -> null
    ExpenseIncomeFilter.ExpenseIncome.EXPENSES -> stringLoader.getString(ResourceIds.resourceIdExpenses)
    ExpenseIncomeFilter.ExpenseIncome.INCOME -> stringLoader.getString(ResourceIds.resourceIdIncome)
}

/**
 * buildFilterItems handles WITHHOLDINGS itself, so the WITHHOLDINGS branch here only matters to
 * other callers.
 */
fun AccountTransactionTypeFilter.Type.label(stringLoader: LocalizedStrings): CharSequence? = when (this) {
    AccountTransactionTypeFilter.Type.ALL -> null
    AccountTransactionTypeFilter.Type.WITHHOLDINGS -> stringLoader.getString(ResourceIds.resourceIdWithholdings)
    AccountTransactionTypeFilter.Type.INCOME_CHECKS -> stringLoader.getString(ResourceIds.resourceIdIncomeChecks)
    AccountTransactionTypeFilter.Type.PAY_CHECKS -> stringLoader.getString(ResourceIds.resourceIdPayChecks)
    AccountTransactionTypeFilter.Type.CASH_INCOME -> stringLoader.getString(ResourceIds.resourceIdCashIncome)
    AccountTransactionTypeFilter.Type.PAY_INCOME -> stringLoader.getString(ResourceIds.resourceIdPayIncome)
    AccountTransactionTypeFilter.Type.TRANSFERS_RECEIVED -> stringLoader.getString(ResourceIds.resourceIdTransfersReceived)
    AccountTransactionTypeFilter.Type.TRANSFERS_ISSUED -> stringLoader.getString(ResourceIds.resourceIdTransfersIssued)
    AccountTransactionTypeFilter.Type.CHARGE_DOCUMENTS -> stringLoader.getString(ResourceIds.resourceIdChargeDocuments)
    AccountTransactionTypeFilter.Type.CHARGE_RECEIPTS -> stringLoader.getString(ResourceIds.resourceIdChargeReceipts)
}
