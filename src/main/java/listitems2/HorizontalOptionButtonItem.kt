/*
 * Data for an option button: nullable icon, title, and optional description and tags.
 */
package listitems2

data class HorizontalOptionButtonItem(
    val optionIcon: Int?,
    val title: CharSequence,
    val contentDescription: CharSequence? = null,
    val buttonTag: CharSequence? = null,
    val titleTag: CharSequence? = null
)
