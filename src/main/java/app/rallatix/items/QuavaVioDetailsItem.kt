/*
 * Detail row whose value, formatted value and info callback all default to null, so an item needs
 * only a title and a tag.
 */
package app.rallatix.items

data class QuavaVioDetailsItem(
    override val title: CharSequence,
    override val tag: String?,
    val value: CharSequence? = null,
    val formattedValue: CharSequence? = null,
    val onClickInfo: (() -> Unit)? = null
) : QuavaVioDetailItem
