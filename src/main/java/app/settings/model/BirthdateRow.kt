/*
 * Birthdate row whose title, description and arrow icon default to fixed strings.
 */
package app.settings.model

data class BirthdateRow(
    override val title: String = "personalDataTitleBirthdate",
    override val description: String = "personalDataDescriptionBirthdate",
    override val arrowIcon: String = "personalDataIcnArrowBirthdate"
): ArrowRow {
    /**
     * Prints arrowIcon labelled icnArrowRight, like the other ArrowRow rows.
     */
    override fun toString(): String = "Birthdate(title=$title, description=$description, icnArrowRight=$arrowIcon)"
}
