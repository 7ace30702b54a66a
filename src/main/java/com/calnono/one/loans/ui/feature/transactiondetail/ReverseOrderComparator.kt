package com.calnono.one.loans.ui.feature.transactiondetail

import loan.model2.LoanTransactionModel

// Orders transactions by operation date, newest first.
class ReverseOrderComparator : Comparator<LoanTransactionModel> {
    /**
     * Swapped arguments give descending order; any null dates sort last.
     */
    override fun compare(first: LoanTransactionModel, second: LoanTransactionModel): Int = compareValues(second.operationDate, first.operationDate)
}
