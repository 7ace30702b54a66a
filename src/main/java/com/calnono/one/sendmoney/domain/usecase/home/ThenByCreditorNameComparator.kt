package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel

fun <T> Comparator<T>.thenByCreditorName(): Comparator<T> = ThenByCreditorNameComparator(this)

class ThenByCreditorNameComparator<T>(wrapped: Comparator<T>) : Comparator<T> {

    private val comparator: Comparator<T> = wrapped

    // Creditor name only breaks ties left by the wrapped comparator, ascending with null names
    // first; both items must be GarvaRenModel or the cast throws.
    override fun compare(a: T, b: T): Int {
        val comparison = comparator.compare(a, b)

        return if (comparison == 0) {
            compareValues((a as GarvaRenModel).creditorName, (b as GarvaRenModel).creditorName)
        } else {
            comparison
        }
    }

}
