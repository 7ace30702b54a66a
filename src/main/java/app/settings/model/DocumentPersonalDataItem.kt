/*
 * Holds title, description and arrow icon strings for ArrowRow, each with a fixed default.
 * arrowIcon reads icnArrowRight, so copying with a new icnArrowRight also changes arrowIcon.
 */
package app.settings.model

data class DocumentPersonalDataItem(
    override val title: String = "personalDataTitleDocument",
    override val description: String = "personalDataDescriptionDocument",
    val icnArrowRight: String = "personalDataIcnArrowDocument",
) : ArrowRow {
    override val arrowIcon: String
        get() = icnArrowRight

    override fun toString(): String {
        return "Document(title=$title, description=$description, icnArrowRight=$icnArrowRight)"
    }
}
