/*
 * Copies the six colour functions of a given MiteVikStyle, or of DefaultSelectorStyle when none is
 * given, and build passes them unchanged to CustomSelectorStyle. Since there are no setters, the
 * result always carries exactly the seeded functions.
 */
package mitevik

class MiteVikStyleBuilder(
    source: MiteVikStyle? = null
) {
    private var containerColor = source?.containerColor ?: DefaultSelectorStyle.containerColor
    private var borderColor = source?.borderColor ?: DefaultSelectorStyle.borderColor
    private var disabledColor = source?.disabledColor ?: DefaultSelectorStyle.disabledColor
    private var contentColor = source?.contentColor ?: DefaultSelectorStyle.contentColor
    private var checkedColor = source?.checkedColor ?: DefaultSelectorStyle.checkedColor
    private var labelColor = source?.labelColor ?: DefaultSelectorStyle.labelColor

    fun build(): MiteVikStyle = CustomSelectorStyle(
        containerColor,
        borderColor,
        disabledColor,
        contentColor,
        checkedColor,
        labelColor
    )
}
