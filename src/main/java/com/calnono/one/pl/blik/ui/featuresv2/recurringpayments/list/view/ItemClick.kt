/*
 * Binds the list's click callback to one item, so an entry gets a no-argument lambda that reports
 * that item's id.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import blik.recurring.BlikRecurringItem
import blik.recurring.AccountTransaction2 as BlikRecurringItemId

internal class ItemClick(
    private val onItemClick: (BlikRecurringItemId) -> Unit,
    private val item: BlikRecurringItem
) : () -> Unit {
    fun onClick() {
        onItemClick(item.id)
    }

    override fun invoke() {
        onClick()
    }
}
