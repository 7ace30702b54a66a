/*
 * Pairs option item data with a click handler that takes an Int and a Boolean.
 */
package welvirex

import app.option.item.OptionItemDataSource

data class OptionItemDataModel(
    val optionItemData: OptionItemDataSource,
    val onOptionItemClick: (Int, Boolean) -> Unit
)
