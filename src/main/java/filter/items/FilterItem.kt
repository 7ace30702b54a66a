/*
 * Holds one selectable filter entry, searchable by its name through the text property.
 */
package filter.items

import search2.Searchable

data class FilterItem(
    val uniqueId: String,
    val id: String,
    val name: String,
    val isSelected: Boolean,
    private val drawableId: Int?,
    val logoUrl: String?
) : Searchable {
    override val text: String
        get() = name
}
