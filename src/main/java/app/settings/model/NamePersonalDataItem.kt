/*
 * Holds title, description and arrow icon strings for ArrowRow, each with a fixed default.
 * arrowIcon follows icnArrowRight, including in copies.
 */
package app.settings.model

data class NamePersonalDataItem(
    override val title: String = "personalDataTitleName",
    override val description: String = "personalDataDescriptionName",
    val icnArrowRight: String = "personalDataIcnArrowName",
) : ArrowRow {
    override val arrowIcon: String
        get() = icnArrowRight

    override fun toString(): String {
        return "Name(title=$title, description=$description, icnArrowRight=$icnArrowRight)"
    }
}
