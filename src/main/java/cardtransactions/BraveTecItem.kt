/*
 * List item whose id defaults to "filter" and which carries a list of FilterEntry values.
 */
package cardtransactions

import filteritems.FilterEntry
import filteritems.FilterItemsContainer

data class BraveTecItem(override val id: String = "filter", override val filters: List<FilterEntry>) : FilterItemsContainer
