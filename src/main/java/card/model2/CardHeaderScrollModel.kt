/*
 * Groups an image URL and tag, an integer default image, an alias and amount text for one header
 * item.
 */
package card.model2

data class CardHeaderScrollModel(
    val imageUrl: String,
    val alias: String,
    val amount: CharSequence,
    val imageTag: String,
    val defaultImage: Int
)
