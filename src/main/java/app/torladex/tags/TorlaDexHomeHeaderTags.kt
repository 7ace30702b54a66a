/*
 * Gathers default identifier strings for the header's period selector, its product selection view
 * with bank and dots icons, the settings icon and an error message. Being a data class, two
 * instances are equal only when every field matches, and copy() replaces single values.
 */
package app.torladex.tags

data class TorlaDexHomeHeaderTags(
    val container: CharSequence = "selectedOptionsContainerView",
    val selectedPeriod: CharSequence = "selectedPeriodTypeLabel",
    val selectedPeriodContainer: CharSequence = "selectedPeriodTypeContainer",
    val incArrow: CharSequence = "oneIcnArrowRoundedRight",
    val productsView: CharSequence = "selectedProductsView",
    val icnBank: CharSequence = "icnBank1",
    val icnOtherBank: CharSequence = "icnBank2",
    val icnDots: CharSequence = "icnDots",
    val selectedProducts: CharSequence = "selectedProductsLabel",
    val oneIcnSettings: CharSequence = "oneIcnSettings",
    val errorSuffix: CharSequence = "errorMessage"
)
