/*
 * Promotion row whose separator flag, link text, tag text and link callback are all nullable and
 * have no defaults.
 */
package app.rallatix.items

data class QuavaVioPromotionDetailsItem(
    override val title: CharSequence,
    override val tag: String?,
    val isSeparatorVisible: Boolean?,
    val actionLinkText: CharSequence?,
    val tagText: CharSequence?,
    val onClickActionLink: (() -> Unit)?
) : QuavaVioDetailItem
