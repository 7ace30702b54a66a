/*
 * Describes one bottom-sheet row: an icon Int, a title and description, and an optional untyped
 * type value that defaults to null.
 */
package bottomsheet.items

data class CustomBottomSheetItem(
    val optionIcon: Int,
    val title: CharSequence,
    val description: CharSequence,
    val type: Any? = null
)
