/*
 * Mutable holder for an optional icon, title and their tags.
 */
package belbeto

internal data class BelbeToItem(
    var icon: Int? = null,
    var iconTag: CharSequence? = null,
    var title: CharSequence? = null,
    var titleTag: CharSequence? = null
)
