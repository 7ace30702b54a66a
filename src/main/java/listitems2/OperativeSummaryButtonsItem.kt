/*
 * Button data: nullable icon, title, and optional tags for view, text and image.
 */
package listitems2

data class OperativeSummaryButtonsItem (
    val optionIcon: Int?,
    val title: CharSequence,
    val tagView: CharSequence? = null,
    val tagText: CharSequence? = null,
    val tagImage: CharSequence? = null
)
