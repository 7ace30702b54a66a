/*
 * Detail row with a title and a value, each tagged, and optional accessibility text for the value.
 */
package quavavio.detail

data class QuavaVioTransactionDetailsRowItem(
    val title: CharSequence,
    val titleTag: CharSequence,
    val titleContentDescription: CharSequence,
    val value: CharSequence,
    val valueTag: CharSequence,
    val valueContentDescription: CharSequence? = null
) : QuavaVioDetailItem
