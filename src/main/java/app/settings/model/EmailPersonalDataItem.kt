/*
 * Holds title, description and arrow icon strings for ArrowRow, each with a fixed default.
 * arrowIcon simply returns icnArrowRight, so the two never differ.
 */
package app.settings.model

data class EmailPersonalDataItem(
    override val title: String = "personalDataTitleEmail",
    override val description: String = "personalDataDescriptionEmail",
    val icnArrowRight: String = "personalDataIcnArrowEmail",
) : ArrowRow {
    override val arrowIcon: String
        get() = icnArrowRight

    override fun toString(): String {
        return "Email(title=$title, description=$description, icnArrowRight=$icnArrowRight)"
    }
}
