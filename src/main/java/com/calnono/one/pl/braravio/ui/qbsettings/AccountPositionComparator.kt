package com.calnono.one.pl.braravio.ui.qbsettings

import lorvivel.BraraVioItem

// Orders items by their position; a null item sorts first.
class AccountPositionComparator<T : BraraVioItem> : Comparator<T> {
    /**
     * compareValues also puts a null itemOrder before any non-null order.
     */
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(o1?.itemOrder, o2?.itemOrder)
    }
}
