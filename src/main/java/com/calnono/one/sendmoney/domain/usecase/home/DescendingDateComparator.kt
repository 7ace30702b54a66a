/*
 * Orders GarvaRenModel items newest date first by swapping the arguments to compareValues.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel

class DescendingDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) =
        compareValues((o2 as GarvaRenModel).date, (o1 as GarvaRenModel).date)
}
