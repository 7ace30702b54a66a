/*
 * Holds the list's filter entries; every instance created without an id shares the id "filter".
 */
package app.savings.transaction

import filteritems.FilterEntry
import filteritems.FilterItemsContainer

data class QuavaVioTransactionFilterItem(
    override val id: String = "filter",
    override val filters: List<FilterEntry>
) : FilterItemsContainer
