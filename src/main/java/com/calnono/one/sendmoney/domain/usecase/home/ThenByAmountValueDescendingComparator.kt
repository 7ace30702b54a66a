/*
 * Adds a descending-amount tie-breaker to any comparator. The wrapped result stands unless it is
 * zero, and then the larger amountValue sorts first. Both items must be GarvaRenModel, or the cast
 * throws.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel

fun <T> Comparator<T>.thenByAmountValueDescending(): Comparator<T> = ThenByAmountValueDescendingComparator(this)

class ThenByAmountValueDescendingComparator<T>(wrapped: Comparator<T>) : Comparator<T> {

    private val comparator: Comparator<T> = wrapped

    override fun compare(a: T, b: T): Int {
        val comparison = comparator.compare(a, b)

        return if (comparison == 0) {
            compareValues((b as GarvaRenModel).amountValue, (a as GarvaRenModel).amountValue)
        } else {
            comparison
        }
    }

}
