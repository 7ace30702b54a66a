/*
 * Orders loan transactions by sortValue, from largest to smallest.
 */
package com.calnono.one.loans.ui.feature.home.compose

import loan.model2.LoanTransactionModel

class ValueDescendingComparator<T> : Comparator<LoanTransactionModel> {
    override fun compare(loanTransactionModel: LoanTransactionModel, loanTransactionModel2: LoanTransactionModel): Int {
        val loanTransactionModel3 = loanTransactionModel2
        val loanTransactionModel4 = loanTransactionModel
        // The arguments are swapped before compareValues, which reverses the order: values 3 and 5
        // give a positive result, so 5 sorts first.
        return compareValues(loanTransactionModel3.sortValue(), loanTransactionModel4.sortValue())
    }
}
