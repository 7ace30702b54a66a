/*
 * A year grouping row, typed as both a list item and a header.
 */
package app.savings.transaction

import filteritems.HeaderItem
import filteritems.ListItem
import java.util.Date

data class SavingTransactionYearItem(
    override val id: String,
    val date: Date
) : ListItem, HeaderItem
