/*
 * Maps carousel items, transaction rows and the expense/income filter value onto loan models and
 * labels, reading text through LocalizedStrings and amounts through LoanCarouselDecorator.
 */
package app.ui.mapper

import loan.detail.decorator.LoanCarouselDecorator
import app.loan.transactions.LoanTransactionRowItem
import app.resources5.LocalizedStrings
import app.localization.ResourceIds
import app.common.view.toStringOrEmpty
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import loan.carousel.LoanCarouselItem
import loan.model2.LoanHeaderScrollModel
import loan.model2.LoanTransactionModel

/**
 * The alias doubles as the header id. The debt amount goes through the decorator's discreet
 * formatting with the given flag, then toStringOrEmpty turns it into a String.
 */
fun LoanCarouselItem.toSummaryModel(
    stringLoader: LocalizedStrings, decorator: LoanCarouselDecorator, enableDiscreetMode: Boolean
) = LoanHeaderScrollModel(
    id = alias,
    debtAmount = decorator.formatDiscreetAmount(amountModel, enableDiscreetMode).toStringOrEmpty(),
    icon = ResourceIds.ic_summary,
    begin = stringLoader.getString(ResourceIds.generic_subtotal_summary_label)
        .toString()
)

fun LoanTransactionRowItem.toTransactionModel() = LoanTransactionModel(
    id = id, loanAlias = alias, description = concept, amount = amount
)

fun ExpenseIncomeFilter.ExpenseIncome.getFilterLabel(
    stringLoader: LocalizedStrings
): CharSequence? {
    // ALL returns null, so no label is shown. Because this when is an expression over the enum,
    // adding a constant without a branch fails to compile.
    return when (this) {
        ExpenseIncomeFilter.ExpenseIncome.INCOME -> stringLoader.getString(ResourceIds.loan_detail_transactions_filter_income_label)
        ExpenseIncomeFilter.ExpenseIncome.EXPENSES -> stringLoader.getString(ResourceIds.loan_detail_transactions_filter_expenses_label)
        ExpenseIncomeFilter.ExpenseIncome.ALL -> null
    }
}
