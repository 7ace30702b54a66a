/*
 * Defines the row models for a details list: separators, headers, errors, loading placeholders and
 * label-value rows. Each is nested inside DetailsRowItem and implements it, so a single list can
 * mix them under one type.
 */
package app.items2

interface DetailsRowItem {
    data class SeparatorDetailsItem(
        val showSeparator: Boolean = true
    ) : DetailsRowItem

    data class HeaderDetailsItem(
        val header: CharSequence,
        val tag: String?,
        val separatorTop: Boolean
    ) : DetailsRowItem

    data class ErrorItem(
        val subtitle: CharSequence,
        val stringAccessibility: CharSequence?,
        val tag: String?
    ) : DetailsRowItem

    data class LoadingItem(
        val title: CharSequence,
        val subtitle: CharSequence,
        val stringAccessibility: CharSequence?,
        val tag: String?
    ) : DetailsRowItem

    /**
     * Pairs a label with a value and its own content description, plus a flag and optional
     * description for a share icon; each tag field may be null.
     */
    data class DetailsItem(
        val label: CharSequence,
        val value: CharSequence,
        val contentDescription: CharSequence,
        val icnShareVisible: Boolean,
        val icnShareContentDescription: CharSequence?,
        val labelTag: String?,
        val valueTag: String?,
        val valueIconShareLabelTag: String?
    ) : DetailsRowItem
}
