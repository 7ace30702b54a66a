/*
 * Turns an account transaction filter model into the ordered list of chips for the filters that
 * are set, and gives each chip a fixed test tag. toFilterChips builds candidate chips in a fixed
 * order (concept, date, amount, expense/income, type), and listOfNotNull drops each one whose
 * label comes back null, so a model with nothing set gives an empty list. Labels come from the
 * LocalizedStrings loader and the formatting helpers. The testTag functions map each chip variant,
 * and for Transaction and Type chips also their enum value, to a constant string.
 */
package ui.summary2

import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter.Type
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter.ExpenseIncome
import com.calnono.one.domain.model.common.CurrencyModel
import formatting.formatAmountRange
import formatting.formatDateRange
import resources.CommonStrings
import app.resources5.LocalizedStrings
import transactions.typeLabel

/** Generates the test tag for a given [FilterChipItem] */
fun FilterChipItem.testTag(): String = when (this) {
    is FilterChipItem.PendingTransactions -> "PendingTransactions"
    is FilterChipItem.Concept -> "Concept"
    is FilterChipItem.Date -> "Date"
    is FilterChipItem.Amount -> "Amount"
    is FilterChipItem.Transaction -> incomeTestTag()
    is FilterChipItem.Type -> typeTestTag()
    is FilterChipItem.RemoveAll -> "RemoveAll"
}

private fun FilterChipItem.Transaction.incomeTestTag() = when (type) {
    // toFilterChips never builds a Transaction chip for ALL, because expenseIncomeLabel returns
    // null for it.
    ExpenseIncome.ALL -> "TransactionAll"
    ExpenseIncome.EXPENSES -> "Expense"
    ExpenseIncome.INCOME -> "Income"
}

private fun FilterChipItem.Type.typeTestTag() = when (type) {
    Type.ALL -> "TypeAll"
    // toFilterChips turns WITHHOLDINGS into a PendingTransactions chip, so this tag only applies
    // to Type chips made some other way.
    Type.WITHHOLDINGS -> "WithHoldings"
    Type.INCOME_CHECKS -> "IncomeChecks"
    Type.PAY_CHECKS -> "PayChecks"
    Type.CASH_INCOME -> "CashIncome"
    Type.PAY_INCOME -> "PayIncome"
    Type.TRANSFERS_RECEIVED -> "TransfersReceived"
    Type.TRANSFERS_ISSUED -> "TransfersIssued"
    Type.CHARGE_DOCUMENTS -> "ChargeDocuments"
    Type.CHARGE_RECEIPTS -> "ChargeReceipts"
}

/** Converts an [AccountTransactionFilterModel] into a list of [FilterChipItem]s */
fun AccountTransactionFilterModel.toFilterChips(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    currency: CurrencyModel,
): List<FilterChipItem> = listOfNotNull(
    textFilter.text?.let(FilterChipItem::Concept),
    String.formatDateRange(
        dateFilter.startDate,
        dateFilter.endDate,
        timeManager,
        stringLoader,
    )?.let(FilterChipItem::Date),
    String.formatAmountRange(
        amountFilter.fromAmount?.toString()?.takeUnless { it.isBlank() },
        amountFilter.toAmount?.toString()?.takeUnless { it.isBlank() },
        stringLoader,
        currency,
    )?.let(FilterChipItem::Amount),
    expenseIncomeLabel(expenseIncome = expenseIncomeFilter.expenseIncome, stringLoader = stringLoader)?.let {
        // The chip keeps the enum next to its label so incomeTestTag can pick the tag.
        FilterChipItem.Transaction(
            transaction = it,
            type = expenseIncomeFilter.expenseIncome,
        )
    },
    accountTransactionTypeFilter.type.let {
        // WITHHOLDINGS always becomes a PendingTransactions chip. Any other type gets a Type chip
        // only when typeLabel returns a label.
        when (it) {
            Type.WITHHOLDINGS -> stringLoader.getString(CommonStrings.filterPendingTransactions)
                .let(FilterChipItem::PendingTransactions)
            else -> typeLabel(type = it, stringLoader = stringLoader)?.let { description ->
                FilterChipItem.Type(
                    description = description,
                    type = it,
                )
            }
        }
    },
)

/**
 * A null result means no expense/income chip is shown.
 */
private fun expenseIncomeLabel(
    expenseIncome: ExpenseIncome,
    stringLoader: LocalizedStrings,
): CharSequence? = when (expenseIncome) {
    ExpenseIncome.ALL -> null
    ExpenseIncome.EXPENSES -> stringLoader.getString(CommonStrings.filterExpenses)
    ExpenseIncome.INCOME -> stringLoader.getString(CommonStrings.filterIncome)
}
