/*
 * Address row whose title, description and arrow icon default to fixed strings.
 */
package app.settings.model

data class AddressRow(override val title: String = "personalDataTitleAddress",
                      override val description: String = "personalDataDescriptionAddress",
                      override val arrowIcon: String = "personalDataIcnArrowAddress"): ArrowRow {
    /**
     * Custom toString prints arrowIcon under the label icnArrowRight.
     */
    override fun toString(): String = "Address(title=$title, description=$description, icnArrowRight=$arrowIcon)"
}
