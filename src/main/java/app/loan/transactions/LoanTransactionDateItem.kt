/*
 * Date header of the loan transaction list. The date may be null, and all five fields count for
 * equality.
 */
package app.loan.transactions

import app.sticky.StickyHeaderDecoration.StickyHeaderItem
import filteritems.HeaderItem
import java.util.Date

data class LoanTransactionDateItem(
    override val id: String,
    val date: Date?,
    val isPending: Boolean = false,
    val isFilterOn: Boolean,
    val tag: String? = null
) : LoanTransactionItem(), HeaderItem, StickyHeaderItem
