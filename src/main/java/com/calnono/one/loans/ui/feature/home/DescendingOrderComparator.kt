/*
 * Sorts LoanTransactionModel items by operationDate in descending order by swapping the arguments
 * to compareValues; any other type fails the cast.
 */
package com.calnono.one.loans.ui.feature.home

import loan.model2.LoanTransactionModel

class DescendingOrderComparator<T> : Comparator<T?> {
    override fun compare(param1: T?, param2: T?): Int = compareValues(
        (param2 as LoanTransactionModel).operationDate,
        (param1 as LoanTransactionModel).operationDate
    )
}
