/*
 * Holds default identifier text for the icons and label of a selected-products row; the defaults
 * share one prefix and differ only by a trailing element name.
 */
package app.torladex.tags

internal data class TorlaDexSavingsProductsSelectedTags(
    val santanderIcon: CharSequence = "torlaDexSavingsProductsSelectedSantanderIcon",
    val otherCompanyIcon: CharSequence = "torlaDexSavingsProductsSelectedOtherCompanyIcon",
    val dotsIcon: CharSequence = "torlaDexSavingsProductsSelectedDotsIcon",
    val productsLabel: CharSequence = "torlaDexSavingsProductsSelectedProductsText",
    val configureIcon: CharSequence = "torlaDexSavingsProductsSelectedConfigureIcon"
)
