/*
 * Holds a card's name, masked and virtual PAN, and image URL.
 */
package alerts24.model

data class Alerts24CardModel(
    val name: Alerts24NameModel,
    val maskedPan: String,
    val virtualPan: String,
    val imageUrl: String
)
