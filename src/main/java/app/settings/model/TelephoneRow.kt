/*
 * Telephone row whose title, description and arrow icon default to fixed strings.
 */
package app.settings.model

data class TelephoneRow(
    override val title: String = "personalDataTitleTelephone",
    override val description: String = "personalDataDescriptionTelephone",
    override val arrowIcon: String = "personalDataIcnArrowTelephone"
): ArrowRow {
    /**
     * Prints arrowIcon labelled icnArrowRight.
     */
    override fun toString(): String = "Telephone(title=$title, description=$description, icnArrowRight=$arrowIcon)"
}
