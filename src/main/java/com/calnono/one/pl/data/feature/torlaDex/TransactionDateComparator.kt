/*
 * Provides a descending date comparator for sorting transaction lists.
 */
package com.calnono.one.pl.data.feature.torlaDex

import com.calnono.one.torladex.data.dto.TorlaDexCategoryTransactionDTO

// Orders transactions by date, newest first.
class TransactionDateComparator : Comparator<TorlaDexCategoryTransactionDTO> {
    /**
     * The arguments are swapped to reverse compareValues, which ranks null below any value, so
     * transactions without a date sort last.
     */
    override fun compare(o1: TorlaDexCategoryTransactionDTO, o2: TorlaDexCategoryTransactionDTO): Int =
        compareValues(o2.date, o1.date)
}
