/*
 * Bundles default identifier strings for the parts of a category card (name, icon, movements,
 * percentage, amount) into one value object. Any entry can be replaced by a named constructor
 * argument or by copy(), while the others keep their defaults.
 */
package app.torladex.tags

data class TorlaDexHomeCategoryCardTags(
    val cardLabel: CharSequence = "categoryCard",
    val nameLabel: CharSequence = "categoryCardName",
    val icon: CharSequence = "categoryCardIcon",
    val nameAndIconContainer: CharSequence = "categoryCardNameAndIconContainer",
    val movementsLabel: CharSequence = "categoryCardMovements",
    val percentageLabel: CharSequence = "categoryCardPercentage",
    val amountLabel: CharSequence = "categoryCardAmount",
    val budget: CharSequence = "categoryCardPercentage"
)
