/*
 * Header item for a year, holding an id and a non-null Date.
 */
package cardtransactions

import filteritems.HeaderItem
import java.util.Date

data class CardTransactionYearItem(override val id: String, val date: Date) : HeaderItem
