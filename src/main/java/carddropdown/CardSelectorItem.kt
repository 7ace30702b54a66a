/*
 * Holds one card's image URL, alias and placeholder resource id.
 */
package carddropdown

import app.resources.StringIds

data class CardSelectorItem(
    val urlImageCard: String,
    val aliasCard: String,
    val placeholderImage: Int = StringIds.cardPlaceholder
)
