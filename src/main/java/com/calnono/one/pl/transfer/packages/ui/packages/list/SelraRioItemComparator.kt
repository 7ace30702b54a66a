/*
 * Sorts items by batchDate in descending order by passing the arguments to compareValues in
 * reversed order.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel

// Orders packages by batch date, newest first.
class SelraRioItemComparator : Comparator<SelraRioItemModel> {
    override fun compare(o1: SelraRioItemModel, o2: SelraRioItemModel): Int {
        return compareValues(o2.batchDate, o1.batchDate)
    }
}
